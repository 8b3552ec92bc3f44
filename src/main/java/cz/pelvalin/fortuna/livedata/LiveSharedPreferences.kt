/*
 * Turns one SharedPreferences key into a Flow: each collector first gets the current value, then a
 * fresh read each time that key changes, until collection stops and the listener is unregistered.
 * The Boolean and string-set helpers only supply the read lambda, which runs both for the first
 * value and on each change.
 */
package cz.pelvalin.fortuna.livedata

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun <T> observeSharedPreferences(
    sharedPreferences: SharedPreferences,
    preferenceKey: String,
    retrieveValue: SharedPreferences.() -> T
): Flow<T> = callbackFlow {
    // Changes to other keys are ignored, so each emission is a re-read of this key only.
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        if (key == preferenceKey)
            trySendBlocking(retrieveValue(sharedPreferences)) // Emits the change
    }

    send(retrieveValue(sharedPreferences)) // Emits initial value

    sharedPreferences.registerOnSharedPreferenceChangeListener(listener)

    awaitClose {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}

fun observeSharedPreferencesBoolean(
    sharedPreferences: SharedPreferences,
    preferenceKey: String,
    defaultValue: Boolean
): Flow<Boolean> = observeSharedPreferences(sharedPreferences, preferenceKey) {
    getBoolean(preferenceKey, defaultValue)
}

fun observeSharedPreferencesStringSet(
    sharedPreferences: SharedPreferences,
    preferenceKey: String,
): Flow<Set<String>> = observeSharedPreferences(sharedPreferences, preferenceKey) {
    // The orEmpty call turns a null result into an empty set, so the flow never emits null.
    getStringSet(preferenceKey, emptySet()).orEmpty()
}
