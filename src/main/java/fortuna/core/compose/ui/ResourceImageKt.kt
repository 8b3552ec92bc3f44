package fortuna.core.compose.ui

/**
 * An image that the dropdown paints (getPainter); for now only a drawable resource. Written in
 * Kotlin as a sealed interface because getPainter switches over every kind; ResourceImage.java is
 * the decompiled form.
 */
sealed interface ResourceImage {
    /**
     * Equal only to another DrawableResource with the same resId; the hash is resId itself.
     */
    data class DrawableResource(val resId: Int) : ResourceImage {
        override fun toString(): String = "DrawableResource(res=$resId)"
    }
}
