package app.elevator.shared.core.http.request;

/**
 * Base of request Api classes; it adds no fields, so nothing more is sent.
 */
public abstract class BaseApi {
}
