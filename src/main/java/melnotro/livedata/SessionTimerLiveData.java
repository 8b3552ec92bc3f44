/*
 * Counts timer ticks while the user is logged in and publishes the running count as LiveData. A
 * call to scheduleTimeout queues one delayed message on a main-looper Handler. When that message
 * arrives, onTimerMessage runs on the main thread: it increments tickCount, posts the new count
 * and queues the next tick. The chain stops once the repository reports the user as logged out, or
 * is replaced by another scheduleTimeout call.
 */
package melnotro.livedata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.LiveData;

import cz.pelvalin.fortuna.repository.UserRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionTimerLiveData extends LiveData<Integer> {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_LIMIT = 8;
    public final Handler handler;
    /**
     * Count of ticks delivered so far. It is incremented before each post, so the first tick
     * publishes 1.
     */
    public int tickCount;
    public final UserRepository userRepository;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SessionTimerLiveData(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.handler = new Handler(Looper.getMainLooper(), message -> onTimerMessage(this, message));
    }

    public static final boolean onTimerMessage(SessionTimerLiveData sessionTimerLiveData, Message message) {
        Intrinsics.checkNotNullParameter(sessionTimerLiveData, "this$0");
        // Any other message code, or a user who is no longer logged in, returns false without
        // queuing another tick, which ends the chain.
        if (message == null || message.what != 61453 || !sessionTimerLiveData.userRepository.isLogged()) {
            return false;
        }
        sessionTimerLiveData.postValue(Integer.valueOf(++sessionTimerLiveData.tickCount));
        // next tick in one hour
        sessionTimerLiveData.scheduleTimeout(3600000L);
        return true;
    }

    public final void scheduleTimeout(long delayMillis) {
        // Removing any pending tick first keeps at most one queued, so a negative delay only
        // cancels the timer.
        this.handler.removeMessages(61453);
        if (delayMillis >= 0) {
            Handler handler = this.handler;
            handler.sendMessageDelayed(handler.obtainMessage(61453), delayMillis);
        }
    }
}
