// Stand-in for hjq EasyHttp's BaseRequest (not served by any registry): builds a request from the Api object's
// fields and path, sends it with OkHttp and reports to the listener on the main thread.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class BaseRequest {
    private final LifecycleOwner owner;
    private final String method;
    private IRequestApi api;

    protected BaseRequest(LifecycleOwner owner, String method) {
        this.owner = owner;
        this.method = method;
    }

    public BaseRequest api(IRequestApi api) {
        this.api = api;
        return this;
    }

    /** The reply is parsed into the listener's type argument. */
    @SuppressWarnings("unchecked")
    public void request(OnHttpListener listener) {
        EasyConfig config = EasyConfig.getInstance();
        Request request = build(config);
        if (config.logEnabled) {
            Log.d("EasyHttp", request.method() + " " + request.url());
        }
        Type superType = listener.getClass().getGenericSuperclass();
        Type type = superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
        Call call = config.client.newCall(request);
        Handler main = new Handler(Looper.getMainLooper());
        post(main, () -> listener.onStart(call));
        call.enqueue(new Callback() {
            int retries = config.retryCount;

            @Override
            public void onFailure(Call failed, IOException e) {
                // Retries are sent again at once in this stub, unlike EasyHttp, which waits for
                // its configured retry time before each new attempt.
                if (retries-- > 0 && !failed.isCanceled()) {
                    failed.clone().enqueue(this);
                    return;
                }
                post(main, () -> listener.onFail(e));
                post(main, () -> listener.onEnd(call));
            }

            @Override
            public void onResponse(Call done, Response response) {
                try (Response r = response) {
                    Object result = config.handler.requestSucceed(r, type);
                    post(main, () -> listener.onSucceed(result));
                } catch (Exception e) {
                    post(main, () -> listener.onFail(e));
                }
                post(main, () -> listener.onEnd(call));
            }
        });
    }

    private void post(Handler main, Runnable event) {
        main.post(() -> {
            // Events for a destroyed owner are only dropped here and the call itself keeps
            // running, unlike EasyHttp, which cancels an owner's requests when its lifecycle
            // reaches destroy.
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                event.run();
            }
        });
    }

    private Request build(EasyConfig config) {
        Map<String, Object> params = new LinkedHashMap<>();
        try {
            for (Class<?> c = api.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Only HttpIgnore is honoured in this stub, so fields marked HttpRename or
                    // HttpHeader still go out under their field name as ordinary parameters,
                    // whereas EasyHttp renames them or sends them as headers.
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.isAnnotationPresent(HttpIgnore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    Object value = f.get(api);
                    if (value != null) {
                        params.put(f.getName(), value);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        HttpUrl.Builder url = HttpUrl.get(config.server.getHost() + api.getApi()).newBuilder();
        Request.Builder request = new Request.Builder();
        if ("GET".equals(method)) {
            for (Map.Entry<String, Object> p : params.entrySet()) {
                url.addQueryParameter(p.getKey(), String.valueOf(p.getValue()));
            }
        } else {
            request.method(method, body(params));
        }
        request.url(url.build());
        for (Map.Entry<String, String> header : config.headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        return request.build();
    }

    private RequestBody body(Map<String, Object> params) {
        BodyType type = api instanceof IRequestType ? ((IRequestType) api).getType() : BodyType.FORM;
        if (type == BodyType.JSON) {
            return RequestBody.create(MediaType.get("application/json; charset=utf-8"), new Gson().toJson(params));
        }
        FormBody.Builder form = new FormBody.Builder();
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean hasFile = false;
        for (Map.Entry<String, Object> p : params.entrySet()) {
            List<?> values = p.getValue() instanceof List ? (List<?>) p.getValue() : Collections.singletonList(p.getValue());
            for (Object value : values) {
                if (value instanceof File) {
                    hasFile = true;
                    File file = (File) value;
                    parts.addFormDataPart(p.getKey(), file.getName(), RequestBody.create(MediaType.get("application/octet-stream"), file));
                } else {
                    form.add(p.getKey(), String.valueOf(value));
                    parts.addFormDataPart(p.getKey(), String.valueOf(value));
                }
            }
        }
        return hasFile ? parts.build() : form.build();
    }
}
