/*
 * Splits a single lifecycle event callback into one method per event.
 * LifecycleEventDispatcher.onLifecycleEvent maps each Lifecycle.Event to the matching observer
 * method, and its other static methods are empty default bodies that do nothing.
 */
package melnotro.lifecycle2;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public interface LifecycleObserver extends LifecycleEventListener {
   void onDestroy2();

   void onStart2();

   void onStop2();

   void onResume2();

   void onAny();

   void onCreate();

   void onPause2();

   public static final class LifecycleEventDispatcher {
      /**
       * Only the event is null-checked; a null observer throws when its method is called.
       */
      public static void onLifecycleEvent(LifecycleObserver observer, Lifecycle.Event event) {
         Intrinsics.checkNotNullParameter(event, "event");
         switch (event) {
            case ON_CREATE:
               observer.onCreate();
               break;
            case ON_START:
               observer.onStart2();
               break;
            case ON_RESUME:
               observer.onResume2();
               break;
            case ON_PAUSE:
               observer.onPause2();
               break;
            case ON_STOP:
               observer.onStop2();
               break;
            case ON_DESTROY:
               observer.onDestroy2();
               break;
            case ON_ANY:
               observer.onAny();
               break;
            // Covers enum values not listed above; nothing is called.
            default:
               break;
         }

      }

      public static void onDestroy2(LifecycleObserver observer) {
      }

      public static void onStart2(LifecycleObserver observer) {
      }

      public static void onStop2(LifecycleObserver observer) {
      }

      public static void onResume2(LifecycleObserver observer) {
      }

      public static void onAny(LifecycleObserver observer) {
      }

      public static void onCreate(LifecycleObserver observer) {
      }

      public static void onPause2(LifecycleObserver observer) {
      }
   }
}
