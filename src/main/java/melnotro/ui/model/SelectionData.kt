package melnotro.ui.model

/**
 * A titled option carrying its value. Built in Kotlin because its callers name their arguments
 * (the decompiled SelectionData.java is the second copy).
 */
data class SelectionData<T>(
    val title: String,
    val value: T,
)
