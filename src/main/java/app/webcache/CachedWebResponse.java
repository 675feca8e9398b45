/*
 * Adapts a platform android.webkit.WebResourceResponse to the com.tencent.smtt external-interfaces
 * WebResourceResponse type. This lets a response built for the system API be returned where that
 * engine's type is expected. Only getters are overridden, and each reads directly from the wrapped
 * response rather than from fields of the base class.
 */
package app.webcache;

import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

public class CachedWebResponse extends com.tencent.smtt.export.external.interfaces.WebResourceResponse {

    /**
     * Every getter dereferences this field, so it must be non-null when the object is built
     * through the constructor.
     */
    public WebResourceResponse response;

    public CachedWebResponse(WebResourceResponse response) {
        this.response = response;
    }

    public static CachedWebResponse wrap(WebResourceResponse response) {
        // A null input gives null rather than a wrapper around nothing, so a missing response
        // passes through as-is.
        if(response == null){
            return null;
        }else {
            return new CachedWebResponse(response);
        }
    }

    /**
     * Return the data input stream of the resource response.
     *
     * @return Input stream containing the data to be used for the response.
     */
    @Override
    public InputStream getData() {
        // The stream is returned as-is, so whoever reads it consumes the wrapped response's
        // stream.
        return response.getData();
    }

    /**
     * Return the encoding of the resource response.
     *
     * @return Encoding of the resource response.
     */
    @Override
    public String getEncoding() {
        return response.getEncoding();
    }

    /**
     * Return the MIME type of the resource response.
     *
     * @return MIME type of the resource response.
     */
    @Override
    public String getMimeType() {
        return response.getMimeType();
    }

    /**
     * Return the reason phrase of the resource response.
     *
     * @return Reason phrase for the resource response.
     */
    @Override
    public String getReasonPhrase() {
        return response.getReasonPhrase();
    }

    /**
     * Return the headers associated with the resource response.
     *
     * @return A map containing the response headers.
     */
    @Override
    public Map<String, String> getResponseHeaders() {
        return response.getResponseHeaders();
    }

    /**
     * Return the status code of the resource response.
     *
     * @return The resource response status code.
     */
    @Override
    public int getStatusCode() {
        return response.getStatusCode();
    }

}
