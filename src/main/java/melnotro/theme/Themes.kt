package melnotro.theme

import melnotro.resources.Drawables

/** The look of the arena's empty and error screens: the brand's background art. */
object Themes {
    val brand: Int get() = Drawables.emptyScreenBackground
}
