/*
 * Turns Jalvedor domain data (the Jalvedor itself, balances, bonus detail responses, messages and
 * stake input data) into the UI state objects the Jalvedor screen renders. Every visible text
 * comes from the LocalisationService, and numbers go through NumberFormatter or CurrencyFormatter.
 * Each public map or build method stands alone: the caller passes the current domain values plus
 * callbacks, and the method wires those callbacks into lambdas on the returned state, so user
 * actions travel back to the caller instead of being handled here. The injected services and
 * defaultCurrency, resolved once at construction, are the only state the methods share. The CMS
 * part of AppConfiguration decides which alerts are hidden, which financial rows appear and
 * whether the advanced combination view is enabled.
 */
package fortuna.feature.jalvedor.presentation

import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.jalvedor.model.jalvedor.JalvedorMessage
import fortuna.core.jalvedor.model.jalvedor.JalvedorType
import fortuna.core.jalvedor.model.jalvedor.BonusFlowType
import fortuna.core.jalvedor.model.jalvedor.BonusState
import fortuna.core.jalvedor.model.jalvedor.EligibilityType
import fortuna.core.jalvedor.model.jalvedor.PaymentType
import fortuna.core.jalvedor.model.jalvedor.Product
import fortuna.core.jalvedor.ui.JalvedorLegState
import fortuna.core.jalvedor.ui.JalvedorMessageMode
import fortuna.core.jalvedor.ui.JalvedorMessagePagerState
import fortuna.core.jalvedor.ui.BonusButtonState
import fortuna.core.jalvedor.ui.BonusButtonStateHolder
import fortuna.core.jalvedor.ui.BonusButtonType
import fortuna.core.jalvedor.ui.BonusTab
import fortuna.core.jalvedor.ui.OddValueChanges
import fortuna.core.jalvedor.ui.StakeInputState
import fortuna.core.compose.ui.ods.ButtonState
import fortuna.core.compose.ui.ods.DropdownSelector
import fortuna.core.compose.ui.ods.SelectionButtonState
import fortuna.core.currency.domain.Currency
import fortuna.core.localisation.domain.StringKey
import fortuna.core.numberFormat.presentation.FractionDigits
import fortuna.core.ticket.data.PaymentKind
import fortuna.feature.jalvedor.ui.BonusDetailItem
import fortuna.feature.jalvedor.ui.JalvedorInfo

import melnotro.outcome.Balance
import melnotro.jalvedor.BalanceData
import app.jalvedor.data.BetGroup
import melnotro.jalvedor.Jalvedor
import melnotro.jalvedor.Bonus
import melnotro.jalvedor.BonusDetailResponse
import app.jalvedor.data.ConditionsData
import melnotro.jalvedor.Leg
import app.payment.BonusDetailState
import app.payment.CheckboxState
import app.payment.DetailCondition
import app.payment.FinancialSummary
import app.payment.FinancialSummaryRow
import app.payment.PaymentKindItemState
import app.payment.PaymentKindState
import app.payment.RetailState
import app.payment.Stake as StakeChange
import melnotro.jalvedor.state.JalvedorMessageButtonState
import melnotro.jalvedor.state.JalvedorMessageState
import melnotro.jalvedor.state.BonusItem
import melnotro.jalvedor.state.BonusTabState
import melnotro.jalvedor.state.BonusesState
import melnotro.jalvedor.state.CombinedJalvedorFooterState
import melnotro.jalvedor.state.JalvedorLegHeaderState as LegHeaderState
import app.jalvedor.ui.CombinationsGroup
import app.jalvedor.ui.CombinationsState
import app.jalvedor.ui.EmptyState
import melnotro.betslipui.ErrorRow
import app.jalvedor.ui.HeaderState
import app.jalvedor.ui.ListOfErrors
import app.jalvedor.ui.Shop58BonusesData
import app.jalvedor.ui.StakeData
import app.jalvedor.ui.PaymentMappingsKt.doubleOrZero
import app.jalvedor.ui.PaymentMappingsKt.intAsDoubleOrZero
import app.bitmap.IdResolver
import app.brand.BrandLoader
import app.config.AppConfiguration
import fortuna.core.compose.state.CurrencyTextFieldState
import fortuna.core.compose.state.RadioButtonState
import fortuna.core.compose.state.SwitchState
import fortuna.core.compose.state.TextFieldState
import app.currency.CurrencyFormatter
import melnotro.currency.CurrencyParser
import melnotro.format.NumberFormatter
import melnotro.icons.Icons
import melnotro.localisation.LocalisationService
import melnotro.localisation.StringRepository
import melnotro.prematchbetslip.DateFormatter
import melnotro.selection.SelectionItemState
import melnotro.text.tabTitle
import melnotro.ui.model.TextFieldData
import melnotro.unit.Dimension

import kotlinx.collections.immutable.toImmutableList

/**
 * brand and currencyParser are plain constructor parameters rather than properties, so they are
 * only used once, to compute defaultCurrency during construction.
 */
class JalvedorStateMapper(
    private val string: LocalisationService,
    private val translations: StringRepository,
    private val configuration: AppConfiguration,
    private val sportIconProvider: IdResolver,
    private val matchDateUseCase: DateFormatter,
    private val numberFormat: NumberFormatter,
    private val currencyFormat: CurrencyFormatter,
    brand: BrandLoader,
    currencyParser: CurrencyParser,
) {
    /**
     * Resolved once when the mapper is built and reused by formatUserCurrency whenever the balance
     * has no currency of its own. A null here still ends in Currency.DEFAULT there.
     */
    private val defaultCurrency = currencyParser.parse(brand.loadBrand().currency)


    companion object {
        // Statuses listed here are dropped in mapMessagePagerState whatever the CMS filteredAlerts
        // say, matched by exact string equality.
        private val hiddenMessageStatuses = listOf(
            "BONUS_MANAGER_FAILED",
        )

        // Marks a tab as selected only when it equals currentTab. mapBonusesState handles only
        // ACTIVE and SHOP in its when, so exactly one of the two tabs it builds is selected.
        private fun bonusTabState(
            currentTab: BonusTab,
            onTabSelected: (BonusTab) -> Unit,
            tab: BonusTab,
        ) = BonusTabState(
            tab,
            currentTab == tab,
            onTabSelected,
        )

    }

    /**
     * Converts one message into a pager page. The title key is built from the raw status, so
     * status ODDS_VALUE_CHANGED reads "ticket.cb.messages.status_ODDS_VALUE_CHANGED".
     */
    fun mapJalvedorMessage(
        message: JalvedorMessage,
        onRemoveClicked: (JalvedorMessage) -> Unit,
        onAcceptClicked: (JalvedorMessage) -> Unit,
    ): JalvedorMessageState {
        val title = string.getStringByKey("ticket.cb.messages.status_${message.status}")
        // Only severity ERROR gets the error mode; any other severity is shown as a warning.
        val mode = if (message.severity == JalvedorMessage.Severity.ERROR) JalvedorMessageMode.ERROR else JalvedorMessageMode.WARNING

        // Every page gets a remove button. It hands back the original message object, which the
        // caller can later pass in removedMessages to hide it.
        val removeButton = JalvedorMessageButtonState(
            string.getString(StringKey.BETSLIPCONTAINER_MESSAGE_REMOVE),
        ) { onRemoveClicked(message) }

        // Only ODDS_VALUE_CHANGED offers an accept action; for any other status the accept button
        // is null and only remove is shown.
        val acceptButton = if (message.status == "ODDS_VALUE_CHANGED") JalvedorMessageButtonState(
            string.getString(StringKey.BETSLIPCONTAINER_MESSAGE_ACCEPT),
        ) { onAcceptClicked(message) } else null

        return JalvedorMessageState(
            title,
            mode,
            acceptButton,
            removeButton,
        )
    }

    /**
     * Builds one BonusItem per shop entry from its shop58BonusesDataResponse. Missing name, id,
     * system name or price each become an empty string, so a bonus never drops out of the list for
     * missing fields.
     */
    private fun mapShopBonuses(
        shop58BonusesData: List<Shop58BonusesData>,
        onBonusDetailClicked: (String) -> Unit,
    ): List<BonusItem> {
        val items = shop58BonusesData.map { data ->
            val bonus = data.shop58BonusesDataResponse
            // "some_system_name" -> "Some system name"
            val systemName = bonus.systemName
                ?.replaceFirstChar { it.uppercase() }
                ?.replace("_", " ")
                ?: ""
            // The price is a whole number, formatted as an integer.
            val price = bonus.price?.let {
                // The price goes through formatInteger and is then inserted into the localised
                // buy-price template, so the template decides the wording around the number.
                string.getFormattedString(StringKey.COMBINED_BETSLIPS_BONUSES_BUY_BUY_PRICE, numberFormat.formatInteger(it))
            } ?: ""
            // Argument order is name, definition id, system name, price text and action state. The
            // detail callback forwards the id string that BonusItem passes to it.
            BonusItem(
                bonus.name ?: "",
                bonus.bonusDefinitionId ?: "",
                systemName,
                price,
                data.bonusActionState,
            ) { onBonusDetailClicked(it) }
        }
        // An empty input list gives an empty result.
        return if (items.isEmpty()) emptyList() else items
    }

    /**
     * Builds the message pager state. selectedIndex and isExpanded are passed through unchanged
     * and are not adjusted to the size of the filtered list.
     */
    fun mapMessagePagerState(
        messages: List<JalvedorMessage>,
        removedMessages: List<JalvedorMessage>,
        selectedIndex: Int,
        isExpanded: Boolean,
        onMessageRemoveClicked: (JalvedorMessage) -> Unit,
        onMessageAcceptClicked: (JalvedorMessage) -> Unit,
        onMessagePageRequested: (Int) -> Unit,
        onMessagePageChanged: (Int) -> Unit,
    ): JalvedorMessagePagerState {
        // Three filters run in order: CMS filteredAlerts, then hiddenMessageStatuses, then
        // removedMessages by equality. When cmsBetting or filteredAlerts is null, contains yields
        // null, and "!= true" keeps the message. For example, messages A (status X), B
        // (BONUS_MANAGER_FAILED) and C (already in removedMessages) leave only A.
        val filtered = messages.filter { msg -> configuration.cmsBetting?.filteredAlerts?.contains(msg.status) != true }.filter { msg -> hiddenMessageStatuses.none { hiddenMessageStatus -> msg.status == hiddenMessageStatus } }
        .filter { messageNotRemoved -> !removedMessages.contains(messageNotRemoved) }
        return JalvedorMessagePagerState(
            selectedIndex,
            isExpanded,
            filtered.map { messageToDisplay ->
                mapJalvedorMessage(
                    message = messageToDisplay,
                    onRemoveClicked = onMessageRemoveClicked,
                    onAcceptClicked = onMessageAcceptClicked,
                )
            }.toImmutableList(),
            onMessagePageRequested,
            onMessagePageChanged,
        )
    }

    /**
     * Gives the localised label for each bonus state. The when is exhaustive, so a new BonusState
     * value will not compile until it gets a branch here.
     */
    private fun bonusStateLabel(state: BonusState): String {
        return when (state) {
            BonusState.OFFERED -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_STATUS_OFFERED)
            BonusState.ACTIVE -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_STATUS_ACTIVE)
            BonusState.DEPOSITED -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_STATUS_DEPOSITED)
            BonusState.WAGERING -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_STATUS_WAGERING)
            BonusState.CANCELLED -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_STATUS_CANCELLED)
            BonusState.FINISHED -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_STATUS_FINISHED)
            BonusState.REWARD -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_STATUS_REWARD)
            BonusState.EXPIRED -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_STATUS_EXPIRED)
            BonusState.COMPLETED -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_STATUS_COMPLETED)
            BonusState.WAGERING_BE -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_STATUS_WAGERING_BE)
            BonusState.AVAILABLE -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_STATUS_AVAILABLE)
        }
    }

    /**
     * Gives the localised label for each bonus flow type. Like bonusStateLabel, it is exhaustive
     * and needs a new branch for any added type.
     */
    private fun bonusFlowTypeLabel(type: BonusFlowType): String {
        return when (type) {
            BonusFlowType.DIRECT_CASH -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_TYPE_DIRECT_CASH)
            BonusFlowType.BONUS_MONEY -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_TYPE_BONUS_MONEY)
            BonusFlowType.DEPOSIT_BONUS -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_TYPE_DEPOSIT_BONUS)
            BonusFlowType.RISK_FREE_BET -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_TYPE_RISK_FREE_BET)
            BonusFlowType.ODDS_MULTIPLIER -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_TYPE_ODDS_MULTIPLIER)
            BonusFlowType.RFB_WITH_DEPOSIT -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_TYPE_RFB_WITH_DEPOSIT)
            BonusFlowType.DEPOSIT_WITHOUT_WAGERING -> string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_TYPE_DEPOSIT_WITHOUT_WAGERING)
        }
    }

    /**
     * Builds the amount line of a payment kind item. A null jalvedor or stake becomes zero through
     * doubleOrZero. For example, CREDIT with stakeTotal 12.5 and code EUR gives "- " followed by
     * 12.5 formatted to two fraction digits, then " EUR".
     */
    private fun formatPaymentAmount(
        kind: PaymentKind,
        jalvedor: Jalvedor?,
        currencyCode: String,
    ): String {
        return when (kind) {
            PaymentKind.CREDIT -> {
                val stakeTotal = jalvedor?.stake?.stakeTotal
                "- ${numberFormat.formatAmount(doubleOrZero(stakeTotal), FractionDigits.TWO, true)} $currencyCode"
            }
            // Points are shown with no fraction digits and the localised points label in place of
            // a currency code.
            PaymentKind.POINTS -> {
                val stakeTotal = jalvedor?.stake?.loyaltyPointsStakeTotal
                "- ${numberFormat.formatAmount(doubleOrZero(stakeTotal), FractionDigits.ZERO, false)} ${string.getString(StringKey.COMBINED_BETSLIPS_STAKE_PAYMENT_TYPE_POINTS)}"
            }
            // UNSUPPORTED gives an empty amount line. mapPaymentKinds filters UNSUPPORTED out
            // before calling this, so this branch only keeps the when exhaustive.
            PaymentKind.UNSUPPORTED -> ""
        }
    }

    /**
     * Builds the stake input block: odd-change dropdown, payment type text, amount field and quick
     * amount buttons. Every user action is routed to the callbacks passed in.
     */
    fun mapStakeInput(
        stakeData: StakeData,
        onAmountChanged: (TextFieldData) -> Unit,
        onTapOutside: (String) -> Unit,
        user: Balance,
        onSelectionClicked: () -> Unit,
        currentOddChange: ChangesHandlingType,
        onOddChangeSelected: (ChangesHandlingType) -> Unit,
        onDoneClicked: () -> Unit,
    ): JalvedorItem.Stake {
        // The user's currency name labels the amount field. It falls back to the brand currency
        // when the user has none.
        val currencyCode = formatUserCurrency(user)
        val oddChanges = mapOddChanges(currentOddChange, onOddChangeSelected)
        val paymentTitle = string.getString(StringKey.COMBINED_BETSLIPS_STAKE_PAYMENT_TYPE_TITLE)
        val stakeLabel = string.getString(StringKey.COMBINED_BETSLIPS_STAKE_PAYMENT_AMOUNT)
        // The payment type text mirrors the selected kind: the currency name for CREDIT, the
        // points label for POINTS and the unsupported label otherwise.
        val paymentTypeValue = when (stakeData.selectedPaymentType) {
            PaymentKind.CREDIT -> formatUserCurrency(user)
            PaymentKind.POINTS -> string.getString(StringKey.COMBINED_BETSLIPS_STAKE_PAYMENT_TYPE_POINTS)
            PaymentKind.UNSUPPORTED -> string.getString(StringKey.BETSLIPCONTAINER_FOOTER_PAY_UNSUPPORTED)
        }
        // The field is seeded with the current text and, as second argument, the configured
        // defaultStake, or empty text when settings are missing. Each edit reports the new text
        // together with the result of stakeInputError.
        val stakeAmountState = CurrencyTextFieldState(
            stakeData.amount.text,
            stakeData.settingsData?.defaultStake ?: "",
            currencyCode,
            null,
        ) { text -> onAmountChanged(TextFieldData(text, stakeInputError(text))) }
        // Only the predefined amounts that are present produce buttons, in min, mid, max order.
        // With only min and max set, two buttons appear. Each button sends its formatted label,
        // not the raw setting, to onTapOutside.
        val quickAmountStates = listOfNotNull(
            stakeData.settingsData?.predefinedMin?.let { quickButtonState(formatQuickAmount(it), onTapOutside) },
            stakeData.settingsData?.predefinedMid?.let { quickButtonState(formatQuickAmount(it), onTapOutside) },
            stakeData.settingsData?.predefinedMax?.let { quickButtonState(formatQuickAmount(it), onTapOutside) },
        )

        // onSelectionClicked is wrapped in a new lambda, while onDoneClicked is passed as is.
        return JalvedorItem.Stake(
            StakeInputState(
                oddChanges,
                paymentTitle,
                stakeLabel,
                paymentTypeValue,
                stakeAmountState,
                quickAmountStates,
                { onSelectionClicked() },
                onDoneClicked,
            ),
        )
    }

    private fun stakeInputError(text: String): String? {
        return if (text.toDoubleOrNull() == null) {
            string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_INVALID_INPUT)
        } else {
            null
        }
    }

    /**
     * The click hands back the exact title string, so the receiver gets the formatted amount text.
     */
    private fun quickButtonState(
        value: String,
        onTapOutside: (String) -> Unit,
    ) = ButtonState(
        title = value,
        onClick = { onTapOutside(value) },
    )

    /**
     * Raw settings that fail to parse become zero. For example, "abc" is shown as 0 formatted with
     * two fraction digits.
     */
    private fun formatQuickAmount(raw: String): String = numberFormat.formatAmount(doubleOrZero(raw.toDoubleOrNull()), FractionDigits.TWO, true)

    /**
     * Builds the collapsible bonuses section with its ACTIVE and SHOP tabs. Only the selected
     * tab's items are mapped.
     */
    fun mapBonusesState(
        jalvedor: Jalvedor?,
        shop58BonusesData: List<Shop58BonusesData>,
        expanded: Boolean,
        bonusTabSelected: BonusTab,
        onBonusesClicked: (Boolean) -> Unit,
        onBonusTabSelected: (BonusTab) -> Unit,
        onBonusDetailClicked: (String) -> Unit,
        onActivateClicked: (bonusId: String, bonusName: String) -> Unit,
        onEligibleClicked: (bonusId: String, state: String) -> Unit,
    ): JalvedorItem.Bonuses {
        // The section title is uppercased after localisation, so translations are stored in normal
        // case.
        val title = string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_TITLE).uppercase()

        val tabs = listOf(
            bonusTabState(bonusTabSelected, onBonusTabSelected, BonusTab.ACTIVE),
            bonusTabState(bonusTabSelected, onBonusTabSelected, BonusTab.SHOP),
        )

        // The SHOP tab ignores the jalvedor, and the ACTIVE tab ignores shop58BonusesData.
        val items = when (bonusTabSelected) {
            BonusTab.ACTIVE -> mapActiveBonuses(
                jalvedor = jalvedor,
                onActivateClicked = onActivateClicked,
                onEligibleClicked = onEligibleClicked,
                onBonusDetailClicked = onBonusDetailClicked,
                )
            BonusTab.SHOP -> mapShopBonuses(shop58BonusesData, onBonusDetailClicked)
        }

        // The count argument covers both sources whatever the selected tab. For example, 2 shop
        // entries and 3 jalvedor bonuses give 5. A null jalvedor or bonus list counts as 0.
        return JalvedorItem.Bonuses(
            BonusesState(
                title,
                expanded,
                tabs,
                items,
                shop58BonusesData.size + (jalvedor?.bonuses?.size ?: 0),
                onBonusesClicked,
            ),
        )
    }

    /**
     * Titles for a Jalvedor with nothing in it, taken straight from localisation.
     */
    fun emptyJalvedorState(): EmptyState {
        return EmptyState(
                string.getString(StringKey.BETSLIPCONTAINER_CONTENT_EMPTYBETSLIP_TITLE),
                string.getString(StringKey.BETSLIPCONTAINER_CONTENT_EMPTYBETSLIP_SUBTITLE),
        )
    }

    /**
     * Wraps a ready-made error message with a retry button that calls onReload directly.
     */
    fun mapErrorState(
        message: String,
        onReload: () -> Unit,
    ): JalvedorScreenState.Error {
        return JalvedorScreenState.Error(
            message,
            ButtonState(
                title = string.getString(StringKey.BETSLIPCONTAINER_CONTENT_ERROR_RETRY),
                onClick = onReload,
            ),
        )
    }

    /**
     * Builds the footer pay button title from the user state and the stake.
     */
    fun buildPayFooter(
        user: Balance,
        jalvedor: Jalvedor?,
        stakeData: StakeData,
        isPrepare: Boolean,
        isPayAndBet: Boolean,
        onPay: () -> Unit,
    ): CombinedJalvedorFooterState {
        // Branch order matters: isPrepare wins even for an unknown user. Unknown asks the user to
        // log in, and a UserBalance gets the pay or pay-and-bet template filled with the amount.
        // Any other Balance gets an empty title.
        val title = when {
            isPrepare -> string.getString(StringKey.BETSLIPCONTAINER_FOOTER_PREPARE)
            user == Balance.Unknown -> string.getString(StringKey.BETSLIPCONTAINER_FOOTER_LOGGIN)
            user is Balance.UserBalance -> {
                if (isPayAndBet) {
                    string.getFormattedString(StringKey.BETSLIPCONTAINER_FOOTER_PAY_AND_BET, payAmountLabel(jalvedor, stakeData, user))
                } else {
                    string.getFormattedString(StringKey.BETSLIPCONTAINER_FOOTER_PAY, payAmountLabel(jalvedor, stakeData, user))
                }
            }
            else -> ""
        }
        // isPrepare is passed on as the second footer flag, next to the title.
        return CombinedJalvedorFooterState(title, isPrepare, onPay)
    }

    /**
     * Joins the amount and its unit with one space. CREDIT gives the two-digit stake total and the
     * currency name, and POINTS gives the whole-number points stake and the points pay label.
     * UNSUPPORTED joins two empty strings into a single space.
     */
    private fun payAmountLabel(
        jalvedor: Jalvedor?,
        stakeData: StakeData,
        balance: Balance.UserBalance,
    ): String {
        return "${formatStakeAmount(stakeData, jalvedor)} ${payButtonLabel(stakeData, balance)}"
    }

    /**
     * For CREDIT, the same user currency name as the stake field is used. The other kinds use
     * fixed footer labels.
     */
    private fun payButtonLabel(stakeData: StakeData, user: Balance): String {
        return when (stakeData.selectedPaymentType) {
            PaymentKind.CREDIT -> formatUserCurrency(user)
            PaymentKind.POINTS -> string.getString(StringKey.BETSLIPCONTAINER_FOOTER_PAY_POINTS)
            PaymentKind.UNSUPPORTED -> string.getString(StringKey.BETSLIPCONTAINER_FOOTER_PAY_UNSUPPORTED)
        }
    }

    /**
     * Reads the same totals as formatPaymentAmount but without the "- " prefix or a unit, which
     * payButtonLabel adds.
     */
    private fun formatStakeAmount(stakeData: StakeData, jalvedor: Jalvedor?): String = when (stakeData.selectedPaymentType) {
        PaymentKind.CREDIT -> {
            numberFormat.formatAmount(doubleOrZero(jalvedor?.stake?.stakeTotal), FractionDigits.TWO, true)
        }
        PaymentKind.POINTS -> {
            numberFormat.formatAmount(doubleOrZero(jalvedor?.stake?.loyaltyPointsStakeTotal), FractionDigits.ZERO, false)
        }
        PaymentKind.UNSUPPORTED -> ""
    }

    /**
     * Builds the bonus detail sheet: info rows, requirement sections, description and optional
     * OK/NOK buttons.
     */
    fun mapBonusDetail(
        bonusId: String,
        bonusDetailResponse: BonusDetailResponse,
        onBonusDetailOk: ((bonusId: String) -> Unit)?,
        onBonusDetailNok: (() -> Unit)?,
    ): BonusDetailState {
        // Turns the first outcome's multiplier into a percentage increase. For example, 1.25 gives
        // 1.25 * 100 - 100 = 25, shown with two fraction digits and " %". A null multiplier counts
        // as zero and gives -100.
        val amount = doubleOrZero(bonusDetailResponse.outcomes.firstOrNull()?.multiplier) * 100 - 100
        val amountFormatted = numberFormat.formatAmount(amount, FractionDigits.TWO, true)
        // A missing name gives an empty title rather than null.
        val title = bonusDetailResponse.name.orEmpty()

        // listOfNotNull drops the state and type rows when those fields are null, the price row
        // when price is null and the value row when there are no outcomes. The price is truncated
        // with toInt, so 49.9 shows as "49". Each condition block spreads in its Conditions entry
        // plus a Divider only when its list is non-empty, otherwise nothing. A condition counts as
        // eligible only when eligible is exactly true.
        val items = listOfNotNull(
            bonusDetailResponse.state?.let { state ->
                BonusDetailItem.Info(
                    withColon(string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_STATUS)),
                    bonusStateLabel(state),
                )
            },
            bonusDetailResponse.type?.let { type ->
                BonusDetailItem.Info(
                    withColon(string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_TYPE)),
                    bonusFlowTypeLabel(type),
                )
            },
            BonusDetailItem.Info(
                withColon(string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_BUY_PRICE)),
                string.getFormattedString(
                    StringKey.COMBINED_BETSLIPS_BONUSES_BUY_BUY_PRICE_VALUE,
                    bonusDetailResponse.price?.toInt()?.toString().orEmpty(),
                ),
            ).takeIf { bonusDetailResponse.price != null },
            BonusDetailItem.Info(
                withColon(string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_VALUE)),
                "$amountFormatted %",
            ).takeIf { bonusDetailResponse.outcomes.isNotEmpty() },
            BonusDetailItem.Title(string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_REQUIREMENTS)),
            BonusDetailItem.Divider,
            *(listOf<JalvedorInfo>(
                BonusDetailItem.Conditions(
                    string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_GENERAL),
                    bonusDetailResponse.conditions.map { condition -> DetailCondition(condition.eligible == true, conditionText(condition)) },
                ),
                BonusDetailItem.Divider,
            ).takeIf { bonusDetailResponse.conditions.isNotEmpty() }?.toTypedArray() ?: emptyArray()),
            *(listOf<JalvedorInfo>(
                BonusDetailItem.Conditions(
                    string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_SPORT),
                    bonusDetailResponse.offerConditions.map { condition -> DetailCondition(condition.eligible == true, conditionText(condition)) },
                ),
                BonusDetailItem.Divider,
            ).takeIf { bonusDetailResponse.offerConditions.isNotEmpty() }?.toTypedArray() ?: emptyArray()),
            BonusDetailItem.Description(
                string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_DESCRIPTION),
                bonusDetailResponse.description.orEmpty(),
            ),
            BonusDetailItem.Divider,
            BonusDetailItem.Title(string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_DETAIL_TERMS)),
        )

        // The NOK button exists only when a NOK callback is given, with its title uppercased.
        val nokButton = onBonusDetailNok?.let { onNok ->
            ButtonState(
                title = string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_DETAIL_BUTTON_NOK).uppercase(),
                onClick = { onNok() },
            )
        }

        // The OK button exists only when an OK callback is given, and it reports the bonusId
        // passed to this method, not one from the response.
        val okButton = onBonusDetailOk?.let { onOk ->
            ButtonState(
                title = string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_DETAIL_BUTTON_OK).uppercase(),
                onClick = { onOk(bonusId) },
            )
        }

        return BonusDetailState(
            title,
            items,
            nokButton,
            okButton,
        )
    }

    /**
     * Builds the combination (system) stakes table, its tab titles and the list of error rows.
     */
    fun mapCombinations(
        jalvedor: Jalvedor?,
        currentCombinationTab: Int,
        combinationChange: JalvedorViewModel.LocalCombinationChange?,
        onMaxicombiTabSelected: (Int) -> Unit,
        onCheckboxClicked: (Boolean, Int) -> Unit,
        onStakeChange: (StakeChange) -> Unit,
        onErrorsClicked: (ListOfErrors) -> Unit,
    ): JalvedorItem.Combinations {
        // Total number of systems, used as the denominator in each row's position label.
        val size = jalvedor?.stake?.combi?.systems?.size ?: 0
        // Each system gets a label such as "3/5" for the third of five. Stake edits report the
        // list position as the index, while combination.index is passed separately into the group.
        // Both stake fields start from the stake's toString text.
        val combinations = jalvedor?.stake?.combi?.systems.orEmpty().mapIndexed { index, combination ->
            val position = "${index + 1}/$size"
            CombinationsGroup(
                position,
                combination.activeCombinationsCount.toString(),
                combination.enabled,
                combination.index,
                combination.activeCombinationsCount,
                combination.systemStake.stake,
                combination.combinationStake.stake,
                TextFieldState(
                    combination.systemStake.stake.toString(),
                    null,
                ) { value -> onStakeChange(StakeChange.System(combinationChange, index, value)) },
                TextFieldState(
                    combination.combinationStake.stake.toString(),
                    null,
                ) { value -> onStakeChange(StakeChange.Combination(combinationChange, index, value)) },
            )
        }

        // Titles of the basic and advanced tabs, passed through tabTitle with an unspecified
        // dimension.
        val tab1 = string.getString(StringKey.BETSLIPCONTAINER_CONTENT_TAB_BASIC)
        val tab2 = string.getString(StringKey.BETSLIPCONTAINER_CONTENT_TAB_ADVANCED)
        val groupColumn = string.getString(StringKey.BETSLIPCONATINER_CONTENT_COMBINATIONS_GROUP)
        val combinationColumn = string.getString(StringKey.BETSLIPCONATINER_CONTENT_COMBINATIONS_COMBINATION)

        // One row per roster error: the count and its plural word separated by two spaces, then
        // the win range. The plural form uses 0 when count is null, and missing from or to values
        // are formatted as 0.0.
        val listOfErrors = jalvedor?.roster?.errors.orEmpty().map {
            ErrorRow(
                "${it.count}  ${string.getPluralString(StringKey.BETSLIPCONTAINER_ERRORS_PLURAL_NEW_DESIGN, it.count ?: 0)}",
                numberFormat.formatAmount(it.from ?: 0.0, FractionDigits.TWO, true),
                numberFormat.formatAmount(it.to ?: 0.0, FractionDigits.TWO, true),
            )
        }.let { errorRows ->
            ListOfErrors(
                listOf(
                    string.getString(StringKey.BETSLIPCONTAINER_ERRORS),
                    string.getString(StringKey.BETSLIPCONTAINER_WIN_FROM),
                    string.getString(StringKey.BETSLIPCONTAINER_WIN_TO),
                ),
                errorRows,
                string.getString(StringKey.BETSLIPCONTAINER_LIST_ERRORS)
            )
        }

        // The advanced view flag is false when the CMS betting config is missing.
        return JalvedorItem.Combinations(
            CombinationsState(
                currentCombinationTab,
                combinations,
                tabTitle(tab1, Dimension.unspecified),
                tabTitle(tab2, Dimension.unspecified),
                groupColumn,
                combinationColumn,
                configuration.cmsBetting?.hasCombiStakesAdvancedView ?: false,
                listOfErrors,
                onMaxicombiTabSelected,
                onCheckboxClicked,
                onStakeChange,
                onErrorsClicked,
            ),
        )
    }

    /**
     * Appends a colon to a label, e.g. "Status" becomes "Status:".
     */
    private fun withColon(str: String) = "$str:"

    /**
     * Builds a condition line from two localisation lookups and the raw values. For example, key
     * minOdds, operator gte and values [1.5, 2] give the "key.minOdds" text, a space, the
     * "key.gte" text, a space, then "1.5, 2".
     */
    private fun conditionText(condition: ConditionsData): String {
        val key = (condition.key ?: "")
        val operator = (condition.operator ?: "")
        val value = condition.value.joinToString(", ")

        return string.getStringByKey("key.$key") + " " +
                string.getStringByKey("key.$operator") + " " +
                value
    }

    /**
     * Picks the control shown for a bonus from its eligibility type. A null bonus or null
     * eligibility type shows no control.
     */
    private fun mapEligibilityState(
        bonus: Bonus?,
        onActivateClicked: (bonusId: String, bonusName: String) -> Unit,
        onEligibleClicked: (bonusId: String, state: String) -> Unit,
    ): BonusButtonStateHolder = when (bonus?.eligibilityType) {
        null -> BonusButtonStateHolder.None
        // An offered bonus gets an info button that asks to activate it by definition id and name.
        EligibilityType.OFFERED -> BonusButtonStateHolder.Button(
            BonusButtonState.Info(
                string.getString(StringKey.COMBINED_BETSLIPS_BONUSES_BUTTON_SEEBONUS),
                BonusButtonType.INFO,
            ) { onActivateClicked(bonus?.bonusDefinitionId.orEmpty(), bonus?.bonusName.orEmpty()) },
        )
        // ELIGIBLE and ELIGIBLE_CHOSEN flip into each other: clicking sends the opposite state's
        // enum name to onEligibleClicked. The first Toggle flag is false for ELIGIBLE and true for
        // ELIGIBLE_CHOSEN.
        EligibilityType.ELIGIBLE -> BonusButtonStateHolder.Button(
            BonusButtonState.Toggle(false, true) { _, _ ->
                onEligibleClicked(bonus?.bonusDefinitionId.orEmpty(), EligibilityType.ELIGIBLE_CHOSEN.name)
            },
        )
        EligibilityType.ELIGIBLE_CHOSEN -> BonusButtonStateHolder.Button(
            BonusButtonState.Toggle(true, true) { _, _ ->
                onEligibleClicked(bonus?.bonusDefinitionId.orEmpty(), EligibilityType.ELIGIBLE.name)
            },
        )
        // Forbidden and not-eligible bonuses get toggles with both flags false and a click handler
        // that does nothing.
        EligibilityType.ELIGIBLE_FORBIDDEN -> BonusButtonStateHolder.Button(
            BonusButtonState.Toggle(false, false) { _, _ -> },
        )
        EligibilityType.NOT_ELIGIBLE -> BonusButtonStateHolder.Button(
            BonusButtonState.Toggle(false, false) { _, _ -> },
        )
    }

    /**
     * Uses the logged-in user's currency, then the brand default, then Currency.DEFAULT, and
     * returns its name from CurrencyFormatter.
     */
    fun formatUserCurrency(user: Balance): String {
        val currency = when (user) {
            is Balance.UserBalance -> user.currency ?: defaultCurrency
            else -> defaultCurrency
        }
        return currencyFormat.currencyName(currency ?: Currency.DEFAULT)
    }

    /**
     * Builds the financial summary rows, the retail switch and the championship checkbox.
     */
    fun mapFinancialSummary(
        jalvedor: Jalvedor?,
        retailMode: Boolean,
        forChampinchip: Boolean,
        onRetailSwitchClicked: (Boolean) -> Unit,
        onChampionchipClicked: (Boolean) -> Unit,
    ): JalvedorItem.Financials {
        // CMS row setting: -1 never, 0 when the value is positive, 1 always,
        // 2 when the value and the handling fee rate are positive, 3 when the value and the tax are positive
        fun isRowVisible(feeRate: Double, taxAmount: Double, setting: Int, value: Double): Boolean = when (setting) {
            -1 -> false
            // Setting 0 hides zero and negative values, so a stake total of 0.0 disappears.
            0 -> value > 0.0
            1 -> true
            // For example, setting 2 with value 3.0 but fee rate 0.0 is hidden.
            2 -> value > 0.0 && feeRate > 0.0
            // For example, setting 3 with value 3.0 and tax 1.2 is shown.
            3 -> value > 0.0 && taxAmount > 0.0
            else -> false
        }

        // Null when the CMS betting or financial config is missing. Each row then falls back to
        // setting 0.
        val cmsFinancial = configuration.cmsBetting?.financial

        // Amounts here carry the jalvedor's own currency name, not the user's currency from
        // formatUserCurrency. A missing currency leaves an empty suffix.
        val currency = jalvedor?.currency?.getName(translations).orEmpty()

        // Every missing amount here becomes 0.0 before formatting, so the rows never show blank
        // numbers for them.
        val netWinFn = numberFormat.formatAmount(jalvedor?.potentialPayoutDetails?.winNet ?: 0.0, FractionDigits.TWO, false)
        val winFn = numberFormat.formatAmount(jalvedor?.potentialPayoutDetails?.winGross ?: 0.0, FractionDigits.TWO, false)
        // bonusAmount and winAlt stay raw doubles and are printed with Kotlin's toString in their
        // rows, e.g. 5.0 appears as "5.0", not through the number formatter.
        val bonusAmount = jalvedor?.bonusesSummary?.bonusAmount ?: 0.0
        val winAlt = jalvedor?.potentialPayoutDetails?.winAlt ?: 0.0
        val stakeTotalFn = numberFormat.formatAmount(jalvedor?.stake?.stakeTotal ?: 0.0, FractionDigits.TWO, false)
        val netStakeFn = numberFormat.formatAmount(jalvedor?.stake?.netStake ?: 0.0, FractionDigits.TWO, false)
        // The fee rate and tax amount feed every row's visibility check, but only settings 2 and 3
        // read them.
        val handlingFeeRateF = jalvedor?.handlingFee?.feeRate ?: 0.0
        val taxF = jalvedor?.potentialPayoutDetails?.tax?.amount ?: 0.0
        val totalOddFn = numberFormat.formatAmount(doubleOrZero(jalvedor?.totalOdds), FractionDigits.TWO, false)
        val loyaltyPointsStake = numberFormat.formatAmount(doubleOrZero(jalvedor?.stake?.loyaltyPointsStakeTotal), FractionDigits.ZERO, false)

        // Rows stay in this fixed order, and filter keeps only the visible ones. A missing CMS
        // financial config counts as setting 0, i.e. shown when the value is positive. The loyalty
        // points stake row also needs the jalvedor paid in loyalty points. The winning row's
        // visibility checks the gross win without the bonus, so a bonus alone never makes it
        // visible under setting 0.
        val visibleRowsFn = listOf(
            FinancialSummaryRow(
                title = string.getString(StringKey.BETSLIPCONTAINER_CONTENT_FINANCIAL_TOTAL_ODD),
                value = totalOddFn,
                isVisible = isRowVisible(handlingFeeRateF, taxF, cmsFinancial?.totalOdds ?: 0, doubleOrZero(jalvedor?.totalOdds)),
                isHighlighted = true,
            ),
            FinancialSummaryRow(
                title = string.getString(StringKey.BETSLIPCONTAINER_CONTENT_FINANCIAL_STAKE_TOTAL),
                value = "$stakeTotalFn $currency",
                isVisible = isRowVisible(handlingFeeRateF, taxF, cmsFinancial?.stakeTotal ?: 0, doubleOrZero(jalvedor?.stake?.stakeTotal)),
            ),
            FinancialSummaryRow(
                title = string.getString(StringKey.BETSLIPCONTAINER_CONTENT_FINANCIAL_LOYALTY_POINTS_GAINED),
                value = "+ ${jalvedor?.loyaltyPointsGained}",
                isVisible = isRowVisible(handlingFeeRateF, taxF, cmsFinancial?.loyaltyPointsGained ?: 0, intAsDoubleOrZero(jalvedor?.loyaltyPointsGained)),
            ),
            FinancialSummaryRow(
                title = string.getString(StringKey.BETSLIPCONTAINER_CONTENT_FINANCIAL_LOYALTY_POINTS_STAKE),
                value = loyaltyPointsStake,
                isVisible = isRowVisible(handlingFeeRateF, taxF, cmsFinancial?.loyaltyPointsStake ?: 0, doubleOrZero(jalvedor?.stake?.loyaltyPointsStakeTotal)) && jalvedor?.paymentType == PaymentType.LOYALTY_POINTS.name,
            ),
            FinancialSummaryRow(
                title = string.getString(StringKey.BETSLIPCONTAINER_CONTENT_FINANCIAL_HANDLING_FEE),
                value = "${jalvedor?.handlingFee?.amount}",
                isVisible = isRowVisible(handlingFeeRateF, taxF, cmsFinancial?.handlingFee ?: 0, doubleOrZero(jalvedor?.handlingFee?.amount)),
            ),
            FinancialSummaryRow(
                title = string.getString(StringKey.BETSLIPCONTAINER_CONTENT_FINANCIAL_TAX_COEFFICIENT),
                value = "${jalvedor?.payinTax?.coefficient}",
                isVisible = isRowVisible(handlingFeeRateF, taxF, cmsFinancial?.payinTaxCoefficient ?: 0, doubleOrZero(jalvedor?.payinTax?.coefficient)),
            ),
            FinancialSummaryRow(
                title = string.getString(StringKey.BETSLIPCONTAINER_CONTENT_FINANCIAL_NET_STAKE),
                value = "$netStakeFn $currency",
                isVisible = isRowVisible(handlingFeeRateF, taxF, cmsFinancial?.netStake ?: 0, jalvedor?.stake?.netStake ?: 0.0),
            ),
            FinancialSummaryRow(
                title = string.getString(StringKey.BETSLIPCONTAINER_CONTENT_FINANCIAL_BONUS),
                value = "$bonusAmount",
                isVisible = isRowVisible(handlingFeeRateF, taxF, cmsFinancial?.bonus ?: 0, jalvedor?.bonusesSummary?.bonusAmount ?: 0.0),
            ),
            FinancialSummaryRow(
                title = string.getString(StringKey.BETSLIPCONTAINER_CONTENT_FINANCIAL_WINNING),
                value = "$winFn $currency",
                isVisible = isRowVisible(handlingFeeRateF, taxF, cmsFinancial?.winning ?: 0, jalvedor?.potentialPayoutDetails?.winGrossWithoutBonus ?: 0.0),
            ),
            FinancialSummaryRow(
                title = string.getString(StringKey.BETSLIPCONTAINER_CONTENT_FINANCIAL_TAX_AMOUNT),
                value = "$taxF $currency",
                isVisible = isRowVisible(handlingFeeRateF, taxF, cmsFinancial?.taxAmount ?: 0, jalvedor?.potentialPayoutDetails?.tax?.amount ?: 0.0),
            ),
            FinancialSummaryRow(
                title = string.getString(StringKey.BETSLIPCONTAINER_CONTENT_FINANCIAL_SECOND_WIN),
                value = "$winAlt $currency",
                isVisible = isRowVisible(handlingFeeRateF, taxF, cmsFinancial?.secondwin ?: 0, jalvedor?.potentialPayoutDetails?.winAlt ?: 0.0),
            ),
            FinancialSummaryRow(
                title = string.getString(StringKey.BETSLIPCONTAINER_CONTENT_FINANCIAL_NET_WIN),
                value = "$netWinFn $currency",
                isVisible = isRowVisible(handlingFeeRateF, taxF, cmsFinancial?.netwin ?: 0, jalvedor?.potentialPayoutDetails?.winNet ?: 0.0),
                isHighlighted = true,
            )
        ).filter { it.isVisible }

        // The retail switch reflects retailMode; its second flag is fixed to true.
        val retailState = RetailState(
            string.getString(StringKey.BETSLIPCONTAINER_RETAIL_SWITCHER),
            SwitchState(
                retailMode,
                true,
                onRetailSwitchClicked,
            )
        )
        // The checkbox shows forChampinchip and reports clicks to onChampionchipClicked.
        val checkbox = CheckboxState(
            string.getString(StringKey.BETSLIPCONTAINER_CONTENT_FINANCIAL_APPLY_FOR_CHAMPIONSHIP),
            forChampinchip,
            onChampionchipClicked,
        )

        // The summary title is a fixed literal, not a localised string.
        return JalvedorItem.Financials(
            FinancialSummary(
                "Financials", visibleRowsFn,
                retailState,
                checkbox,
            )
        )
    }

    /**
     * Builds the header with the type selection button.
     */
    fun mapJalvedorTypeSelection(
        jalvedor: Jalvedor?,
        legVisibilityMode: LegVisibilityMode,
        selectType: (JalvedorType) -> Unit,
        onChangeLegVisibility: () -> Unit,
        onDeleteClicked: () -> Unit,
        onSettingsClicked: () -> Unit,
        onSelection: (SelectionButtonState) -> Unit,
    ): HeaderState {
        // The selection title is localised, while each item's label comes from a template filled
        // with the type's enum name.
        val title = string.getString(StringKey.BETSLIPCONTAINER_JALVEDOR_TYPE_TITLE)
        // One radio item per available type, checked when it equals the current jalvedorType.
        // Clicking it calls selectType with that type.
        val items = jalvedor?.availableJalvedorTypes?.map { type ->
            SelectionItemState(
                string.getStringWithValue(StringKey.BETSLIPCONTAINER_JALVEDOR_TYPE, type.name),
                RadioButtonState(type == jalvedor.jalvedorType),
            ) { selectType(type) }
        }

        val state = SelectionButtonState(
            title,
            (items ?: emptyList()).toImmutableList(),
        )

        // The button is shown only when at least one type is available. A null jalvedor or null
        // list hides it.
        val buttonVisibility = !jalvedor?.availableJalvedorTypes.isNullOrEmpty()

        // The click handler captures the state built just above, before the copy, and passes it to
        // onSelection.
        val buttonState = state.copy(
            onClicked = { onSelection(state) },
        )

        return HeaderState(
            buttonVisibility,
            buttonState,
            legVisibilityMode,
            onDeleteClicked,
            onSettingsClicked,
            onChangeLegVisibility
        )
    }

    /**
     * Builds the odd-change dropdown and marks the current option.
     */
    private fun mapOddChanges(
        currentChange: ChangesHandlingType,
        onOddChangeSelected: (ChangesHandlingType) -> Unit,
    ): OddValueChanges.State {
        // NONE and IGNORE both show as manual. The dropdown offers only TOLERATE, UPWARD and NONE,
        // so choosing manual sends NONE even when IGNORE was the current value.
        val currentOption = when (currentChange) {
            ChangesHandlingType.NONE -> StringKey.COMBINED_BETSLIPS_SETTINGS_ODDCHANGES_MANUAL
            ChangesHandlingType.IGNORE -> StringKey.COMBINED_BETSLIPS_SETTINGS_ODDCHANGES_MANUAL
            ChangesHandlingType.UPWARD -> StringKey.COMBINED_BETSLIPS_SETTINGS_ODDCHANGES_RISING
            ChangesHandlingType.TOLERATE -> StringKey.COMBINED_BETSLIPS_SETTINGS_ODDCHANGES_ACCEPT
        }
        // An item is selected by comparing string keys, so with IGNORE current the manual item is
        // marked.
        return OddValueChanges.State(
            DropdownSelector.DropdownGroup(
                string.getString(currentOption),
                listOf(
                    DropdownSelector.DropdownItem(
                        string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_ODDCHANGES_ACCEPT),
                        { onOddChangeSelected(ChangesHandlingType.TOLERATE) },
                        currentOption == StringKey.COMBINED_BETSLIPS_SETTINGS_ODDCHANGES_ACCEPT,
                    ),
                    DropdownSelector.DropdownItem(
                        string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_ODDCHANGES_RISING),
                        { onOddChangeSelected(ChangesHandlingType.UPWARD) },
                        currentOption == StringKey.COMBINED_BETSLIPS_SETTINGS_ODDCHANGES_RISING,
                    ),
                    DropdownSelector.DropdownItem(
                        string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_ODDCHANGES_MANUAL),
                        { onOddChangeSelected(ChangesHandlingType.NONE) },
                        currentOption == StringKey.COMBINED_BETSLIPS_SETTINGS_ODDCHANGES_MANUAL,
                    ),
                ).toImmutableList(),
            ),
        )
    }

    /**
     * Flattens the Jalvedor's legs into list items, adding group headers or group controls
     * depending on the Jalvedor type.
     */
    fun mapLegs(
        jalvedor: Jalvedor?,
        legVisibilityMode: LegVisibilityMode,
        onLegFixClicked: (Jalvedor?, Leg) -> Unit,
        onLegDropdownItemClicked: (String, Leg) -> Unit,
        onLegCloseClicked: (Leg) -> Unit,
        onLegDropdownClicked: (SelectionButtonState) -> Unit,
    ): List<JalvedorItem> {
        // A null group name gives no header. The singular text is used only for exactly one leg.
        // The odds text is the sum of the legs' odds with missing odds skipped, e.g. 1.5 and 2.0
        // give 3.5.
        fun buildLegGroupHeader(groupName: String?, legs: List<Leg>): JalvedorItem.Header2? {
            if (groupName == null) return null
            val selectionsText = if (legs.size == 1) {
                string.getFormattedString(StringKey.BETSLIPCONTAINER_LEG_HEADER_SELECTION_SINGULAR, legs.size.toString())
            } else {
                string.getFormattedString(StringKey.BETSLIPCONTAINER_LEG_HEADER_SELECTION_PLURAL, legs.size.toString())
            }
            val oddsText = string.getFormattedString(
                StringKey.BETSLIPCONTAINER_LEG_HEADER_ODDS,
                numberFormat.formatAmount(legs.mapNotNull { it.selection?.selection?.odds }.sum(), FractionDigits.TWO, true),
            )
            return JalvedorItem.Header2(LegHeaderState(groupName, selectionsText, oddsText))
        }

        // Builds one leg row. group is non-null only when the caller found the leg's BetGroup, and
        // that decides whether a group control appears.
        fun buildLegState(leg: Leg, group: BetGroup?): JalvedorItem.Leg {
            // A leg without an id gets "-1" as its id text.
            val id = (leg.legId ?: -1).toString()
            val date = matchDateUseCase.format(leg.selection?.fixture?.startTime)
            val name = leg.selection?.fixture?.name ?: ""
            val odds = leg.selection?.selection?.odds?.let { numberFormat.formatAmount(it, FractionDigits.TWO, true) } ?: ""
            val oddsState = JalvedorLegState.Odds(odds, JalvedorLegState.OddsAnimation.NONE)
            // The market caption is left out when the market name contains "&". Those parts appear
            // in marketParts instead, so in collapsed mode such a market shows no caption at all.
            // The sport/tournament caption needs expanded mode and both names non-blank, and the
            // note caption needs expanded mode.
            val infoLines = listOfNotNull(
                leg.selection?.market?.name
                    ?.takeIf { !it.contains("&") }
                    ?.let { JalvedorLegState.Caption(null, "$it: ${leg.selection?.selection?.name}") },
                leg.selection
                    ?.takeIf { legVisibilityMode == LegVisibilityMode.EXPANDED }
                    ?.let { selection ->
                        val sportName = selection.sport?.name ?: ""
                        val tournamentName = selection.tournament?.name ?: ""
                        if (!sportName.isBlank() && !tournamentName.isBlank()) {
                            JalvedorLegState.Caption(null, "$sportName / $tournamentName")
                        } else {
                            null
                        }
                    },
                leg.selection?.market?.note
                    ?.takeIf { legVisibilityMode == LegVisibilityMode.EXPANDED }
                    ?.let { JalvedorLegState.Caption(Icons.note, it) },
            )
            // A market name joined with "&" is shown as separate parts in the expanded mode
            val marketParts = leg.selection?.market?.name
                ?.let { Regex("&").split(it) }
                ?.takeIf { legVisibilityMode == LegVisibilityMode.EXPANDED }
                ?.takeIf { it.size > 1 }
                ?.map { it.trim() }
                ?.map { JalvedorLegState.PellaDexCaption(it) }
                ?: emptyList()
            // The icon is resolved from the sport id as text; a missing sport passes null.
            val sportIcon = sportIconProvider.resolveId(leg.selection?.sport?.sportId?.toString())
            // LIVE legs get the Live tag with empty text, all others the default tag.
            val tag = if (leg.product == Product.LIVE) JalvedorLegState.LegMode.Live("") else JalvedorLegState.LegMode.Default.INSTANCE
            // No group means no control. LEG_COMBI shows a Fix toggle on when the group's banker
            // is true. Other types show a dropdown of availableGroups, marking the leg's current
            // groupName and reporting the picked name with the leg.
            val groupState = when {
                group == null -> null
                jalvedor?.jalvedorType == JalvedorType.LEG_COMBI -> JalvedorLegState.DropDownState.Fix(
                    string.getString(StringKey.BETSLIPCONTAINER_CONTENT_GROUPS_FIX),
                    group.banker == true,
                ) { onLegFixClicked(jalvedor, leg) }
                else -> JalvedorLegState.DropDownState.Dropdown(leg.groupName ?: "") {
                    onLegDropdownClicked(
                        SelectionButtonState(
                            leg.groupName ?: "",
                            (jalvedor?.availableGroups ?: emptyList()).map { groupName ->
                                SelectionItemState(
                                    groupName,
                                    RadioButtonState(groupName == leg.groupName),
                                ) { onLegDropdownItemClicked(groupName, leg) }
                            },
                        )
                    )
                }
            }
            return JalvedorItem.Leg(
                JalvedorLegState(
                    id,
                    date,
                    oddsState,
                    sportIcon,
                    name,
                    infoLines,
                    marketParts,
                    tag,
                    groupState,
                ) { onLegCloseClicked(leg) },
            )
        }

        // Three layouts. LEG_COMBI keeps the jalvedor's leg order and looks each leg's group up by
        // name. Otherwise, non-empty groups supply the legs in map order with no headers.
        // Otherwise, legs are grouped by groupName under generated headers.
        return if (jalvedor?.jalvedorType == JalvedorType.LEG_COMBI) {
            // Legs keep their jalvedor order. A leg whose groupName has no entry in groups gets no
            // group control.
            jalvedor.legs?.map { leg ->
                val group = jalvedor.groups?.get(leg.groupName.orEmpty())
                buildLegState(leg, group)
            }.orEmpty()
        } else {
            // Only this branch reads legs from group.legs; jalvedor.legs is ignored while any group
            // exists.
            if (jalvedor?.groups?.values.isNullOrEmpty().not()) {
                // Legs come out group by group, in the order the groups map yields its values.
                jalvedor?.groups?.values.orEmpty().flatMap { group ->
                    group.legs.orEmpty().map { leg ->
                        buildLegState(leg, group)
                    }
                }
            } else {
                // Legs are grouped by groupName and the groups sorted by name, with the null name
                // first and without a header. For example, groups B, A and none give the ungrouped
                // legs, then header A with its legs, then header B with its legs.
                jalvedor?.legs.orEmpty()
                    .groupBy { leg -> leg.groupName }
                    .toList()
                    .sortedBy { it.first }
                    .flatMap { (gname, glegs) ->
                        listOfNotNull(
                            buildLegGroupHeader(gname, glegs),
                        ) + glegs.map { leg ->
                            buildLegState(leg, null)
                        }
                    }
            }
        }
    }

    /**
     * Builds the payment kind picker from the methods the jalvedor config allows.
     */
    fun mapPaymentKinds(
        jalvedor: Jalvedor?,
        balanceData: BalanceData?,
        user: Balance,
        currentPaymentType: PaymentKind,
        onPaymentTypeChanged: (PaymentKind) -> Unit,
        onPaymentTypeSelected: (PaymentKind) -> Unit,
    ): PaymentKindState {
        val currencyCode = formatUserCurrency(user)
        val title = string.getString(StringKey.COMBINED_BETSLIPS_STAKE_PAYMENT_TYPE_TITLE)
        // For example, "ACCOUNT, CASH, LOYALTY_POINTS" maps to CREDIT, UNSUPPORTED, POINTS and is
        // filtered to CREDIT, POINTS. Duplicates are kept, and a null config gives no items.
        val kinds = toPaymentKinds(jalvedor?.config?.paymentMethodsAllowed?.value).filter { it != PaymentKind.UNSUPPORTED }
        val items = kinds.map { kind ->
            val label = when (kind) {
                PaymentKind.CREDIT -> string.getString(StringKey.COMBINED_BETSLIPS_STAKE_PAYMENT_TYPE_BALANCE_ACCOUNT)
                PaymentKind.POINTS -> string.getString(StringKey.COMBINED_BETSLIPS_STAKE_PAYMENT_TYPE_BALANCE_POINTS)
                PaymentKind.UNSUPPORTED -> ""
            }
            // Without balance data the balance label is null, and the item shows no balance line.
            val balanceLabel = balanceData?.let { data ->
                when (kind) {
                    PaymentKind.CREDIT -> {
                        // A null balances list or one without an ACCOUNT entry falls back to
                        // zero.
                        val value = numberFormat.formatAmount(
                            doubleOrZero(data.balances?.firstOrNull { it.key == PaymentType.ACCOUNT }?.amount),
                            FractionDigits.ZERO,
                            false,
                        )
                        string.getFormattedString(StringKey.COMBINED_BETSLIPS_STAKE_PAYMENT_TYPE_BALANCE_TITLE, value, currencyCode)
                    }
                    PaymentKind.POINTS -> {
                        // Same rule for points: a missing LOYALTY_POINTS entry falls back to
                        // zero.
                        val value = numberFormat.formatAmount(
                            doubleOrZero(data.balances?.firstOrNull { it.key == PaymentType.LOYALTY_POINTS }?.amount),
                            FractionDigits.ZERO,
                            false,
                        )
                        string.getFormattedString(StringKey.COMBINED_BETSLIPS_STAKE_PAYMENT_TYPE_BALANCE_TITLE, value, string.getString(StringKey.COMBINED_BETSLIPS_STAKE_PAYMENT_TYPE_POINTS))
                    }
                    PaymentKind.UNSUPPORTED -> ""
                }
            }
            // Shows how much the current stake would take from this kind.
            val amountLabel = formatPaymentAmount(kind, jalvedor, currencyCode)

            // The item is selected when it equals currentPaymentType, and clicking it only reports
            // the choice through onPaymentTypeSelected.
            PaymentKindItemState(
                label,
                balanceLabel,
                amountLabel,
                currentPaymentType == kind,
            ) { onPaymentTypeSelected(kind) }
        }
        // Confirm sends currentPaymentType as it was when this state was mapped, so the state must
        // be re-mapped after a selection for confirm to send the new kind.
        val confirmButton = ButtonState(
            title = string.getString(StringKey.COMBINED_BETSLIPS_STAKE_PAYMENT_CONFIRM),
            onClick = { onPaymentTypeChanged(currentPaymentType) },
        )

        // The second PaymentKindState argument is left null.
        return PaymentKindState(
            title,
            null,
            items,
            confirmButton,
        )
    }

    /**
     * Builds the ACTIVE tab items from the jalvedor's bonuses. A null jalvedor or null bonus list
     * gives an empty list.
     */
    private fun mapActiveBonuses(
        jalvedor: Jalvedor?,
        onActivateClicked: (bonusId: String, bonusName: String) -> Unit,
        onEligibleClicked: (bonusId: String, state: String) -> Unit,
        onBonusDetailClicked: (String) -> Unit,
    ): List<BonusItem> {
        // The definition id fills both of the first two slots and the bonus name the third. The
        // action text key is the action-state key identifier, a dot, then the eligibility name,
        // e.g. ending in ".ELIGIBLE".
        val items = jalvedor?.bonuses?.map { bonus ->
            BonusItem(
                bonus.bonusDefinitionId ?: "",
                bonus.bonusDefinitionId ?: "",
                bonus.bonusName ?: "",
                string.getStringByKey("${StringKey.COMBINED_BETSLIPS_BONUSES_ACTION_STATE.identifier}.${bonus.eligibilityType?.name ?: ""}"),
                mapEligibilityState(bonus, onActivateClicked, onEligibleClicked),
                onBonusDetailClicked,
            )
        } ?: emptyList()
        // An empty mapped list comes back as an empty list.
        return if (items.isEmpty()) emptyList() else items
    }

    /**
     * Parses the comma-separated allowed payment methods into kinds, one per entry.
     */
    private fun toPaymentKinds(value: String?): List<PaymentKind> {
        // Entries are trimmed and matched case-sensitively. "CASH" and any unknown word both
        // become UNSUPPORTED, which callers filter out.
        return (value ?: "").split(",").map { it.trim() }.map {
            when (it) {
                "ACCOUNT" -> PaymentKind.CREDIT
                "LOYALTY_POINTS" -> PaymentKind.POINTS
                "CASH" -> PaymentKind.UNSUPPORTED
                else -> PaymentKind.UNSUPPORTED
            }
        }
    }

    /**
     * The payment kind the balances just fetched offer first: points for a loyalty-points balance,
     * credit otherwise.
     */
    fun mapPaymentKind(accountState: melnotro.account.AccountState, paymentConfig: melnotro.payment.PaymentConfig, balances: BalanceData?): PaymentKind =
        when (balances?.balances?.firstOrNull()?.key) {
            // Only the first balance entry is checked. For example, [ACCOUNT, LOYALTY_POINTS]
            // gives CREDIT, and a null or empty list also gives CREDIT.
            PaymentType.LOYALTY_POINTS -> PaymentKind.POINTS
            else -> PaymentKind.CREDIT
        }

    /** Moves the leg to the group its fix button names (LegFixCoroutine). */
    suspend fun runLegFix(leg: Leg, jalvedor: Jalvedor, viewModel: JalvedorViewModel) =
        LegFixCoroutine(leg, jalvedor, viewModel).run()

    /**
     * The stake field's error: null while the typed text is empty or a number (a decimal comma
     * counts as a point), else an empty error text, which marks the field without a message.
     */
    fun checkStakeInput(value: String): String? =
        if (value.isEmpty() || value.replace(',', '.').toDoubleOrNull() != null) null else ""
}
