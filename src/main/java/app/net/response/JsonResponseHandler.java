/*
 * Response handler typed from String to JSONObject; it adds nothing and inherits the no-op
 * onRetry.
 */
package app.net.response;

import org.json.JSONObject;

public class JsonResponseHandler extends ResponseHandler<String, JSONObject> {
}
