/*
 * STOMP listener that parses each non-null message body into an object of clazz with Gson and
 * passes the result to onParsed.
 */
package melnotro.json;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import melnotro.stomp.StompMessageListener;

public abstract class JsonCallback<T> implements StompMessageListener {
    public final Gson gson;
    public final Class<T> clazz;

    public JsonCallback(Gson gson, Class<T> clazz) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.gson = gson;
        this.clazz = clazz;
    }

    public abstract void onParsed(T parsed);

    @Override
    public void onMessage(String json) {
        T parsed;
        // A null body is dropped silently; malformed JSON makes Gson throw, so onParsed is not
        // called.
        if (json != null) {
            parsed = gson.fromJson(json, clazz);
            onParsed(parsed);
        }
    }
}
