/*
 * Draws a collapsible bonuses section with Compose from a BonusesState: a clickable header always
 * shows, and while isExpanded is true a tab picker and the bonus rows follow it.
 * ResolveBonusesState turns each BonusItem into a row. Its background, subtitle, text colour and
 * trailing control are all chosen from the item's JalvedorAction, via RenderBonusInfo,
 * resolveItemTextColor and RenderActions. Taps are passed back through callbacks held in the state
 * objects. Apart from one remembered interaction source nothing here keeps state, so the view
 * changes only when the caller supplies a new state.
 */
package fortuna.core.jalvedor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fortuna.core.compose.ui.FortunaButton
import fortuna.core.compose.ui.FortunaCircleProgressIndicator
import fortuna.core.compose.ui.FortunaDivider
import fortuna.core.compose.ui.FortunaSwitch
import fortuna.core.compose.ui.ods.ButtonState
import fortuna.core.localisation.domain.StringKey

import melnotro.jalvedor.state.BonusesState
import melnotro.jalvedor.state.BonusItem
import melnotro.jalvedor.state.BonusTabState
import fortuna.core.compose.state.SwitchState
import melnotro.icons.JalvedorIcons.ChevronIcon
import melnotro.icons.JalvedorIcons.GiftIcon
import melnotro.icons.JalvedorIcons.InfoCircleIcon
import melnotro.icons.JalvedorIcons.RefreshIcon
import melnotro.icons.JalvedorIcons.SuccessIcon
import melnotro.localisation.LocalisationService
import melnotro.theme.CombinedBetslipsTheme

import org.koin.compose.koinInject

/**
 * The title bar is always composed, while the tab picker, an 8 dp gap and the bonus rows are
 * composed only while state.isExpanded is true, so collapsing removes them from composition rather
 * than hiding them.
 */
@Composable
internal fun JalvedorBonuses(state: BonusesState) {
    Column(
        modifier = Modifier
            .background(CombinedBetslipsTheme.colors.bgR2),
    ) {
        RenderTitle(state)
        if (state.isExpanded) {
            BonusTypePicker(state.tabs)
            Spacer(modifier = Modifier.height(8.dp))
            ResolveBonusesState(state.bonuses)
        }
    }
}

/**
 * Draws one pill per BonusTabState inside a shared rounded track. The selected tab takes the bgR2
 * fill, while others use the track's own bgShadow so they blend in. Selection is not stored here:
 * a tap calls onBonusTabSelected with the tab, and the caller must supply tabs with updated
 * isSelected flags.
 */
@Composable
private fun BonusTypePicker(tabs: List<BonusTabState>) {
    val localisationService = koinInject<LocalisationService>()
    val shape = RoundedCornerShape(6.dp)
    val tabShape = RoundedCornerShape(4.dp)
    // One interaction source, remembered across recompositions, is shared by every tab; with
    // indication set to null no press ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    // Padding comes before background, so the shaded track is inset 8 dp from the row edges.
    val stringsModifier = Modifier
        .fillMaxWidth()
        .padding(8.dp)
        .background(CombinedBetslipsTheme.colors.bgShadow, shape)

    Row(
        modifier = stringsModifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        tabs.forEach { bonusTabState ->
            val backgroundColor = if (bonusTabState.isSelected) {
                CombinedBetslipsTheme.colors.bgR2
            } else {
                CombinedBetslipsTheme.colors.bgShadow
            }
            // weight(1f, fill = false) caps each tab at an equal share of the row's free width,
            // which fillMaxWidth then fills, so two tabs take about half each.
            Row(
                modifier = Modifier
                    .padding(4.dp)
                    .height(24.dp)
                    .background(backgroundColor, tabShape)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { bonusTabState.onBonusTabSelected(bonusTabState.tab) }
                    )
                    .weight(1f, fill = false),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label is looked up by the tab's key through the localisation service and
                // then uppercased.
                Text(
                    text = localisationService.getString(bonusTabState.tab.key).uppercase(),
                    color = CombinedBetslipsTheme.colors.text1,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 20.sp,
                )
            }
        }
    }
}

/**
 * Draws the trailing control of a bonus row from its JalvedorAction: a button or switch for Data,
 * a refresh icon for Refresh, a spinner for Hide, a success icon for Expand and a button for Show.
 * Reset matches no branch and draws nothing. Refresh, Hide and Expand are matched by equality,
 * Data and Show by type.
 */
@Composable
fun RenderActions(actionState: JalvedorAction) {
    if (actionState is JalvedorAction.Data) {
        // This when is a statement, so an actionType that is neither BonusButton nor BonusToggle
        // draws nothing.
        when (val actionType = actionState.actionType) {
            is fortuna.core.jalvedor.ui.BonusItem.BonusButton -> {
                val newButtonState = ButtonState(
                    title = actionType.title.uppercase(),
                    onClick = actionType.onClick,
                )
                val modifier = Modifier.padding(end = 16.dp)
                // Used as a value with no else, so every BonusButtonType needs a branch here; INFO
                // uses the same bonusBg and bonusBlue pair as the Show button below.
                val colors = when (actionType.bonusButtonType) {
                    BonusButtonType.INFO -> ButtonDefaults.buttonColors(
                        containerColor = CombinedBetslipsTheme.colors.bonusBg,
                        contentColor = CombinedBetslipsTheme.colors.bonusBlue,
                    )

                    BonusButtonType.DIRECT -> ButtonDefaults.buttonColors(
                        containerColor = CombinedBetslipsTheme.colors.btnBgPressed,
                        contentColor = CombinedBetslipsTheme.colors.btnTextDirectBonusButton,
                    )
                }
                FortunaButton(
                    state = newButtonState,
                    modifier = modifier,
                    colors = colors
                )
            }
            is fortuna.core.jalvedor.ui.BonusItem.BonusToggle -> {
                // scale shrinks only the drawing to 70 percent, not the space the switch takes in
                // layout.
                val paddingModifier = Modifier
                    .scale(0.7f)
                    .padding(end = 10.dp)
                // The handler calls onClick with no arguments, so the owner of the item decides
                // the new value and passes it back in the next state.
                FortunaSwitch(
                    fortunaSwitchState = SwitchState(
                        actionType.value,
                        actionType.enabled,
                        { actionType.onClick() }
                    ),
                    modifier = paddingModifier,
                )
            }
        }
    } else if (actionState == JalvedorAction.Refresh) {
        // Refresh draws a decorative refresh icon with no content description, tinted bgError to
        // match the error text colour.
        Icon(
            painter = painterResource(RefreshIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(20.dp),
            tint = CombinedBetslipsTheme.colors.bgError,
        )
    } else if (actionState == JalvedorAction.Hide) {
        // Hide fills the trailing slot with a progress spinner.
        FortunaCircleProgressIndicator(Modifier.padding(end = 16.dp))
    } else if (actionState == JalvedorAction.Expand) {
        // Expand shows the success icon in btnTextDirectBonusButton, the same colour
        // resolveItemTextColor gives its title and subtitle.
        Icon(
            painter = painterResource(SuccessIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(20.dp),
            tint = CombinedBetslipsTheme.colors.btnTextDirectBonusButton
        )
    } else if (actionState is JalvedorAction.Show) {
        // Show builds its button from its own bonusButton and always uses the bonusBg and
        // bonusBlue pair, as an INFO button does.
        val newButtonState = ButtonState(
            title = actionState.bonusButton.title.uppercase(),
            onClick = actionState.bonusButton.onClick,
        )
        val modifier = Modifier.padding(end = 16.dp)
        val colors = ButtonDefaults.buttonColors(
            containerColor = CombinedBetslipsTheme.colors.bonusBg,
            contentColor = CombinedBetslipsTheme.colors.bonusBlue,
        )
        FortunaButton(
            state = newButtonState,
            modifier = modifier,
            colors = colors
        )
    }
}

/**
 * Lays out a row body: a 32 dp icon, an 8 dp gap, then a title over a subtitle, both coloured by
 * resolveItemTextColor for the given action. An EmptyHeader gets the gift icon tinted
 * bonusPrimaryBonus; any other TitleSubtitle gets the info circle in light grey. The caller's
 * modifier comes first, so a weight passed from ResolveBonusesState applies before this row's own
 * padding.
 */
@Composable
private fun RenderBonusInfo(
    bonusInfoType: TitleSubtitle,
    bonusActionState: JalvedorAction,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 11.dp)
            .fillMaxWidth(),
    ) {
        val isEmptyHeader = bonusInfoType is TitleSubtitle.EmptyHeader
        val iconId = if (isEmptyHeader) GiftIcon else InfoCircleIcon
        val tint = if (isEmptyHeader) CombinedBetslipsTheme.colors.bonusPrimaryBonus else Color.LightGray

        val bonusItem = painterResource(iconId)
        Icon(
            modifier = Modifier.size(32.dp),
            painter = bonusItem,
            tint = tint,
            contentDescription = null,
        )
        Spacer(Modifier.width(8.dp))
        Column {
            Text(
                text = bonusInfoType.title,
                color = resolveItemTextColor(bonusActionState),
                fontSize = 14.sp,
                lineHeight = 16.sp,
            )
            Text(
                text = bonusInfoType.subtitle,
                color = resolveItemTextColor(bonusActionState),
                fontSize = 12.sp,
                lineHeight = 14.sp,
            )
        }
    }

}

/**
 * Header bar of fixed 40 dp height holding the section title, a badge with totalCount and a
 * chevron. A tap anywhere calls onBonusesClicked with the negation of isExpanded (true when
 * collapsed, false when expanded), leaving the caller to store the new value.
 */
@Composable
private fun RenderTitle(state: BonusesState) {
    // clickable comes before padding, so the whole bar, padding included, takes taps.
    Column(
        modifier = Modifier
            .background(CombinedBetslipsTheme.colors.bonusLight)
            .height(40.dp)
            .fillMaxWidth()
            .clickable { state.onBonusesClicked(!state.isExpanded) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = state.title,
                color = CombinedBetslipsTheme.colors.text1,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // RoundedCornerShape(50) rounds by 50 percent, making the count badge a capsule;
                // the padding after background keeps the number inside the fill.
                Text(
                    text = state.totalCount.toString(),
                    color = CombinedBetslipsTheme.colors.text4,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .background(CombinedBetslipsTheme.colors.bonusDark, RoundedCornerShape(50))
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                )
                Spacer(Modifier.width(10.dp))
                // The chevron turns 180 degrees while expanded and sits at 0 while collapsed.
                Icon(
                    painter = painterResource(ChevronIcon),
                    contentDescription = null,
                    modifier = Modifier.rotate(if (state.isExpanded) 180f else 0f),
                    tint = CombinedBetslipsTheme.colors.bonusPrimaryBonus
                )
            }
        }
    }
}

/**
 * Renders each bonus as a tappable row, or one placeholder row when the list is empty. Tapping a
 * row calls onBonusDetailClicked with that item's bonusDefinitionId.
 */
@Composable
private fun ResolveBonusesState(list: List<BonusItem>) {
    val localisationService = koinInject<LocalisationService>()
    if (list.isNotEmpty()) {
        // Only Expand (bgR4) and Refresh (bonusErrorBg) get their own row background; Data, Reset,
        // Hide and Show all share light grey.
        list.forEachIndexed { index, jalvedorBonusItem ->
            val containerColors = when (jalvedorBonusItem.actionState) {
                is JalvedorAction.Data -> Color.LightGray
                is JalvedorAction.Expand -> CombinedBetslipsTheme.colors.bgR4
                is JalvedorAction.Refresh -> CombinedBetslipsTheme.colors.bonusErrorBg
                is JalvedorAction.Reset -> Color.LightGray
                is JalvedorAction.Hide -> Color.LightGray
                is JalvedorAction.Show -> Color.LightGray
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(containerColors)
                    .clickable {
                        jalvedorBonusItem.onBonusDetailClicked(jalvedorBonusItem.bonusDefinitionId)
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The item's own subtitle is shown only for Reset, Hide and Data. Show, Refresh
                // and Expand replace it with a fixed localised status string, so a row in Refresh
                // reads the error string whatever its subtitle is.
                val subtitle = when (val actionState = jalvedorBonusItem.actionState) {
                    is JalvedorAction.Show -> localisationService.getString(
                        StringKey.COMBINED_BETSLIPS_BONUSES_INFO_STATE_SHOW
                    )

                    is JalvedorAction.Refresh -> localisationService.getString(
                        StringKey.COMBINED_BETSLIPS_BONUSES_INFO_STATE_ERROR
                    )
                    is JalvedorAction.Reset,
                    is JalvedorAction.Hide,
                    is JalvedorAction.Data,
                    -> jalvedorBonusItem.subtitle

                    is JalvedorAction.Expand -> {
                        localisationService.getString(
                            StringKey.COMBINED_BETSLIPS_BONUSES_INFO_STATE_SUCCESS
                        )
                    }
                }
                // Weighted with fill = false, the text block is measured after the unweighted
                // trailing control and gets at most the width left over, so a long title cannot
                // push the control off the row.
                RenderBonusInfo(
                    TitleSubtitle.DataHeader(
                        jalvedorBonusItem.title,
                        subtitle
                    ),
                    jalvedorBonusItem.actionState,
                    Modifier.weight(1f, fill = false),
                )
                RenderActions(jalvedorBonusItem.actionState)
            }
            // Dividers go only between rows: with three items, after index 0 and 1 but not after
            // 2.
            if (index < list.size - 1) FortunaDivider()
        }
    } else {
        // With no bonuses, a single non-clickable placeholder shows the localised no-bonus title
        // and subtitle. Reset is passed only so the text takes text1; no trailing control is
        // drawn.
        RenderBonusInfo(
            TitleSubtitle.EmptyHeader(
                localisationService.getString(StringKey.COMBINED_BETSLIPS_BONUSES_NO_TITLE),
                localisationService.getString(
                    StringKey.COMBINED_BETSLIPS_BONUSES_NO_SUBTITLE
                )
            ), JalvedorAction.Reset
        )
    }
}

/**
 * This when has no else branch, so a new JalvedorAction case needs a branch here as well as in the
 * colour and subtitle choices in ResolveBonusesState.
 */
@Composable
private fun resolveItemTextColor(actionState: JalvedorAction) =
    when (actionState) {
        is JalvedorAction.Expand -> CombinedBetslipsTheme.colors.btnTextDirectBonusButton
        is JalvedorAction.Data -> CombinedBetslipsTheme.colors.text1
        is JalvedorAction.Refresh -> CombinedBetslipsTheme.colors.bgError
        is JalvedorAction.Hide -> CombinedBetslipsTheme.colors.text1
        is JalvedorAction.Reset -> CombinedBetslipsTheme.colors.text1
        is JalvedorAction.Show -> CombinedBetslipsTheme.colors.text1
    }
