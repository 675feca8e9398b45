/*
 * The request library passes each reply here. The body is read once as text and then parsed twice:
 * first as a raw ApiResult to check the code, then into the type the callback asked for.
 */
package app.elevator.shared.core.http.handler;

import android.app.Application;

import app.http.model.ApiResult;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.ResultException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Turns each {code, message, data} reply into the callback's type;
 * a code other than 200 fails with ResultException carrying the ApiResult.
 */
public final class RequestHandler implements IRequestHandler {
    private final Gson gson = new Gson();

    public RequestHandler(Application application) {
    }

    @Override
    public Object requestSucceed(Response response, Type type) throws Exception {
        // The body can be read only once, so the text is kept for both parses.
        String body = response.body().string();
        ApiResult<?> result;
        try {
            result = gson.fromJson(body, ApiResult.class);
        } catch (JsonParseException e) {
            result = null;
        }
        // A body that is empty or not JSON ends here as an IOException naming the HTTP status, for
        // example "HTTP 502 Bad Gateway".
        if (result == null) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        if (result.getCode() != 200) {
            throw new ResultException(result.getMessage(), result);
        }
        return gson.fromJson(body, type);
    }
}
