package melnotro.livedata;

import android.os.Looper;

import melnotro.mz.m;
import melnotro.z4.v;

public final class LiveDataKt {
    /**
     * Calls p on the main thread and m elsewhere, choosing by comparing the current looper with
     * the main one.
     */
    public static final <T> void setValueSafely(v<T> mutableLiveData, T value) {
        m.l(mutableLiveData, "<this>");
        if (m.g(Looper.myLooper(), Looper.getMainLooper())) {
            mutableLiveData.p(value);
        } else {
            mutableLiveData.m(value);
        }
    }
}
