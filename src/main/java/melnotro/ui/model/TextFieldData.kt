package melnotro.ui.model

/**
 * A text input's text and its error, null when valid. Built in Kotlin because its callers name
 * their arguments (the decompiled TextFieldData.java is the second copy).
 */
data class TextFieldData(
    val text: String,
    val error: String?,
)
