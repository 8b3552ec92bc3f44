package app.callbacks

/**
 * The host of a native form: told when the form has been cleared.
 */
interface NativeFormListener {
    fun onCleared()
}
