package cz.pelvalin.fortuna.viewholders.ticket

/**
 * Value for one checkbox row: its title, its mode and what a tap does.
 */
data class Checkbox(
    val title: String,
    val mode: CheckboxMode,
    val onClick: () -> Unit,
) {
    /**
     * Active and neutral are single values; an error carries its text, and two errors with the
     * same text are equal.
     */
    sealed interface CheckboxMode {
        object CheckboxActive : CheckboxMode

        data class CheckboxError(val error: String) : CheckboxMode {
            // Prints as "Error(...)", without the Checkbox prefix.
            override fun toString(): String = "Error(error=$error)"
        }

        object CheckboxNeutral : CheckboxMode
    }
}
