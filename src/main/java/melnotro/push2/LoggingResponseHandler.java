/*
 * Response handler that logs the body of each successful request under its tag, and leaves failure
 * logging to TaggedResponseHandler.
 */
package melnotro.push2;

import app.push.inapp.Logger;

import cz.msebera.android.httpclient.Header;

public class LoggingResponseHandler extends TaggedResponseHandler {

    public LoggingResponseHandler(String tag, String messagePrefix) {
        super(tag, messagePrefix);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Logger.log(tag, "Success: " + responseString);
    }
}
