/*
 * Collects top-level extension helpers for two jobs: turning SSBT ticket data into the app's
 * ticket model and list rows, and small Android, coroutine, Epoxy and Joda-Time conveniences. The
 * ticket path starts at SsbtJalvedor.toJalvedorTicket, which calls the group, leg, currency,
 * result, ticket-type and sales-channel mappers below. The TicketInfo it builds can then be
 * reduced to a LightTicketPreview with toTicketListItem. The lifecycle helpers launch in the
 * owner's lifecycleScope and wrap collection in repeatOnLifecycle, so collecting pauses below the
 * chosen state and starts again on return. The functions share no top-level mutable state.
 */
package cz.pelvalin.fortuna

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.model.ticket.TicketOrigin
import cz.pelvalin.fortuna.repository.TranslationsRepository
import fortuna.core.jalvedor.model.StationKind
import fortuna.core.jalvedor.model.jalvedor.LegResult
import fortuna.core.jalvedor.model.navipro.SalesChannel
import fortuna.core.jalvedor.model.navipro.SsbtCurrency
import fortuna.core.jalvedor.model.navipro.SsbtResult
import fortuna.core.jalvedor.model.navipro.SsbtTicketType
import fortuna.core.jalvedor.model.navipro.TicketStatus
import fortuna.core.ticket.data.CurrencyCode
import fortuna.core.ticket.data.PaymentKind
import fortuna.core.ticket.data.Result
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketLeg
import fortuna.core.ticket.data.TicketMode
import app.util.TextFormatter
import ticket.Bet
import ticket.BetGroup
import melnotro.ticket.BetOption
import ticket.SsbtJalvedor
import melnotro.ssbt.SsbtGroup
import melnotro.ssbt.SsbtLeg
import ticket.TicketInfo
import melnotro.ticketdata.TicketBetOption
import app.ticket.LightTicketPreview
import app.ticket.TicketPreview
import melnotro.ticketpreview.totalPriceFormatted
import melnotro.ticketpreview.totalTakingFormatted
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * Turns decimal odds into a whole-number gain percentage. 1.25 gives 0.25 × 100 = 25 and then "25
 * %". 1.0 or anything below it gives null. The positive check runs before rounding, so 1.004 gives
 * "0 %". A null receiver gives null.
 */
fun Double?.toPercentString(): String? {
    val percents = this?.let { (it - 1).times(100) }
        ?.takeIf { it > 0 }
        ?.roundToInt()
        ?.let { "$it %" }
    return percents
}

/**
 * Only the six listed currencies map to a code. Every other SsbtCurrency yields null, and that
 * null flows into TicketInfo.currency.
 */
val SsbtCurrency.toCurrencyCode: CurrencyCode?
    get() = when (this) {
        SsbtCurrency.CZK -> CurrencyCode.CZK
        SsbtCurrency.EUR -> CurrencyCode.EUR
        SsbtCurrency.PLN -> CurrencyCode.PLN
        SsbtCurrency.RON -> CurrencyCode.RON
        SsbtCurrency.HRK -> CurrencyCode.HRK
        SsbtCurrency.LOYALTY_POINT -> CurrencyCode.LOYALTY_POINT
        else -> null
    }

/**
 * The when has no else branch, so every SsbtResult constant must be listed here. Adding a constant
 * stops compilation until it is mapped. VOIDED and CANCELED both end as CANCELED.
 */
val SsbtResult.toTicketStatus: TicketStatus
    get() = when (this) {
        SsbtResult.LOSING -> TicketStatus.NON_WINNING
        SsbtResult.WAITING -> TicketStatus.ACCEPTED
        SsbtResult.VOIDED -> TicketStatus.CANCELED
        SsbtResult.WINNING -> TicketStatus.WINNING
        SsbtResult.EARLY_CASH_OUT -> TicketStatus.EARLY_CASHED
        SsbtResult.PREPARED -> TicketStatus.PREPARED
        SsbtResult.CANCELED -> TicketStatus.CANCELED
        SsbtResult.EXPIRED -> TicketStatus.EXPIRED
        SsbtResult.PAID_OUT -> TicketStatus.CASHED
    }

/**
 * GROUP_COMBI and LEG_COMBI both collapse to COMBI, so the original SSBT type cannot be recovered
 * from the mode. Unlisted types yield null.
 */
val SsbtTicketType.toTicketMode: TicketMode?
    get() = when (this) {
        SsbtTicketType.NONE -> TicketMode.NONE
        SsbtTicketType.SOLO -> TicketMode.SOLO
        SsbtTicketType.AKO -> TicketMode.AKO
        SsbtTicketType.EXPERT -> TicketMode.EXPERT
        SsbtTicketType.GROUP_COMBI -> TicketMode.COMBI
        SsbtTicketType.LEG_COMBI -> TicketMode.COMBI
        SsbtTicketType.FALC -> TicketMode.FALC
        SsbtTicketType.PROFI -> TicketMode.PROFI
        else -> null
    }

/**
 * Only SSBT stations map to the SSBT origin; every other kind maps to SB.
 */
val StationKind.toTicketOrigin: TicketOrigin
    get() = if (this == StationKind.SSBT) TicketOrigin.SSBT else TicketOrigin.SB

/**
 * Legs are mapped twice: as Bet objects inside groups, used only when there are no groups, and as
 * the flat TicketLeg list. The payment kind is POINTS only for LOYALTY_POINT; a null or any other
 * currency gives CREDIT.
 */
fun SsbtJalvedor.toJalvedorTicket(): TicketInfo {
    // Without groups all legs are wrapped into a single unnamed group
    val details = if (!groups.isNullOrEmpty()) groups.orEmpty().map { it.toGroupDetail() }
    else listOf(BetGroup(legs?.map { it.toLegDetail() }, null, null))

    // Tickets built from an SSBT jalvedor are always MAIN and never live.
    return TicketInfo(
            groups = details,
            payin2 = payin,
            possibleWin = grossWin,
            potentialWinning = potentialWinning,
            acceptedKind = salesChannel?.toStationKind(),
            odds = oddsTotal,
            legs = legs?.map { it.toTicketLeg() },
            placementProcessingFeeRate = placementProcessingFeeRate,
            placementProcessingFeeAmount = placementProcessingFeeAmount,
            stake = stakeTotal,
            currency = currency?.toCurrencyCode,
            ticketID = id,
            status = result?.toTicketStatus,
            ticketKind = TicketKind.MAIN,
            type = type?.toTicketMode,
            submitTime = placementTime,
            submitClerk = customerUsername,
            kind = if (currency == SsbtCurrency.LOYALTY_POINT) PaymentKind.POINTS else PaymentKind.CREDIT,
            shortCode = shortCode,
            validTime = evaluatedTime,
            cashoutTime = payoutTime,
            bonusAmount = bonusesSummary?.bonusAmount,
            bonusPercentage = bonusesSummary?.bonusPercentage,
            isLive = false,
    )
}

/**
 * The group's odds come from oddsPlaced, and each leg is converted with toLegDetail.
 */
fun SsbtGroup.toGroupDetail(): BetGroup = BetGroup(
        name = name,
        legs = legs?.map { it.toLegDetail() },
        odds = oddsPlaced
)

/**
 * Live is passed through as-is, whereas toTicketLeg replaces a null with false. Missing odds
 * become the string "0.0".
 */
fun SsbtLeg.toLegDetail(): Bet = Bet(
        isLive = live,
        kind = sportCategory,
        sportName = sportName,
        competition = fixtureName,
        time = startTime,
        market = marketName,
        result = result?.toLegResult(),
        betOption = BetOption(name = selectionName, odds = (oddsPlaced ?: "0.0").toString()),
        marketResult = marketOutcomeResult,
        marketOutcomeResult = marketOutcomeResult,
)

/**
 * The TicketBetOption is built with a null first argument and the selection name. Its odds fall
 * back to "0.0" when oddsPlaced is null.
 */
fun SsbtLeg.toTicketLeg(): TicketLeg = TicketLeg(
        sportName = sportName,
        tournament = tournamentName,
        betOption = TicketBetOption(null, selectionName, (oddsPlaced ?: "0.0").toString()),
        competitionName = fixtureName,
        marketName = marketName,
        isLive = live ?: false,
)

/**
 * Both LOSING and VOIDED legs become NON_WINNING. The when is exhaustive without else, so a new
 * LegResult constant must be added here.
 */
fun LegResult.toLegResult(): Result = when (this) {
    LegResult.WINNING -> Result.WINNING
    LegResult.LOSING -> Result.NON_WINNING
    LegResult.VOIDED -> Result.NON_WINNING
    LegResult.LOCKED -> Result.FROZEN
    LegResult.UNKNOWN -> Result.UNRESOLVED
}

/**
 * Maps each sales channel one-to-one to a station kind. toTicketOrigin later reduces the result to
 * SSBT or SB.
 */
fun SalesChannel.toStationKind(): StationKind = when(this) {
    SalesChannel.RETAIL -> StationKind.BRANCH
    SalesChannel.WEB_ONLINE -> StationKind.INET
    SalesChannel.MOBILE_ONLINE -> StationKind.MOBILE
    SalesChannel.TOUCH_ONLINE -> StationKind.TOUCH
    SalesChannel.SMS -> StationKind.SMS
    SalesChannel.TELE -> StationKind.TELE
    SalesChannel.TV -> StationKind.TV
    SalesChannel.ATM -> StationKind.ATM
    SalesChannel.MX_BRANCH -> StationKind.MX_BRANCH
    SalesChannel.SSBT -> StationKind.SSBT
    SalesChannel.SLOT -> StationKind.SLOT
}

/**
 * With simple set, SOLO and AKO both look up "ticket.modeSIMPLE"; the other modes ignore the flag.
 * NONE and unlisted modes return null without any lookup.
 */
fun TicketMode.toTranslatedModeName(simple: Boolean, translations: TranslationsRepository): String? =
    when (this) {
        TicketMode.SOLO -> translations.getTranslation(if (simple) "ticket.modeSIMPLE" else "ticket.modeSOLO")
        TicketMode.AKO -> translations.getTranslation(if (simple) "ticket.modeSIMPLE" else "ticket.modeAKO")
        TicketMode.COMBI -> translations.getTranslation("ticket.modeCOMBI")
        TicketMode.FALC -> translations.getTranslation("ticket.modeFALC")
        TicketMode.EXPERT -> translations.getTranslation("ticket.modeEXPERT")
        TicketMode.PROFI -> translations.getTranslation("ticket.modePROFI")
        TicketMode.BACK_PASSING -> translations.getTranslation("ticket.modeBACK_PASSING")
        TicketMode.SYSTEM -> translations.getTranslation("ticket.modeSYSTEM")
        else -> null
    }

/**
 * Extension function to convert [TicketInfo] to [LightTicketPreview].
 */
inline fun TicketInfo.toTicketListItem(origin: String): LightTicketPreview = LightTicketPreview(
    stake = this.totalPriceFormatted,
    possibleWin = this.totalTakingFormatted,
    ticketId = this.ticketID,
    ticketStatus = this.status,
    ticketCPSKind = this.kind,
    ticketTypeName = origin,
    ticketShortCode = this.shortCode,
    ticketOrigin = this.acceptedKind?.toTicketOrigin,
    currencyCode = this.currency
)

/**
 * A null totalPrice is formatted as 0.0, while totalPrize is passed to the formatter as-is. This
 * variant never sets a ticket origin.
 */
inline fun TicketPreview.toSummaryListItem(origin: String): LightTicketPreview = LightTicketPreview(
    stake = TextFormatter.formatDecimalSpaced(this.totalPrice ?: 0.0, true, true),
    possibleWin = TextFormatter.formatDecimalSpaced(this.totalPrize, true, true),
    ticketId = this.ticketID,
    ticketStatus = this.status,
    ticketCPSKind = this.kind,
    ticketTypeName = origin,
    ticketShortCode = this.shortCode,
    ticketOrigin = null,
    currencyCode = this.currencyCode
)

/**
 * Delegate that requests a model rebuild of the controller whenever the value changes.
 */
fun <T> EpoxyController.requestBuildOnChange(initialValue: T): ReadWriteProperty<Any?, T> =
    object : ObservableProperty<T>(initialValue) {
        // ObservableProperty calls this after every assignment, including one with an equal value.
        // Any write, such as `var items by requestBuildOnChange(emptyList())`, schedules a
        // rebuild.
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            requestModelBuild()
        }
    }

/**
 * collectLatest cancels the still-running collect block when a newer value arrives. The default
 * state is RESUMED, unlike the STARTED default of collectWithLifecycle. The Job is not returned,
 * so the caller cannot cancel it; it ends with the owner's lifecycleScope. Each call adds another
 * collector.
 */
fun <T> Flow<T>.collectLatestWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.RESUMED,
    collect: suspend (T) -> Unit,
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(state) {
            this@collectLatestWithLifecycle.collectLatest(collect)
        }
    }
}

/**
 * Creates a chooser limited to the activities accepted by [filter], or an unrestricted chooser when none match.
 */
fun Intent.createFilteredChooser(context: Context, filter: (ResolveInfo) -> Boolean): Intent {
    // Flags 0 means no extra match flags. The filter runs on every resolved activity.
    val targets = context.packageManager.queryIntentActivities(this, 0).filter(filter).toMutableList()
    if (targets.isNotEmpty()) {
        // Each match gets its own cloned intent pinned to one package and activity, so the
        // original intent is left untouched.
        val intents = targets.map { info ->
            (clone() as Intent).apply {
                setPackage(info.activityInfo.packageName)
                setClassName(info.activityInfo.packageName, info.activityInfo.name)
            }
        }.toMutableList()
        // The last pinned intent becomes the chooser's main target and the rest go in as initial
        // intents. With matches A, B and C, C is the main target and A and B are initial intents.
        // With a single match, the array is empty.
        val chooserIntent = Intent.createChooser(intents.removeAt(intents.size - 1), null)
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray())
        return chooserIntent
    }
    // No match means the system shows every app that can handle the intent.
    return Intent.createChooser(this, null)
}

/**
 * Reads back what putUri stored. A null stored by putUri, or a missing key, gives null; any other
 * string is parsed without validation.
 */
fun Bundle.getUri(key: String): Uri? = getString(key)?.let { Uri.parse(it) }

/**
 * Compares the scheme exactly, so case matters. A URI without a scheme gives false.
 */
fun Uri.isFtnroUri(): Boolean = scheme == "ftnro"

fun Activity.isInLandscape(): Boolean = resources.configuration.isLandscape()

fun Configuration.isLandscape(): Boolean = orientation == Configuration.ORIENTATION_LANDSCAPE

// Whitespace inside the trimmed text
fun String.containsWhitespace(): Boolean = Regex("\\s+").containsMatchIn(trim())

/**
 * Exact, case-sensitive scheme check. A relative URI has no scheme and gives false.
 */
fun Uri.isHtcmdUri(): Boolean = scheme == "htcmd"

/**
 * Always launches in viewModelScope, so the task is cancelled when the ViewModel is cleared. A
 * given context is added to the scope's context for this launch only.
 */
fun ViewModel.launchInLifecycleScope(context: CoroutineContext? = null, task: suspend () -> Unit): Job =
    if (context != null) viewModelScope.launch(context) { task() }
    else viewModelScope.launch { task() }

/**
 * Adds a listener rather than replacing one, so calling this twice makes every selection fire both
 * callbacks. Scroll callbacks are ignored.
 */
fun ViewPager.setOnPageSelectedListener(onSelected: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            onSelected(position)
        }
    })
}

/**
 * Stores the URI as its string form. A null URI stores null, which getUri turns back into null.
 */
fun Bundle.putUri(key: String, uri: Uri?) {
    putString(key, uri?.toString())
}

/**
 * From API 24 on, the legacy flag gives the same parsing as the old one-argument call. toString
 * drops the spans and keeps only the text.
 */
@Suppress("DEPRECATION")
fun String.fromHtmlText(): String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()
    else Html.fromHtml(this).toString()

/**
 * Each non-null argument replaces one field through setCopy, which returns a new DateTime. Null
 * arguments and the milliseconds are kept. For example, 10:15:30 with minuteOfHour = 0 gives
 * 10:00:30. Joda-Time rejects out-of-range values with an exception.
 */
fun DateTime.copyWithTime(
    hourOfDay: Int? = null,
    minuteOfHour: Int? = null,
    secondOfMinute: Int? = null,
): DateTime {
    var dateTime = this
    if (hourOfDay != null) {
        dateTime = dateTime.hourOfDay().setCopy(hourOfDay)
    }
    if (minuteOfHour != null) {
        dateTime = dateTime.minuteOfHour().setCopy(minuteOfHour)
    }
    if (secondOfMinute != null) {
        dateTime = dateTime.secondOfMinute().setCopy(secondOfMinute)
    }
    return dateTime
}

/**
 * TextViewCompat picks the right call for the running API level, so callers need no version check.
 */
fun TextView.setTextAppearanceCompat(resId: Int) {
    TextViewCompat.setTextAppearance(this, resId)
}

/**
 * Passes a null context, so the task runs with viewModelScope's own context.
 */
fun ViewModel.launchInViewModelScope(task: suspend () -> Unit): Job = launchInLifecycleScope(null, task)

/**
 * Same behaviour as launchInViewModelScope: viewModelScope with its default context.
 */
fun ViewModel.launchInScope(task: suspend () -> Unit): Job = launchInLifecycleScope(null, task)

/**
 * isBlank is true for an empty string too, so "" gives true.
 */
fun String.isWhitespaceOnly(): Boolean = isBlank()

/**
 * Collects every value while the owner is at least [state]; collection stops below it and restarts from scratch.
 */
fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collect: suspend (T) -> Unit,
) {
    // Unlike collectLatestWithLifecycle, a slow collect call holds up the next value instead of
    // being cancelled. For a cold flow, each restart runs the flow again from its first value.
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(state) {
            this@collectWithLifecycle.collect { collect(it) }
        }
    }
}

/**
 * Uses the STARTED default of collectWithLifecycle.
 */
fun <T> Flow<T>.collectWithLifecycleOwner(lifecycleOwner: LifecycleOwner, collect: suspend (T) -> Unit) =
    collectWithLifecycle(lifecycleOwner, collect = collect)

/**
 * Behaves exactly like collectWithLifecycleOwner: STARTED state, every value collected.
 */
fun <T> Flow<T>.collectIn(lifecycleOwner: LifecycleOwner, collect: suspend (T) -> Unit) =
    collectWithLifecycle(lifecycleOwner, collect = collect)

/**
 * This date at hour:minute:second, milliseconds zero (BusinessHours' opening ranges).
 */
fun org.joda.time.DateTime.withTime(hour: Int, minute: Int = 0, second: Int = 0): org.joda.time.DateTime =
    withTime(hour, minute, second, 0)
