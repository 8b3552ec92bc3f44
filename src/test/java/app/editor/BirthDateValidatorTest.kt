/*
 * Checks the validator's rules on day, month and year given as strings: format and range in
 * isValidDate, and in isAdult the boundary at exactly eighteen years.
 */
package app.editor

import java.util.Calendar
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Age gate: the birth-date rules behind the age check. */
class BirthDateValidatorTest {
    private val validator = BirthDateValidator()

    @Test
    fun rejectsLeadingZerosAndOutOfRangeParts() {
        assertTrue(validator.isValidDate("15", "6", "1990"))
        // A leading zero fails even though 5 is a valid day.
        assertFalse(validator.isValidDate("05", "6", "1990"))
        assertFalse(validator.isValidDate("15", "13", "1990"))
        assertFalse(validator.isValidDate("32", "6", "1990"))
        assertFalse(validator.isValidDate("15", "6", "1879"))
        // Next year is the earliest future year, so any future year must fail.
        assertFalse(validator.isValidDate("15", "6", (Calendar.getInstance().get(Calendar.YEAR) + 1).toString()))
    }

    @Test
    fun adultFromTheEighteenthBirthday() {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR) - 18
        val today = now.clone() as Calendar
        val tomorrow = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        // Month is given plus one because Calendar.MONTH counts from 0; today's date eighteen
        // years back is the eighteenth birthday itself.
        assertTrue(validator.isAdult(today.get(Calendar.DAY_OF_MONTH).toString(), (today.get(Calendar.MONTH) + 1).toString(), year.toString()))
        // The year comes from tomorrow, so a run on 31 December still checks 1 January eighteen
        // years back, one day short of adult.
        assertFalse(validator.isAdult(tomorrow.get(Calendar.DAY_OF_MONTH).toString(), (tomorrow.get(Calendar.MONTH) + 1).toString(), (tomorrow.get(Calendar.YEAR) - 18).toString()))
    }
}
