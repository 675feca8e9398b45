// Stand-in for hjq EasyHttp's ResultException (not served by any registry): a reply whose code says failure.
package com.hjq.http.exception;

public class ResultException extends Exception {
    private final Object data;

    public ResultException(String message, Object data) {
        super(message);
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
