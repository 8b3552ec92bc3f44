package melnotro.callback2;

import android.os.IBinder;

/**
 * Callbacks for binding, progress, seeking, start, state changes and unbinding.
 */
public interface ServiceListener {
    void onBind(IBinder binder);

    void onProgressChanged(int progress, boolean fromUser);

    void onSeek(int position);

    void onStart();

    void onStateChanged(int state);

    void onUnbind();
}
