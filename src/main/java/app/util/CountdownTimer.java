/*
 * Counts down whole seconds through a Handler: each tick decrements secondsLeft, calls onTick with
 * the new value, then reschedules itself one second later or calls onFinish at zero or below.
 */
package app.util;

import android.os.Handler;

public abstract class CountdownTimer {

    public final Handler handler;
    public int secondsLeft;
    public Runnable runnable;

    public CountdownTimer(int secondsLeft) {
        this.secondsLeft = secondsLeft;
        handler = new Handler();
        runnable = () -> {
            onTick(--this.secondsLeft);

            if (this.secondsLeft <= 0) {
                onFinish();
            } else {
                handler.postDelayed(runnable, 1000);
            }
        };
    }

    public abstract void onTick(int i);

    public abstract void onFinish();

    public final synchronized void stop() {
        handler.removeCallbacks(runnable);
    }

    /**
     * Ticking only starts here, since the constructor just prepares the runnable; pending ticks
     * are removed first so only one chain runs, and secondsLeft keeps its current value rather
     * than being reset.
     */
    public final synchronized void restart() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }
}
