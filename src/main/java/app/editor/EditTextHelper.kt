/*
 * Keeps a numeric EditText inside a range. inputFilterNumberRange adds an input filter built from
 * the upper bound. Through filterMin, it raises too-small or unparsable text to the minimum when
 * focus leaves or Done is pressed, then hides the keyboard. onChange passes every edit to a
 * callback.
 */
package app.editor

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.filterMin(minValue: Int) {
    onFocusChangeListener =
        View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                setTextMin(minValue)
                context.hideSoftKeyboard(this)
            }
        }

    setOnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            setTextMin(minValue)
            context.hideSoftKeyboard(this)
        }
        // Returning false leaves the action unconsumed, so the default Done handling still runs.
        false
    }
}

fun Context.hideSoftKeyboard(editText: EditText) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(editText.windowToken, 0)
}

fun EditText.inputFilterNumberRange(range: IntRange) {
    val minValue = range.first
    val maxValue = range.last

    filterMin(minValue)

    // This assignment replaces any filters already set on the view.
    filters = arrayOf(MaxValueInputFilter(maxValue))
}

fun EditText.onChange(callback: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            // The callback runs before a lone "0" is cleared; the clear triggers this watcher
            // again, so the callback then gets an empty string.
            callback.invoke("$p0")
            // A lone "0" is cleared
            if ("$p0".length == 1 && "$p0".startsWith("0")) {
                p0?.clear()
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    })
}

fun EditText.setTextMin(minValue: Int) {
    try {
        // Empty or non-Int text, such as "" or "99999999999", throws here, and the catch writes
        // the minimum; with minValue 18, "7" becomes "18".
        val num = text.toString().toInt()
        if (num < minValue) {
            setText(minValue.toString())
        }
    } catch (ex: Exception) {
        setText(minValue.toString())
    }
}

/**
 * The same helpers under the object name the age gate calls them by.
 */
object EditTextHelper {
    fun applyNumberRangeFilter(editText: EditText, range: IntRange) = editText.inputFilterNumberRange(range)

    fun addTextChangeCallback(editText: EditText, callback: (String) -> Unit) = editText.onChange(callback)
}
