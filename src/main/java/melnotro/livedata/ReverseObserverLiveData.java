package melnotro.livedata;

import androidx.lifecycle.MediatorLiveData;

/**
 * Same forwarding as ObserverLiveData, but built on MediatorLiveData and open to subclassing. onActive
 * and onInactive map to the same-named callbacks, even though the interface declares onInactive first.
 */
public class ReverseObserverLiveData<T> extends MediatorLiveData<T> {
    public ReverseActiveListener<T> listener;

    public interface ReverseActiveListener<T> {
        void onInactive(ReverseObserverLiveData<T> reverseObserverLiveData);

        void onActive(ReverseObserverLiveData<T> reverseObserverLiveData);
    }

    /**
     * A null listener is allowed, in which case the hooks only call the superclass.
     */
    public ReverseObserverLiveData(ReverseActiveListener<T> reverseActiveListener) {
        this.listener = reverseActiveListener;
    }

    @Override
    protected void onActive() {
        super.onActive();
        ReverseActiveListener<T> reverseActiveListener = this.listener;
        if (reverseActiveListener != null) {
            reverseActiveListener.onActive(this);
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        ReverseActiveListener<T> reverseActiveListener = this.listener;
        if (reverseActiveListener != null) {
            reverseActiveListener.onInactive(this);
        }
    }
}
