/*
 * Draws the combination picker: two tabs switch between a two-column grid of checkboxes and a list
 * where each group also has one or two text fields, followed by an errors row. Every composable
 * reads from one shared CombinationsState and reports user input back through its callbacks,
 * passing group.index for ticks and calling each field's own onValueChange. The tab choice,
 * checkbox ticks and the two-field texts are also copied into remember'd local state, which is
 * seeded from the incoming values on first composition only. List and grid heights are computed
 * from the group count rather than measured.
 */
package fortuna.feature.jalvedor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.ui.unit.times
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.compose.ui.FortunaTextField
import app.jalvedor.ui.CombinationsGroup
import app.jalvedor.ui.CombinationsState
import app.jalvedor.ui.ListOfErrors
import fortuna.core.compose.state.FortunaCheckboxColors
import fortuna.core.compose.state.TextFieldState
import melnotro.executor.ButtonIcons
import melnotro.executor.ThemeResources
import melnotro.theme.Theme

@Composable
fun AdvancedCombinations(jalvedorState: CombinationsState, useTwoInputFields: Boolean) {
    val groups = jalvedorState.groups

    // A two-field row stacks the checkbox above a row of two text fields, so it gets 120 dp
    // against 70 dp for a one-line row; 4 groups in the two-field layout give a 480 dp list.
    val rowHeight = if (useTwoInputFields) 120 else 70
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Theme.colors.backgroundColor)
            .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 8.dp)
            .wrapContentHeight()
    ) {
        Text(
            text = jalvedorState.groupText, modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            color = Theme.colors.iconColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold
        )
        // In the single-field layout the titles split 1:2, matching the 1:2 checkbox-to-field
        // split in AdvancedCombinedJalvedorRow so each title sits above its column; with two
        // fields the split is 1:1.
        Text(
            text = jalvedorState.combinationText, modifier = Modifier
                .fillMaxWidth()
                .weight(if (useTwoInputFields) 1f else 2f),
            color = Theme.colors.iconColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold
        )
    }
    // The list height is fixed to group count times row height, so an empty groups list yields a 0
    // dp list.
    LazyColumn(
        modifier = Modifier
            .height((groups.size * rowHeight).dp)
            .background(Theme.colors.backgroundColor)
    ) {
        items(groups.size) { index ->
            val group = groups[index]
            if (!useTwoInputFields) {
                // The state is told the group's own index, not the position in this list.
                AdvancedCombinedJalvedorRow(group) { isChecked ->
                    jalvedorState.onCheckboxChange(isChecked, group.index)
                }
            } else {
                MoreAdvancedCombinedJalvedorRow(group) { isChecked ->
                    jalvedorState.onCheckboxChange(isChecked, group.index)
                }
            }
        }
    }
}

@Composable
fun AdvancedCombinedJalvedorRow(combinationGroup: CombinationsGroup, onCheckboxChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .padding(top = 6.dp, bottom = 6.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        CombinationCheckbox(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight(),
            checked = combinationGroup.isEnabled,
            isTwoLineText = true,
            name = combinationGroup.primaryText,
            multiplier = combinationGroup.multiplier,
            onCheckboxChange = onCheckboxChange
        )
        // The group's field state is passed through unchanged, unlike the two-field row, which
        // wraps it in locally remembered text.
        FortunaTextField(
            modifier = Modifier
                .weight(2f)
                .padding(end = 16.dp)
                .fillMaxWidth(),
            state = combinationGroup.combinationInputFieldState
        )
    }
}

@Composable
fun BasicCombinations(jalvedorState: CombinationsState) {
    val groups = jalvedorState.groups

    val size = groups.size // Total number of items
    val numColumns = 2
    // Rounding up gives a partly filled last row its own line: 5 groups give ceil(2.5) = 3 rows,
    // so 150 dp.
    val numRows = kotlin.math.ceil(size.toDouble() / numColumns).toInt()

    // Calculate total grid height based on item height
    val itemHeight = 50.dp
    val totalGridHeight = numRows * itemHeight

    // GridCells.Fixed(2) repeats the value of numColumns; if only one of them changes, the
    // computed height no longer matches the rows drawn.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .background(Theme.colors.backgroundColor)
            .fillMaxWidth()
            .height(totalGridHeight)
    ) {
        items(groups.size) { index ->
            val group = groups[index]

            CombinationCheckbox(
                modifier = Modifier,
                checked = group.isEnabled,
                isTwoLineText = false,
                name = group.primaryText,
                multiplier = group.multiplier
            ) { isChecked ->
                jalvedorState.onCheckboxChange(isChecked, group.index)
            }
        }
    }
}

@Composable
fun JalvedorCombinationsTabs(state: CombinationsState) {
    // Seeded from state.selectedTabIndex on first composition only; later clicks change this copy,
    // which drives both the pill highlight and the body shown.
    var tabIndex by remember { mutableStateOf(state.selectedTabIndex) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = 8.dp)
            .height(32.dp)
            .clip(RoundedCornerShape(20))
            .background(Theme.colors.cardColor),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //BASIC TAB
        Text(text = state.basicTabText,
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 4.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(20))
                .fillMaxWidth()
                .weight(1f)
                .background(if (tabIndex == 0) Theme.colors.backgroundColor else Theme.colors.cardColor)
                .clickable {
                    // The state is notified before the local index changes, so the highlight and
                    // body switch on the recomposition that follows.
                    state.onTabSelected(0)
                    tabIndex = 0
                },
            color = Theme.colors.textColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center)
        //ADVANCED TAB
        Text(text = state.advancedTabText,
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 4.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(20))
                .fillMaxWidth()
                .weight(1f)
                .background(if (tabIndex == 1) Theme.colors.backgroundColor else Theme.colors.cardColor)
                .clickable {
                    state.onTabSelected(1)
                    tabIndex = 1
                },
            color = Theme.colors.textColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }

    // Index 0 shows the grid; any other value shows the advanced list, in the one-field or
    // two-field form chosen by state.displayMoreAdvancedView.
    if(tabIndex == 0) {
        BasicCombinations(state)
    } else {
        AdvancedCombinations(state, state.displayMoreAdvancedView)
    }

    Divider(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .wrapContentHeight(),
        thickness = 1.dp,
        color = Theme.colors.dividerColor
    )
    // The whole row is clickable and hands state.listOfErrors to onErrorsClicked; the arrow icon
    // has no handler of its own.
    Row(
        modifier = Modifier
            .clickable { state.onErrorsClicked(state.listOfErrors) }
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //DROP DOWN
        Text(
            text = state.listOfErrors.title,
            modifier = Modifier.padding(start = 16.dp),
            color = Theme.colors.textColor,
        )
        Icon(
            painter = painterResource(ButtonIcons.dropdownArrow),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp),
            tint = Theme.colors.iconColor
        )
    }
    Divider(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .wrapContentHeight(),
        thickness = 1.dp,
        color = Theme.colors.dividerColor
    )
}

@Composable
fun CombinationCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    isTwoLineText: Boolean,
    name: String,
    multiplier: String,
    onCheckboxChange: (Boolean) -> Unit
) {
    // Local copy of the tick, seeded from checked on first composition only; later changes to
    // checked do not reach it while it stays composed.
    var isChecked by remember { mutableStateOf(checked) }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's callback runs before the local tick flips, so the caller sees the new value
        // first.
        Checkbox(
            checked = isChecked,
            onCheckedChange = {
                onCheckboxChange(it)
                isChecked = it
            },
            colors = FortunaCheckboxColors.default()
        )
        // Both texts are kept in one lambda so the stacked and inline layouts show the same name
        // and multiplier.
        val checkBoxTexts: @Composable () -> Unit = {
            Text(
                text = name,
                modifier = Modifier.padding(end = 4.dp),
                color = Theme.colors.textColor,
                fontSize = 14.sp
            )
            Text(
                text = stringResource(ThemeResources.multiplierFormat, multiplier),
                color = Theme.colors.iconColor,
                fontSize = 12.sp
            )
        }
        // In a Column the two texts stack; otherwise they are laid out one after another inside
        // the surrounding Row.
        if (isTwoLineText) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                checkBoxTexts()
            }
        } else {
            checkBoxTexts()
        }
    }
}

@Composable
fun CombinationErrorRow(
    modifier: Modifier,
    texts: List<String>,
    align: Alignment.Horizontal
) {
    Column(
        modifier = modifier.wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = align
    ) {
        texts.forEachIndexed { index, text ->
            Text(
                text = text, modifier = Modifier.padding(vertical = 8.dp),
                color = Theme.colors.textColor,
                fontWeight = if (index == 0) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Start
            )
        }
    }
}

@Composable
fun CombinationErrors(errors: ListOfErrors) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .background(Theme.colors.backgroundColor),
    ) {
        // descriptions must hold at least three entries (indexes 0 to 2); with no error rows, only
        // the three headings are shown.
        CombinationErrorRow(
            modifier = Modifier.weight(1f),
            texts = listOf(errors.descriptions[0]) + errors.errorRows.map { it.count },
            align = Alignment.Start
        )

        // The from and to columns are right-aligned, while the count column is left-aligned.
        CombinationErrorRow(
            modifier = Modifier.weight(1f),
            texts = listOf(errors.descriptions[1]) + errors.errorRows.map { it.from },
            align = Alignment.End
        )

        CombinationErrorRow(
            modifier = Modifier.weight(1f),
            texts = listOf(errors.descriptions[2]) + errors.errorRows.map { it.to },
            align = Alignment.End
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MoreAdvancedCombinedJalvedorRow(group: CombinationsGroup, onCheckboxChange: (Boolean) -> Unit) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current

    // Both fields show remembered copies of their text, seeded once from the group's field states;
    // each keystroke updates the copy and then forwards the text to the group's onValueChange.
    var combinationValue by remember { mutableStateOf(group.combinationInputFieldState.value )}
    var systemValue by remember { mutableStateOf(group.systemInputFieldState.value )}

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CombinationCheckbox(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            checked = group.isEnabled,
            isTwoLineText = false,
            name = group.primaryText,
            multiplier = group.multiplier,
            onCheckboxChange = onCheckboxChange
        )
        Row(
            modifier = Modifier
                .padding(top = 6.dp, bottom = 6.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // A new TextFieldState is built on every recomposition from the local text and the
            // group's current error.
            FortunaTextField(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 4.dp)
                    .fillMaxWidth(),
                state = TextFieldState(combinationValue, group.combinationInputFieldState.error, {
                    combinationValue = it
                    group.combinationInputFieldState.onValueChange.invoke(it)
                }),
                textStyle = Theme.typography.inputPrimary.copy(textAlign = TextAlign.End),
                keyboardActions = KeyboardActions(onDone = {
                    localFocusManager.clearFocus()
                    keyboardController?.hide()
                }))
            // The system field sets no keyboardActions, so Done here does not clear focus or hide
            // the keyboard.
            FortunaTextField(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 4.dp, end = 16.dp)
                    .fillMaxWidth(),
                state = TextFieldState(systemValue, group.systemInputFieldState.error, {
                    systemValue = it
                    group.systemInputFieldState.onValueChange.invoke(it)
                }),
                textStyle = Theme.typography.inputSecondary.copy(textAlign = TextAlign.End),
            )
        }
    }
}
