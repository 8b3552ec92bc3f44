package melnotro.util

import android.content.Context
import android.os.IBinder
import android.view.inputmethod.InputMethodManager

/** Closes the soft keyboard of a window, as the credit slip deposit screen does before the camera opens. */
object KeyboardHelper {
    fun hideKeyboard(context: Context?, windowToken: IBinder) {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(windowToken, 0)
    }
}
