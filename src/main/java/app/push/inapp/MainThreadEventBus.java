/*
 * An Otto bus that delivers every post on the main thread and logs failed register or unregister
 * calls instead of throwing.
 */
package app.push.inapp;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class MainThreadEventBus extends Bus {
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public void post(final Object event) {
    // Off the main thread, the event is handed to a main-looper Handler. The re-entered post then
    // takes the first branch, so subscribers always run on the main thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      super.post(event);
    } else {
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          MainThreadEventBus.this.post(event);
        }
      });
    }
  }

  @Override
  public void register(final Object object) {
    // IllegalArgumentException and NullPointerException from Otto are logged and swallowed, so
    // callers never see them.
    try {
      super.register(object);
    } catch (IllegalArgumentException | NullPointerException e) {
      Logger.log("EventBus", "Otto register failed");
    }
  }

  @Override
  public void unregister(final Object object) {
    try {
      super.unregister(object);
    } catch (IllegalArgumentException | NullPointerException e) {
      Logger.log("EventBus", "Otto unregister failed");
    }
  }
}
