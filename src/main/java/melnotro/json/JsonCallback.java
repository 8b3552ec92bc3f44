package melnotro.json;

import com.google.gson.Gson;

import melnotro.mz.m;
import melnotro.stomp.StompMessageListener;

public abstract class JsonCallback<T> implements StompMessageListener {
    public final Gson gson;
    public final Class<T> clazz;

    public JsonCallback(Gson gson, Class<T> clazz) {
        m.l(gson, "gson");
        m.l(clazz, "clazz");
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
