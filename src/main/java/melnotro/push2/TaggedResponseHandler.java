/*
 * Base for text HTTP handlers that holds a log tag and a message prefix. Failures are logged as
 * the prefix, the response body and the throwable's message, and subclasses supply onSuccess.
 */
package melnotro.push2;

import com.loopj.android.http.TextHttpResponseHandler;

import app.push.inapp.Logger;

import cz.msebera.android.httpclient.Header;

public abstract class TaggedResponseHandler extends TextHttpResponseHandler {

    public final String messagePrefix;
    public final String tag;

    public TaggedResponseHandler(String tag, String messagePrefix) {
        super();
        this.messagePrefix = messagePrefix;
        this.tag = tag;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // A null responseString is printed as "null" by string concatenation.
        Logger.log(tag, messagePrefix + responseString  + ";\n" + throwable.getMessage());
    }
}
