package melnotro.timepicker

import android.app.TimePickerDialog
import android.content.Context

/**
 * The app's time picker dialog, as QuietHoursDialog opens it: a platform time picker in the given
 * theme.
 */
open class ThemedTimePickerDialog(
    context: Context,
    themeResId: Int,
    listener: OnTimeSetListener?,
    hourOfDay: Int,
    minute: Int,
    is24HourView: Boolean,
) : TimePickerDialog(context, themeResId, listener, hourOfDay, minute, is24HourView)
