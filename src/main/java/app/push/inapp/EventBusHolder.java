/*
 * Lazily creates and returns one shared MainThreadEventBus kept in a public static field.
 */
package app.push.inapp;

import com.squareup.otto.Bus;

public class EventBusHolder extends Bus {
  public static MainThreadEventBus instance;

  public static MainThreadEventBus getInstance() {
    if (instance == null)
      instance = new MainThreadEventBus();

    return instance;
  }
}
