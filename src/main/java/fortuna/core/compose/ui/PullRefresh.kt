/*
 * Wraps content in a Material pull-to-refresh box in two overloads, which callers choose by naming
 * isRefreshing or refreshing. The second also has an enabled flag. The pull state calls onRefresh
 * when a pull is released past the threshold. The indicator only reflects the refreshing flag, so
 * the caller must set it to true and later back to false.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import fortuna.core.compose.theme.AppTheme

/** Pull-to-refresh around [content]: a pull calls [onRefresh]; the indicator shows while refreshing. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefresh(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The state is rebuilt from the current isRefreshing and onRefresh on each recomposition, so
    // it always uses the latest callback.
    val state = rememberPullRefreshState(isRefreshing, onRefresh)
    Box(modifier.pullRefresh(state)) {
        // Content is drawn first, so the indicator drawn next sits above it at the top centre.
        content()
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppTheme.colors.primary,
        )
    }
}

/** The same pull-to-refresh by the names the stake split screen gives it; [enabled] false ignores pulls. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefresh(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    val state = rememberPullRefreshState(refreshing, onRefresh)
    // The enabled flag is passed to pullRefresh, so when it is false pulls neither move the
    // indicator nor call onRefresh.
    Box(modifier.pullRefresh(state, enabled)) {
        content()
        // The indicator still follows refreshing while enabled is false, so a refresh started
        // elsewhere is still shown.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppTheme.colors.primary,
        )
    }
}
