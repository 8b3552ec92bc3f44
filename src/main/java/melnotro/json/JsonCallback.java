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

    public abstract void onParsed(T obj);

    @Override
    public void onMessage(String str) {
        T u;
        if (str != null) {
            u = gson.fromJson(str, clazz);
            onParsed(u);
        }
    }
}
