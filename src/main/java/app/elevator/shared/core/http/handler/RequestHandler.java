package app.elevator.shared.core.http.handler;

import android.app.Application;

import app.http.model.ApiResult;
import app.login.LoginSession;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.ResultException;
import com.ralnetix.elevator.cn.http.response.LoginBean;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the login token to each request and turns each {code, message, data} reply into the callback's type;
 * a code other than 200 fails with ResultException carrying the ApiResult.
 */
public final class RequestHandler implements IRequestHandler {
    private final Gson gson = new Gson();

    public RequestHandler(Application application) {
    }

    @Override
    public void requestStart(Request.Builder request) {
        LoginBean login = LoginSession.getLoginBean();
        if (login != null && login.getAccessToken() != null) {
            String tokenType = login.getTokenType() == null ? "Bearer" : login.getTokenType();
            request.header("Authorization", tokenType + " " + login.getAccessToken());
        }
    }

    @Override
    public Object requestSucceed(Response response, Type type) throws Exception {
        String body = response.body().string();
        ApiResult<?> result;
        try {
            result = gson.fromJson(body, ApiResult.class);
        } catch (JsonParseException e) {
            result = null;
        }
        if (result == null) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        if (result.getCode() != 200) {
            throw new ResultException(result.getMessage(), result);
        }
        return gson.fromJson(body, type);
    }
}
