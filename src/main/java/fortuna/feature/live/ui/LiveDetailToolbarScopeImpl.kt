/*
 * Fills each slot of the live-detail toolbar by delegating to a shared dark-styled toolbar
 * composable, keeping no state of its own. Being an object, one stateless instance serves every
 * caller, and both Title overloads end in the same title call.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import fortuna.core.toolbar.ui.DarkAccountButton
import fortuna.core.toolbar.ui.DarkBackArrowButton
import fortuna.core.toolbar.ui.DarkSearchButton
import fortuna.core.toolbar.ui.DarkToolbarTitle
import fortuna.core.toolbar.ui.ToolbarLogo
import melnotro.live.LiveDetailToolbarScope

object LiveDetailToolbarScopeImpl : LiveDetailToolbarScope {
    @Composable
    override fun BackArrow() {
        DarkBackArrowButton()
    }

    @Composable
    override fun Title(text: String) {
        // The defaults here are 12dp start and 8dp bottom padding, clipped overflow and no line
        // limit.
        DarkToolbarTitle(text, PaddingValues(start = 12.dp, bottom = 8.dp), TextOverflow.Clip, Int.MAX_VALUE)
    }

    @Composable
    override fun Title(
        text: String,
        paddingValues: PaddingValues?,
        overflow: TextOverflow?,
        maxLines: Int?,
    ) {
        // Each null argument falls back on its own to the one-argument defaults, so passing only
        // maxLines = 2 still keeps the default padding and clipping.
        DarkToolbarTitle(
            text,
            paddingValues ?: PaddingValues(start = 12.dp, bottom = 8.dp),
            overflow ?: TextOverflow.Clip,
            maxLines ?: Int.MAX_VALUE,
        )
    }

    @Composable
    override fun Logo() {
        ToolbarLogo()
    }

    @Composable
    override fun Search() {
        DarkSearchButton()
    }

    @Composable
    override fun Account() {
        DarkAccountButton()
    }
}
