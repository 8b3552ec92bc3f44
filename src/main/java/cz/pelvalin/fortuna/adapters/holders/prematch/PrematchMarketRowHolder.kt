/*
 * Binds one prematch market row: name, description and odds buttons come from a MarketItem, and
 * odd clicks go to an OddButtonClickHandler that carries tracking data. When the market has a
 * description, tapping the name flips a flag stored on the item and reports the row position to
 * the listener. When showStakeSplit is set, each bind cancels the previous collector and starts a
 * new one on the lifecycle scope. That collector reads the injected store's entries through a
 * debounce and fills the stake split section only when the item's market id equals marketId.
 */
package cz.pelvalin.fortuna.adapters.holders.prematch

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.StakeSplitSection
import fortuna.core.localisation.domain.StringKey
import fortuna.core.odds.data.MarketItem
import fortuna.core.ticket.data.TicketKind
import melnotro.localisation.LocalisationService
import melnotro.odds.OddsListView
import melnotro.stake.StakeDistributionStore
import melnotro.viewholders.BaseViewHolder
import app.content.OddButtonClickHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PrematchMarketRowHolder(
    view: View,
    private val listener: OnMarketRowListener,
    private val string: LocalisationService,
    private val marketId: String?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val showStakeSplit: Boolean
) : BaseViewHolder(view), KoinComponent {

    private val marketNameView: TextView = view.findViewById(R.id.market_name_textview)
    private val descriptionView: TextView = view.findViewById(R.id.market_description)
    private val oddButtons = view.findViewById<View>(R.id.marketodds) as OddsListView
    private val stakeSplitSection: StakeSplitSection = view.findViewById(R.id.ratesSection)

    private val viewModel: StakeDistributionStore by inject()

    /**
     * Used for getting stable flow changes. Drop first input immediately and then delay other within a 1 sec window.
     */
    var ready = true
    /**
     * Holds the collector from the last bind so that a rebind or cancelDisplayJob can stop it;
     * otherwise a recycled holder would keep updating its section for an earlier item.
     */
    private var displayJob: Job? = null

    fun displayMarketItem(
        item: MarketItem?,
        kind: TicketKind,
        trackingData: Map<String, Any?>?
    ) {
        marketNameView.text = item?.nameMarket
        descriptionView.text = item?.description
        // Visibility comes from a flag on the item, not on the view, so the expanded state
        // survives rebinding and recycling.
        descriptionView.visibility = if (item?.descriptionShown == true) View.VISIBLE else View.GONE

        oddButtons.setOdds(
            item?.odds,
            kind,
            item?.isFavoritPlus ?: false,
            listener.canShowStakeSplit() && kind == TicketKind.MAIN
        )
        // HashMap(it) copies the caller's map, so adding marketId and marketName does not change
        // trackingData. A null map becomes an empty one.
        val trackingParam = trackingData?.let { HashMap(it) } ?: HashMap()
        trackingParam["marketId"] = item?.marketid
        trackingParam["marketName"] = item?.nameMarket
        val clickHandler = OddButtonClickHandler(
            "prematchMarket",
            trackingParam,
            null,
            item,
            listener
        )
        oddButtons.setOnOddClickListener(clickHandler)

        // An empty description is handled like a missing one: the else branch clears the icon and
        // the click listener.
        if (item?.description != null && item.description?.isNotEmpty() == true) {
            val drawableEnd = resolveInfoIcon(item)
            // Start, top and bottom drawables are kept, and only the end slot gets the info icon.
            val indices = marketNameView.compoundDrawablesRelative
            marketNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                indices.getOrNull(0),
                indices.getOrNull(1),
                drawableEnd,
                indices.getOrNull(3)
            )
            marketNameView.setOnClickListener {
                item.descriptionShown = !item.descriptionShown
                listener.notifyDescriptionToggled(adapterPosition)
            }
        } else {
            val indices = marketNameView.compoundDrawablesRelative
            marketNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                indices.getOrNull(0),
                indices.getOrNull(1),
                null,
                indices.getOrNull(3)
            )
            // Clearing the listener stops a recycled row without a description from toggling the
            // item it showed before.
            marketNameView.setOnClickListener(null)
        }

        if (showStakeSplit) {
            displayJob?.cancel()
            // Resetting ready makes the first value from the new collector pass through the
            // debounce without delay.
            ready = true
            displayJob = lifecycleCoroutineScope.launchWhenStarted {
                viewModel.entries
                    .debounce {
                        if (ready) {
                            ready = false
                            0L
                        } else {
                            1000L
                        }
                    }
                    .collectLatest { entries ->
                        entries?.let {
                            // Rows for other markets hide the section. Null entries leave its
                            // visibility unchanged.
                            if (item?.marketid == marketId) {
                                stakeSplitSection.setEntries(
                                    entries = entries,
                                    title = string.getString(StringKey.STAKE_SPLIT_TITLE),
                                    emptyMessage = string.getString(StringKey.STAKE_SPLIT_EMPTY),
                                    forceUpdate = viewModel.isVisible,
                                    oddNames = item?.odds.orEmpty().map { it.nameOdds.orEmpty() }
                                ) { viewModel.hide() }
                            } else stakeSplitSection.visibility = View.GONE
                        }
                        // This is set on every emission, including null entries, so a tap on the
                        // section reaches the listener after the first value arrives.
                        stakeSplitSection.setOnClickListener {
                            listener.onStakeSplitClicked()
                        }
                    }
            }
        }
    }

    /**
     * Uses the active icon while the description is expanded and the plain icon otherwise.
     */
    private fun resolveInfoIcon(item: MarketItem): Drawable? {
        return if (item.descriptionShown) ContextCompat.getDrawable(
            itemView.context,
            R.drawable.ic_info_rounded_market_active
        ) else ContextCompat.getDrawable(itemView.context, R.drawable.ic_info_rounded_market)
    }

    /**
     * Extends the odd-bet listener so the same object can be passed to OddButtonClickHandler.
     */
    interface OnMarketRowListener : OddButtonClickHandler.OddBetListener {
        fun notifyDescriptionToggled(adapterPosition: Int)
        fun onStakeSplitClicked()
        fun canShowStakeSplit(): Boolean
    }

    /**
     * Stops the stake-split collector. Otherwise it runs until the next bind with showStakeSplit
     * replaces it, or until the lifecycle scope ends.
     */
    fun cancelDisplayJob() {
        displayJob?.cancel()
    }
}
