/*
 * Holds composable lambdas as fields of nested objects, so each lambda is created once and can be
 * reused. The first group has two lambdas that take their parameters and draw nothing. The second
 * group has a header for a lazy list and a preview of the message pager. The preview keeps a
 * selected index and an expanded flag in remembered state. Its callbacks change that state, and
 * then the pager is drawn again with the new values.
 */
package fortuna.core.jalvedor.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TabPosition
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import melnotro.jalvedor.state.JalvedorMessageButtonState
import melnotro.jalvedor.state.JalvedorMessageState
import fortuna.core.compose.theme.AppTheme
import kotlinx.collections.immutable.toImmutableList

internal object ComposableSingletons {
    internal object JalvedorFabKt {
        /**
         * Takes the tab positions but draws nothing, so any caller that passes it shows no
         * selection indicator.
         */
        val emptyIndicator: @Composable (List<TabPosition>) -> Unit = {}

        /**
         * Draws nothing, so no divider appears.
         */
        val emptyDivider: @Composable () -> Unit = {}
    }

    internal object JalvedorMessagePagerKt {
        /**
         * Written as an extension on LazyItemScope so it can be the content of a lazy list item.
         * The spacer leaves 10 dp of width after the label.
         */
        val warningsHeader: @Composable LazyItemScope.() -> Unit = {
            Text(
                "Warnings:",
                Modifier.padding(start = 16.dp),
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.text,
                    fontSize = 14.sp,
                ),
            )
            Spacer(Modifier.width(10.dp))
        }

        /**
         * Both values are remembered state, so the writes in the callbacks cause recomposition,
         * and a new pager state is built from the current values. Starting from index 0 expanded,
         * a tap on index 0 collapses the pager, and a tap on index 1 selects it expanded. The
         * first message repeats the words 30 times to give long text. The second message has two
         * buttons whose actions do nothing. The second callback only moves the selection and
         * leaves the expanded flag unchanged.
         */
        val pagerPreview: @Composable () -> Unit = {
            var selectedIndex by remember { mutableStateOf(0) }
            var isExpanded by remember { mutableStateOf(true) }
            val state = JalvedorMessagePagerState(
                selectedIndex,
                isExpanded,
                listOf(
                    JalvedorMessageState(
                        (1..30).map { "lorem ipsum" }.joinToString(" "),
                        JalvedorMessageMode.ERROR,
                        null,
                        null,
                    ),
                    JalvedorMessageState(
                        "Text",
                        JalvedorMessageMode.WARNING,
                        JalvedorMessageButtonState("Text") {},
                        JalvedorMessageButtonState("Text") {},
                    ),
                ).toImmutableList(),
                { index ->
                    // Tapping the selected message toggles it; tapping another one selects and expands it.
                    if (selectedIndex == index) {
                        isExpanded = !isExpanded
                    } else {
                        isExpanded = true
                        selectedIndex = index
                    }
                },
                { index -> selectedIndex = index },
            )
            JalvedorMessagePager(state)
        }
    }
}
