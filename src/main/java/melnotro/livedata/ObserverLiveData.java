package melnotro.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * Forwards onActive and onInactive to an optional listener, each after the superclass
 * call.
 */
public final class ObserverLiveData<T> extends MutableLiveData<T> {
    public ActiveListener<T> listener;

    public interface ActiveListener<T> {
        void onActive(ObserverLiveData<T> observerLiveData);

        void onInactive(ObserverLiveData<T> observerLiveData);
    }

    /**
     * The listener may be null, in which case both hooks only run the superclass.
     */
    public ObserverLiveData(ActiveListener<T> activeListener) {
        this.listener = activeListener;
    }

    @Override
    protected void onActive() {
        super.onActive();
        ActiveListener<T> activeListener = this.listener;
        if (activeListener != null) {
            activeListener.onActive(this);
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        ActiveListener<T> activeListener = this.listener;
        if (activeListener != null) {
            activeListener.onInactive(this);
        }
    }

    /** Sets the value: at once on the main thread, else posted to it. */
    public final void publish(T value) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public final T currentValue() {
        return getValue();
    }
}
