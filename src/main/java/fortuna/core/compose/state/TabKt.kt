package fortuna.core.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

/**
 * One tab of a tab screen: its title and its page. Written in Kotlin because the page is a
 * composable lambda; Tab.java is the decompiled form.
 */
@Immutable
data class Tab(
    val title: String,
    val content: @Composable () -> Unit,
) {
    /** The title, under the name that the tab screen reads. */
    val name: String
        get() = title
}
