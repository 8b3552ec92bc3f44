/*
 * Builds a settings screen with three parts: a fixed header holding a title and a close button, a
 * scrolling list of setting sections picked by their state type, and a confirm button at the
 * bottom. JalvedorSettingsScreen gets the view model through Koin, collects its state and hands
 * the SettingsScreenState to SettingsScreenInternal. The composables only read that state. Every
 * change goes back through callbacks on it: onCloseClicked, onConfirmClicked.onClicked and each
 * selection item's onClicked. Closing and confirming also hide the soft keyboard, which a
 * default-stake or amount field may have opened.
 */
package fortuna.feature.jalvedor.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import fortuna.core.compose.tool.observeAction
import fortuna.core.compose.ui.FortunaRadioButton
import fortuna.core.compose.ui.FortunaSwitch
import fortuna.core.compose.ui.FortunaTextField
import fortuna.feature.jalvedor.presentation.settings.JalvedorSettingsViewModel

import fortuna.core.compose.state.SwitchState
import melnotro.settings.SettingsScreenState
import melnotro.settings.SettingsSection
import fortuna.core.compose.theme.AppTheme

import kotlinx.coroutines.launch

import org.koin.androidx.compose.get

@Composable
fun JalvedorSettingsScreen(onApply: (Boolean) -> Unit) {
    val jalvedorSettingsViewModel = get<JalvedorSettingsViewModel>()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state value recomposes the screen with fresh callbacks and items.
    val state by jalvedorSettingsViewModel.state.collectAsStateWithLifecycle()
    val actions = jalvedorSettingsViewModel.messageActions
    actions.observeAction { onApply }
    SettingsScreenInternal(state)
}

/**
 * The opt-in covers the software keyboard controller API used below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SettingsScreenInternal(state: SettingsScreenState) {
    // The controller can be null when none is available, so every hide call goes through a safe
    // call and becomes a no-op then.
    val keyboardController = LocalSoftwareKeyboardController.current
    // This scope is tied to the composition, so any job launched from the buttons is cancelled
    // when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.primaryBackground)
    ) {
        // The header sits outside the scroll container, so the title and close button stay visible
        // while the sections scroll. SpaceBetween pushes the title to the start and the close icon
        // to the end inside the 18dp padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.primaryBackgroundDark)
                .padding(horizontal = 18.dp)
                .height(46.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = state.title,
                color = AppTheme.colors.imperiaOne,
                style = AppTheme.typography.lightMBackground
            )
            IconButton(
                modifier = Modifier.size(16.dp),
                onClick = {
                    coroutineScope.launch {
                        keyboardController?.hide()
                        state.onCloseClicked()
                    }
                }
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }
        }
        // Only this column scrolls. Its scroll position is remembered across recompositions.
        Column(
            modifier = Modifier
                .verticalScroll(
                    state = rememberScrollState()
                )
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 20.dp)
            ) {
                // Items render in list order. Types without a branch are skipped and take no
                // space. Odd changes and jalvedor view are both drawn by SelectionItem, so they
                // must be SettingsSection subtypes.
                state.items.forEach {
                    when (it) {
                        is JalvedorSettingsState.DefaultStakeState -> RenderDefaultStake(it)
                        is JalvedorSettingsState.PredefinedAmountsState -> RenderPredefinedAmounts(it)
                        is JalvedorSettingsState.OddChangesState -> SelectionItem(it)
                        is JalvedorSettingsState.JalvedorViewState -> SelectionItem(it)
                        else -> Unit
                    }
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(2.dp))
        ) {
            // While onConfirmClicked.isEnabled is false, Button ignores clicks, so onClicked
            // cannot fire.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                onClick = {
                    state.onConfirmClicked.onClicked()
                    coroutineScope.launch {
                        keyboardController?.hide()
                    }
                },
                enabled = state.onConfirmClicked.isEnabled,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppTheme.colors.imperiaTwo
                )
            ) {
                Text(text = state.onConfirmClicked.title)
            }
        }
    }
}

@Composable
private fun RenderDefaultStake(state: JalvedorSettingsState.DefaultStakeState) {
    // The label and the text field each take weight 1, so they split whatever width is left after
    // the 32dp spacer. For example, in 320dp each gets (320 − 32) / 2 = 144dp.
    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = state.title,
            color = AppTheme.colors.shineBase,
            style = AppTheme.typography.leagueSmallItem.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.width(32.dp))
        FortunaTextField(
            modifier = Modifier.weight(1f),
            state = state.textFieldState
        )
    }
}

@Composable
private fun RenderPredefinedAmounts(state: JalvedorSettingsState.PredefinedAmountsState) {
    // A bold title, a 20dp gap, then a row of three amount fields.
    Column(
        modifier = Modifier.padding(vertical = 16.dp)
    ) {
        Text(
            text = state.title,
            color = AppTheme.colors.shineBase,
            style = AppTheme.typography.leagueSmallItem.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Each field has weight 1, so all three share the width left after two 8dp spacers: in
        // 320dp each gets (320 − 16) / 3 ≈ 101.3dp. Top alignment lines the fields up by their top
        // edges if their heights differ.
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // Fields are laid out left to right as mid, min, max, which is not the order min, mid,
            // max.
            FortunaTextField(
                modifier = Modifier.weight(1f),
                state = state.midTextFieldState
            )
            Spacer(modifier = Modifier.width(8.dp))
            FortunaTextField(
                modifier = Modifier.weight(1f),
                state = state.minTextFieldState
            )
            Spacer(modifier = Modifier.width(8.dp))
            FortunaTextField(
                modifier = Modifier.weight(1f),
                state = state.maxTextFieldState
            )
        }
    }
}

/**
 * Takes any SettingsSection: a bold title, then one row per item in list order. selectableGroup
 * marks the rows as a single group of selectable items for accessibility.
 */
@Composable
private fun SelectionItem(state: SettingsSection) {
    // One interaction source is remembered per section and shared by every row in it. With
    // indication null, clicks show no ripple.
    val clickInteractionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.padding(vertical = 16.dp)
    ) {
        Text(
            text = state.title,
            color = AppTheme.colors.shineBase,
            style = AppTheme.typography.leagueSmallItem.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(20.dp))
        Column(
            modifier = Modifier.selectableGroup()
        ) {
            // Tapping anywhere on a row calls item.onClicked. The control drawn at the end of the
            // row depends on selectionType.
            state.items.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        // whole row is clickable, without an indication
                        .clickable(
                            interactionSource = clickInteractionSource,
                            indication = null,
                            onClick = { item.onClicked() }
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.title,
                        color = AppTheme.colors.shineBase,
                        style = AppTheme.typography.body
                    )
                    when (item.selectionType) {
                        // The radio button is given the item's own selectionState as is.
                        SelectionType.RADIO -> {
                            FortunaRadioButton(
                                item.selectionState,
                                modifier = Modifier.padding(vertical = 16.dp)
                            )
                        }
                        SelectionType.TOGGLE -> {
                            // A new SwitchState is built on every recomposition from
                            // item.selectionState.isSelected, so the switch only shows what the
                            // state reports. Its change callback is item.onClicked as well, so a
                            // tap on the switch goes to the same callback as a tap on the row. Any
                            // other selectionType leaves the row with only its title text.
                            FortunaSwitch(
                                SwitchState(
                                    item.selectionState.isSelected,
                                    true,
                                    { item.onClicked() }
                                )
                            )
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
