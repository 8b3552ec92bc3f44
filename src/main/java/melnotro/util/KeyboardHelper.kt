package melnotro.util

import android.content.Context
import android.os.IBinder
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard (called by the retail deposit screen before the camera screen). */
object KeyboardHelper {
    fun hideKeyboard(context: Context, windowToken: IBinder) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(windowToken, 0)
    }
}
