package app.editor

import android.app.Application
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Age gate: the birth-date fields keep their number within range while typing and on Done. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain application: this rule needs none of the app's start
class EditTextHelperTest {
    private val field = EditText(RuntimeEnvironment.getApplication()).apply { inputFilterNumberRange(1..31) }

    @Test
    fun dropsTypingAboveTheMaximum() {
        field.append("3")
        field.append("2")
        assertEquals("3", field.text.toString())
        field.append("1")
        assertEquals("31", field.text.toString())
    }

    @Test
    fun raisesToTheMinimumOnDone() {
        field.setText("0")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("1", field.text.toString())
    }
}
