/*
 * A MutableLiveData that hands each set or posted value to at most one observer callback. Setting
 * a value raises a shared pending flag, and every wrapper clears it atomically before forwarding.
 * The first wrapper to run forwards the value, and the others skip it, as do re-deliveries of the
 * same value. Forever observers are kept in a map from original to wrapper, so removeObserver can
 * find the wrapper from the caller's observer.
 */
package cz.pelvalin.fortuna.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import fortuna.core.log.FortunaLogger
import java.util.concurrent.atomic.AtomicBoolean

@java.lang.Deprecated
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    private val foreverWrappers = HashMap<Observer<in T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            FortunaLogger.w(
                "Multiple observers registered but only one will be notified of changes.",
                "SingleLiveEvent"
            )
        }

        super.observe(owner, Observer { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    override fun observeForever(observer: Observer<in T>) {
        if (hasActiveObservers()) {
            FortunaLogger.w(
                "Multiple observers registered but only one will be notified of changes.",
                "SingleLiveEvent"
            )
        }

        val wrapper = Observer<T> { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
        foreverWrappers[observer] = wrapper
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val registered: Observer<in T> = foreverWrappers.remove(observer) ?: observer
        super.removeObserver(registered)
    }

    override fun setValue(value: T?) {
        // The flag is raised before super.setValue, because that call dispatches at once and the
        // wrappers must already see it as true.
        pending.set(true)
        super.setValue(value)
    }

    override fun postValue(value: T?) {
        pending.set(true)
        super.postValue(value)
    }

    fun postNull() {
        this.setValue(null)
    }

    companion object
}
