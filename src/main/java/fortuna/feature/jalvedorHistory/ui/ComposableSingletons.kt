/*
 * Holds reusable composable lambdas as mutable properties on two objects. One fills a toolbar with
 * a navigation icon. The other two draw shimmer placeholders for a history card.
 */
package fortuna.feature.jalvedorHistory.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import melnotro.toolbar.ToolbarScope

object `ComposableSingletons$JalvedorHistoryScreenKt` {
    var toolbarLambda: @Composable ToolbarScope.() -> Unit = {
        NavigationIcon()
    }
}

object `ComposableSingletons$JalvedorHistoryItemCardShimmerKt` {
    var cardContentLambda: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            CardHeaderShimmer()
            // The header shimmer spans the full card width, and only the content shimmer below it
            // gets 16 dp side padding and 8 dp vertical padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                CardContentShimmer()
            }
        }
    }

    /**
     * Renders the whole card shimmer stretched to full width.
     */
    var shimmerContentLambda: @Composable () -> Unit = {
        JalvedorHistoryItemCardShimmer(Modifier.fillMaxWidth())
    }
}
