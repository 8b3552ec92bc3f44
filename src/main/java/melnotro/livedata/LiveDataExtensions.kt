package melnotro.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Kotlin call form of LiveDataKt.setValueSafely: set on the main thread, post elsewhere.
 */
fun <T> MutableLiveData<T>.setValueSafely(value: T?) = LiveDataKt.setValueSafely(this, value)
