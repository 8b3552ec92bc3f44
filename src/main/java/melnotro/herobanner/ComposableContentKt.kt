package melnotro.herobanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A piece of Compose UI that a screen places with its own modifier (Koin binds the top prematch
 * events widget under this type). Built here in Kotlin: ComposableContent.java is the decompiled
 * form of this interface, whose Composer parameters Kotlin can't implement.
 */
interface ComposableContent {
    @Composable
    fun content(modifier: Modifier)
}
