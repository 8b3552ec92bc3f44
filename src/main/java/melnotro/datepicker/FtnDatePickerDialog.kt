package melnotro.datepicker

import android.app.DatePickerDialog
import android.content.Context

/**
 * The app's date picker dialog, as BettingHistoryFilterDialog opens it: a platform date picker in the
 * given theme; the caller sets its buttons and reads the picked date from datePicker.
 */
open class FtnDatePickerDialog(
    context: Context,
    themeResId: Int,
    listener: OnDateSetListener?,
    year: Int,
    monthOfYear: Int,
    dayOfMonth: Int,
) : DatePickerDialog(context, themeResId, listener, year, monthOfYear, dayOfMonth)
