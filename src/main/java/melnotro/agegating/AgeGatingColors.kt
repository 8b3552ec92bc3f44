/*
 * Holds seven colour resource ids for the age gate and hands each back unchanged through its own
 * getter, so callers get resource ids that still have to be resolved against a context, not ready
 * colours.
 */
package melnotro.agegating

import androidx.annotation.ColorRes

/**
 * The age gate's colour resources, in the order AgeGatingActivity passes them.
 */
class AgeGatingColors(
    @ColorRes private val background: Int,
    @ColorRes private val titleText: Int,
    @ColorRes private val buttonBackground: Int,
    @ColorRes private val buttonText: Int,
    @ColorRes private val disabledButtonText: Int,
    @ColorRes private val highlight: Int,
    @ColorRes private val input: Int,
) {
    /**
     * Returns the id exactly as it was passed in; nothing here resolves or checks it.
     */
    fun backgroundColor(): Int = background

    fun titleTextColor(): Int = titleText

    fun buttonBackgroundColor(): Int = buttonBackground

    fun buttonTextColor(): Int = buttonText

    fun disabledButtonTextColor(): Int = disabledButtonText

    fun highlightColor(): Int = highlight

    fun inputColor(): Int = input
}
