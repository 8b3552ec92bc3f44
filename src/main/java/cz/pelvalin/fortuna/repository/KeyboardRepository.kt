package cz.pelvalin.fortuna.repository

import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Shows and hides the soft keyboard and tells the screens whether it is up.
 */
class KeyboardRepository : KoinComponent {

    private val context: Context by inject()

    val keyboardVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    private fun inputMethodManager(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    fun showKeyboard(view: View) {
        view.requestFocus()
        inputMethodManager(view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        keyboardVisible.postValue(true)
    }

    // Shows the keyboard once the view's pending work has run.
    fun showKeyboardLater(view: View) {
        view.post { showKeyboard(view) }
    }

    fun hideKeyboard(windowToken: IBinder, flags: Int = 0) {
        inputMethodManager(context)?.hideSoftInputFromWindow(windowToken, flags)
        keyboardVisible.postValue(false)
    }
}
