/*
 * Sends keep-alive calls through a ClientService resolved from Koin while enabled. sendKeepAlive
 * is the single gate: it acts only when enabled and more than five minutes have passed since
 * lastKeepAliveTime, and it then reschedules itself on a main-thread Handler. setEnabled starts or
 * stops the cycle, and keepAlive lets other code run the same check.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import cz.pelvalin.fortuna.services.rest.service.ClientService;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;

public final class SessionKeepAlive implements org.koin.core.component.KoinComponent {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public boolean enabled;
    public Long lastKeepAliveTime;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable keepAliveRunnable = new Runnable() {
        @Override
        public final void run() {
            SessionKeepAlive.runKeepAlive(SessionKeepAlive.this);
        }
    };

    public static final void runKeepAlive(SessionKeepAlive this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.sendKeepAlive();
    }

    public final void sendKeepAlive() {
        if (this.enabled) {
            long currentTimeMillis = System.currentTimeMillis();
            Long lastTime = this.lastKeepAliveTime;
            // Example: disabling and re-enabling ten minutes later gives an elapsed time of
            // 600000, above the 300000 ms limit, so a call is sent with that value.
            long elapsed = currentTimeMillis - (lastTime != null ? lastTime.longValue() : 0L);
            if (elapsed > 300000) {
                ((ClientService) getKoin().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ClientService.class), null, null)).keepAlive(elapsed);
                // Removing the pending run first keeps at most one queued at a time. The next
                // check fires 1810000 ms later, which is past the five-minute limit, so each timed
                // run sends again.
                this.handler.removeCallbacks(this.keepAliveRunnable);
                this.handler.postDelayed(this.keepAliveRunnable, 1810000L);
                this.lastKeepAliveTime = Long.valueOf(System.currentTimeMillis());
            }
        }
    }

    /** The user repository's call: sends a keep-alive when one is due (as sendKeepAlive). */
    public final void keepAlive() {
        sendKeepAlive();
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            // On first enable the timestamp is set to now, so the immediate sendKeepAlive finds
            // almost no time elapsed. It then neither sends nor posts a timer, and the cycle
            // begins with a later call made more than five minutes afterwards.
            if (this.lastKeepAliveTime == null) {
                this.lastKeepAliveTime = Long.valueOf(System.currentTimeMillis());
            }
            sendKeepAlive();
            return;
        }
        // Disabling only cancels the pending run and keeps lastKeepAliveTime, so re-enabling more
        // than five minutes later sends at once.
        this.handler.removeCallbacks(this.keepAliveRunnable);
    }

    @Override
    public Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
