/*
 * Triggers pagination from a LazyColumn by watching its layout info. A derived boolean becomes
 * true when the last item is visible, and a LaunchedEffect keyed on that boolean calls onNextPage
 * on each false-to-true change.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A LazyColumn that calls [onNextPage] once its last item comes into view. */
@Composable
fun LazyColumnPaginated(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    userScrollEnabled: Boolean = true,
    onNextPage: () -> Unit = {},
    content: LazyListScope.() -> Unit,
) {
    // remember keyed on state rebuilds the derived value if the caller passes a different
    // LazyListState.
    val endReached by remember(state) {
        // derivedStateOf recomposes only when the boolean flips, not on every scroll frame that
        // changes layoutInfo.
        derivedStateOf {
            val info = state.layoutInfo
            // With 20 items and last visible index 19, 19 >= 19 gives true. An empty list gives
            // false, so no page is ever requested for it.
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: -1) >= info.totalItemsCount - 1
        }
    }
    // The effect restarts only when endReached changes. Appending items moves totalItemsCount past
    // the last visible index, which resets it to false, and reaching the new end fires again. A
    // first page that fits on screen fires at once.
    LaunchedEffect(endReached) {
        if (endReached) onNextPage()
    }
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        userScrollEnabled = userScrollEnabled,
        content = content,
    )
}
