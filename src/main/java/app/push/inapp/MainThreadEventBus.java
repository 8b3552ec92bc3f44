package app.push.inapp;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class MainThreadEventBus extends Bus {
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Off the main thread the event is posted to the main looper and passes through here again, so
   * super.i always runs on the main thread.
   */
  @Override
  public void i(final Object event) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      super.i(event);
    } else {
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          MainThreadEventBus.this.i(event);
        }
      });
    }
  }

  @Override
  public void j(final Object object) {
    // IllegalArgumentException and NullPointerException from super.j are only logged; callers
    // never see them.
    try {
      super.j(object);
    } catch (IllegalArgumentException | NullPointerException e) {
      Logger.log("EventBus", "Otto register failed");
    }
  }

  @Override
  public void l(final Object object) {
    // Same handling as j, for super.l.
    try {
      super.l(object);
    } catch (IllegalArgumentException | NullPointerException e) {
      Logger.log("EventBus", "Otto unregister failed");
    }
  }
}
