package melnotro.livedata;

import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class LiveDataKt {
    /**
     * Calls p on the main thread and Intrinsics elsewhere, choosing by comparing the current looper with
     * the main one.
     */
    public static final <T> void setValueSafely(MutableLiveData<T> mutableLiveData, T value) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<this>");
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            mutableLiveData.setValue(value);
        } else {
            mutableLiveData.postValue(value);
        }
    }
}
