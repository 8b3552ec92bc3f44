package melnotro.inspiration

import java.text.NumberFormat

/**
 * Formats an inspiration count for the arena's texts: grouped digits, with a percent sign when the
 * count is shown as a share.
 */
class InspirationFormatter {
    fun format(inspirations: Int, percentage: Boolean): String {
        val number = NumberFormat.getIntegerInstance().format(inspirations)
        return if (percentage) "$number %" else number
    }

    fun formatNumber(inspirations: Int, percentage: Boolean): String = format(inspirations, percentage)

    operator fun invoke(inspirations: Int, percentage: Boolean): String = format(inspirations, percentage)
}

/** The name the user profile gives the inspiration formatter. */
typealias MapInspirationUseCase = InspirationFormatter
