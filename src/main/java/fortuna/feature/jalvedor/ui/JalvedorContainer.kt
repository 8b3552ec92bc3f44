/*
 * Compose UI for the jalvedor screen. JalvedorScreen collects the view model's state and shows one
 * of three layouts for it: a centred spinner, an error message with a retry button, or the data
 * layout. The data layout stacks a header row, then either an empty view or a message pager above
 * a lazy list of items, then an optional footer. User actions go back only through callbacks held
 * in the state objects. The only UI state created here is the list scroll position.
 */
package fortuna.feature.jalvedor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fortuna.core.jalvedor.ui.JalvedorBonuses
import fortuna.core.jalvedor.ui.JalvedorLeg
import fortuna.core.jalvedor.ui.JalvedorLegHeader
import fortuna.core.jalvedor.ui.JalvedorMessagePager
import fortuna.core.jalvedor.ui.JalvedorStakeInput
import fortuna.core.jalvedor.ui.CombinedJalvedorFooter
import fortuna.core.compose.ui.FortunaDivider
import fortuna.core.compose.ui.bottomSheet.BottomSheetWrapper
import fortuna.core.compose.ui.ods.AllClearSelectionButton
import fortuna.core.compose.ui.ods.Button
import fortuna.feature.jalvedor.presentation.JalvedorDialog
import fortuna.feature.jalvedor.presentation.JalvedorItem
import fortuna.feature.jalvedor.presentation.JalvedorScreenState
import fortuna.feature.jalvedor.presentation.JalvedorViewModel
import fortuna.feature.jalvedor.presentation.LegVisibilityMode
import melnotro.dismiss.Listener
import app.jalvedor.ui.HeaderState
import melnotro.executor.ButtonIcons
import melnotro.theme.FortunaTheme
import org.koin.androidx.compose.koinViewModel

@Composable
fun JalvedorScreen(
    bottomSheetControl: Listener<JalvedorDialog>,
    viewModel: JalvedorViewModel = koinViewModel(),
) {
    // Created above the when so the scroll position survives a switch from Data to another state
    // and back; inside JalvedorContainerData it would be lost whenever that composable left
    // composition.
    val listState = rememberLazyListState()
    // Collection pauses while the lifecycle is below STARTED, so the flow is not read while the
    // screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Composed for every state variant, not only Data.
    BottomSheetWrapper(bottomSheetControl, viewModel.bottomSheetWrapperState())

    // A delegated property cannot be smart-cast, so the value is captured in a local that each
    // branch sees as its concrete subtype.
    when (val current = state) {
        is JalvedorScreenState.Data -> JalvedorContainerData(current, listState)
        is JalvedorScreenState.Error -> JalvedorContainerError(current)
        is JalvedorScreenState.Loading2 -> JalvedorContainerLoading(current)
    }
}

@Composable
fun JalvedorContainerLoading(state: JalvedorScreenState.Loading2) {
    // Fills all available space so the spinner sits in the middle of the screen, not the top.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun JalvedorContainerError(state: JalvedorScreenState.Error) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(
                top = 64.dp,
                bottom = 8.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = state.message,
            textAlign = TextAlign.Center,
            style = FortunaTheme.typography.body16Bold.copy(
                color = FortunaTheme.colors.backgroundColorQuaternary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
        // Label and action both come from the retry state, so this screen decides neither.
        Button(
            state = state.retry,
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun JalvedorContainerData(
    state: JalvedorScreenState.Data,
    listState: LazyListState,
) {
    // Both locals are read during composition because the tap callback runs outside it, where
    // CompositionLocals cannot be read; the keyboard controller may be null, hence the safe call
    // below.
    val localFocusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // The pointerInput key is a bound reference, which compares equal only for the same receiver,
    // so a new Data instance restarts the detector. Without that, the callback would keep calling
    // the first state it captured.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(state::onTapOutside) {
                // A tap outside the inputs drops the focus and hides the keyboard
                detectTapGestures(
                    onTap = {
                        state.onTapOutside()
                        localFocusManager.clearFocus()
                        keyboardController?.hide()
                    },
                )
            }
            .background(FortunaTheme.colors.backgroundColorInverseSecondary),
    ) {
        Header(state.header)

        if (state.items.isEmpty()) {
            // weight(1f) gives the empty view all height left between header and footer; the
            // message pager is shown only when there are items.
            EmptyJalvedor(state.empty, Modifier.weight(1f))
        } else {
            JalvedorMessagePager(state.messages)
            // weight(1f) lets the list take the leftover height, keeping the footer pinned to the
            // bottom.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .background(FortunaTheme.colors.backgroundColorInversePrimary),
                state = listState,
            ) {
                // Stable keys keep each row's remembered state and the scroll anchor attached to
                // the same item across updates; duplicate keys make LazyColumn throw. contentType
                // lets rows of the same kind reuse each other's composition.
                itemsIndexed(
                    items = state.items,
                    key = { _, item -> item.key },
                    contentType = { _, item -> item.contentType },
                ) { index, item ->
                    if (index > 0) {
                        FortunaDivider()
                    }
                    // Any other variant composes nothing, though a divider is still drawn above it
                    // when it is not the first row.
                    when (item) {
                        is JalvedorItem.Header2 -> JalvedorLegHeader(item.state)
                        is JalvedorItem.Leg -> JalvedorLeg(item.state)
                        is JalvedorItem.Bonuses -> JalvedorBonuses(item.state)
                        is JalvedorItem.Stake -> JalvedorStakeInput(item.state)
                        is JalvedorItem.Financials -> JalvedorFinancialSummary(item.state)
                        is JalvedorItem.Combinations -> JalvedorCombinationsTabs(item.state)
                        else -> {}
                    }
                }
            }
        }

        // Copied to a local so the nullable property can be smart-cast; the footer appears whether
        // the list is empty or not.
        val footerState = state.footer
        if (footerState != null) {
            CombinedJalvedorFooter(state = footerState)
        }
    }
}

@Composable
private fun Header(state: HeaderState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(FortunaTheme.colors.backgroundColorInversePrimary)
            .padding(start = 16.dp, end = 4.dp)
            .padding(vertical = 8.dp),
    ) {
        // The button appears only when the flag is set and a button state is present.
        if (state.isSelectionVisible) {
            state.selectionButtonState?.let {
                AllClearSelectionButton(state = it)
            }
        }
        // Takes the free width so the icons are pushed to the end of the row.
        Spacer(Modifier.weight(1f))
        // Each icon is 52dp with clickable applied before the 16dp padding, so the whole 52dp is
        // tappable while the glyph draws in the inner 20dp.
        val size = 52.dp
        Icon(
            painter = painterResource(ButtonIcons.icPropertiesForFortunaIcons),
            contentDescription = "",
            modifier = Modifier
                .size(size)
                .clickable {
                    state.onSettings()
                }
                .padding(16.dp),
            tint = FortunaTheme.colors.bodyTextInversePrimary,
        )
        Icon(
            painter = painterResource(
                when (state.legVisibilityMode) {
                    LegVisibilityMode.COLLAPSED -> ButtonIcons.icFlagForFortunaIcons
                    LegVisibilityMode.EXPANDED -> ButtonIcons.icFlagSlashForFortunaIcons
                },
            ),
            contentDescription = "",
            modifier = Modifier
                .size(size)
                .clickable {
                    state.onChangeLegVisibility()
                }
                .padding(16.dp),
            tint = FortunaTheme.colors.bodyTextInversePrimary,
        )
        Icon(
            painter = painterResource(ButtonIcons.icArrowDownForFortunaIcons),
            contentDescription = "",
            modifier = Modifier
                .size(size)
                .clickable {
                    state.onDelete()
                }
                .padding(16.dp),
            tint = FortunaTheme.colors.bodyTextInversePrimary,
        )
    }
}
