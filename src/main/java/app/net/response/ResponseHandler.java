package app.net.response;

/**
 * Generic over two types; JsonResponseHandler binds them to String and JSONObject.
 */
public abstract class ResponseHandler<T, K> {
    // Does nothing by default; subclasses may override.
    public void onRetry(int code){}
}
