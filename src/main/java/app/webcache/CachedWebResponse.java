package app.webcache;

import android.webkit.WebResourceResponse;

import h.o.a.a.a.f.n;

import java.io.InputStream;
import java.util.Map;

public class CachedWebResponse extends n {

    public WebResourceResponse response;

    public CachedWebResponse(WebResourceResponse response) {
        this.response = response;
    }

    public static CachedWebResponse wrap(WebResourceResponse response) {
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
    public InputStream a() {
        return response.getData();
    }

    /**
     * Return the encoding of the resource response.
     *
     * @return Encoding of the resource response.
     */
    @Override
    public String b() {
        return response.getEncoding();
    }

    /**
     * Return the MIME type of the resource response.
     *
     * @return MIME type of the resource response.
     */
    @Override
    public String c() {
        return response.getMimeType();
    }

    /**
     * Return the reason phrase of the resource response.
     *
     * @return Reason phrase for the resource response.
     */
    @Override
    public String d() {
        return response.getReasonPhrase();
    }

    /**
     * Return the headers associated with the resource response.
     *
     * @return A map containing the response headers.
     */
    @Override
    public Map<String, String> e() {
        return response.getResponseHeaders();
    }

    /**
     * Return the status code of the resource response.
     *
     * @return The resource response status code.
     */
    @Override
    public int f() {
        return response.getStatusCode();
    }

}
