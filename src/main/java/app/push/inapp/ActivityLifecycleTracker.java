/*
 * Turns per-activity lifecycle calls into app-wide events. Listeners hear onStarted only when the
 * first activity starts and onStopped only when the last one stops, with a matching pair for
 * resume and pause. The started and resumed activities live in public lists on a lazily created
 * shared instance. Each notify method iterates over a copy of the listener list, so a listener can
 * call addListener during a callback without disturbing the loop.
 */
package app.push.inapp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * Callers reach the shared tracker through getInstance and report every activity's start, stop,
 * resume and pause to it.
 */
public class ActivityLifecycleTracker {

  public List<Activity> startedActivities = new ArrayList<>();
  public List<Activity> resumedActivities = new ArrayList<>();
  public List<ActivityLifecycleListener> listeners = new ArrayList<>();

  public static ActivityLifecycleTracker instance = null;

  public static ActivityLifecycleTracker getInstance() {
    if (instance == null) {
      instance = new ActivityLifecycleTracker();
    }

    return instance;
  }

  public void notifyStarted(Activity activity) {
    // Checked before the add below, so only the transition from zero started activities notifies.
    // With activities A and B: start A fires onStarted, start B fires nothing, stop A fires
    // nothing, stop B fires onStopped.
    if (startedActivities.isEmpty()) {
      try {
        if (listeners != null) {
          List<ActivityLifecycleListener> listenersCopy =
              new ArrayList<>(listeners);

          for (ActivityLifecycleListener listener : listenersCopy) {
            if (listener != null) {
              listener.onStarted(activity);
            }
          }
        }
      } catch (ConcurrentModificationException t) {
      }
    }

    startedActivities.add(activity);
  }

  public void notifyStopped(Activity activity) {
    // Removal comes before the emptiness check, so the last stop sees an empty list. Stopping an
    // activity that was never recorded changes nothing, but fires onStopped again if the list is
    // already empty.
    startedActivities.remove(activity);

    if (startedActivities.isEmpty()) {
      try {
        if (listeners != null) {
          List<ActivityLifecycleListener> listenersCopy =
              new ArrayList<>(listeners);

          for (ActivityLifecycleListener listener : listenersCopy) {
            if (listener != null) {
              listener.onStopped(activity);
            }
          }
        }
      } catch (ConcurrentModificationException t) {
      }
    }
  }

  public void notifyResumed(Activity activity) {
    if (resumedActivities.isEmpty()) {
      try {
        if (listeners != null) {
          List<ActivityLifecycleListener> listenersCopy =
              new ArrayList<>(listeners);
          for (ActivityLifecycleListener listener : listenersCopy) {
            if (listener != null) {
              listener.onResumed(activity);
            }
          }
        }
      } catch (ConcurrentModificationException t) {
      }

      // The add sits inside the empty branch, so this list holds at most one activity. A second
      // resume while one is recorded neither notifies nor is recorded, and only pausing the
      // recorded activity empties the list and fires onPaused.
      resumedActivities.add(activity);
    }
  }

  public void notifyPaused(Activity activity) {
    resumedActivities.remove(activity);

    if (resumedActivities.isEmpty()) {
      try {
        if (listeners != null) {
          List<ActivityLifecycleListener> listenersCopy =
              new ArrayList<>(listeners);
          for (ActivityLifecycleListener listener : listenersCopy) {
            if (listener != null) {
              listener.onPaused(activity);
            }
          }
        }
      } catch (ConcurrentModificationException t) {
      }
    }
  }

  /**
   * No null or duplicate check is made here. Null entries are skipped when notifying, and a
   * listener added twice is called twice.
   */
  public void addListener(ActivityLifecycleListener listener) {
    listeners.add(listener);
  }

  public interface ActivityLifecycleListener {
    void onStarted(Activity activity);

    void onStopped(Activity activity);

    void onResumed(Activity activity);

    void onPaused(Activity activity);
  }
}
