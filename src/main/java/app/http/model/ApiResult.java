/*
 * Generic envelope whose data type is chosen per request; RequestHandler reads only code and
 * message from it.
 */
package app.http.model;

/**
 * The server's reply envelope {code, message, data}; code 200 means success.
 */
public class ApiResult<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
