/*
 * Lazily builds a view binding by applying the binder function to the host object, and caches it
 * only when the subclass's shouldBind accepts the host's current lifecycle state. A cached binding
 * is returned directly until it is cleared. Clearing never happens inline: it is posted to the
 * main handler, either when binding was refused or when the owner reaches ON_DESTROY. Subclasses
 * supply the lifecycle owner and the state test.
 */
package fortuna.core.ui.viewbinding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import melnotro.viewbinding2.MainHandler;
import melnotro.viewbinding2.ValueBinding;
import kotlin.reflect.KProperty;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleViewBindingDelegate<T, B> implements ValueBinding<T, B> {
    public final Function1<T, B> binder;
    /**
     * Stays null until a getValue call passes shouldBind, and is reset to null only by a posted
     * clearBinding.
     */
    public B cachedBinding;

    public LifecycleViewBindingDelegate(Function1<? super T, ? extends B> binder) {
        Intrinsics.checkNotNullParameter(binder, "binder");
        this.binder = (Function1<T, B>) binder;
    }

    /**
     * Clears the cache on a later main-thread message rather than now, so a binding just returned
     * to the caller is dropped only after the current work finishes.
     */
    public final void postClear() {
        LifecycleViewBindingDelegate<T, B> delegate = this;
        MainHandler.getMainHandler().post(() -> clearBinding(delegate));
    }

    /**
     * Target of the lambda in postClear; it nulls the cache of the given delegate, not of any
     * other instance.
     */
    public static final void clearBinding(LifecycleViewBindingDelegate lifecycleViewBindingDelegate) {
        Intrinsics.checkNotNullParameter(lifecycleViewBindingDelegate, "this$0");
        lifecycleViewBindingDelegate.cachedBinding = null;
    }

    @Override
    public B getValue(T t, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        B b = this.cachedBinding;
        if (b != null) {
            return b;
        }
        // The owner's lifecycle is read before the binder runs, so its state is checked only after
        // the new binding exists.
        Lifecycle lifecycle = getLifecycleOwner(t).getLifecycle();
        B newBinding = this.binder.invoke(t);
        if (shouldBind(t, lifecycle.getCurrentState())) {
            // An observer is added only on a cache miss that passes shouldBind, so one cached
            // binding has one observer.
            lifecycle.addObserver(new DestroyObserver());
            this.cachedBinding = newBinding;
        } else {
            // The binding is only cached while the lifecycle is in a usable state
            postClear();
        }
        return newBinding;
    }

    public abstract LifecycleOwner getLifecycleOwner(T t);

    public abstract boolean shouldBind(T t, Lifecycle.State state);

    public final class DestroyObserver implements LifecycleObserver {
        public DestroyObserver() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public final void onDestroy(LifecycleOwner lifecycleOwner) {
            Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
            LifecycleViewBindingDelegate.this.postClear();
            // The observer removes itself once it has handled destroy, so it fires at most once.
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
