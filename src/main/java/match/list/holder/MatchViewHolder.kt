/*
 * Binds one match tile in a RecyclerView list, either from a prematch MatchItem or from a live
 * event tree item. Each bind method fills the title, the time or score subtitle and a "+N" count
 * of further markets, then shows either odds buttons or an empty-market placeholder. Odd taps go
 * through an OddButtonClickHandler that carries a tracking map, and other taps are passed to
 * MatchListener. Feature flags are fetched from Koin by qualifier on each bind. Several views are
 * looked up as nullable, so they are reached through safe calls.
 */
package match.list.holder

import android.text.Html
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.competition.MatchItem
import app.content.OddButtonClickHandler
import app.sport.live.LiveEventTreeItem
import app.util.TextFormatter
import cz.pelvalin.fortuna.fragments.webview.PellaDexFragment
import cz.pelvalin.fortuna.model.live.stream.StreamMediaType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.widgets.odds.OddButtonBar
import cz.pelvalin.fortuna.widgets.odds.OddButtonMatrix
import fortuna.core.odds.data.Market
import fortuna.core.odds.data.Odd
import fortuna.core.ticket.data.TicketKind
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

/**
 * All views are looked up once, when the holder is created, and reused on every later bind of a
 * recycled tile.
 */
class MatchViewHolder(
    view: View,
    private val translations: TranslationsRepository,
    private val listener: MatchListener
) : RecyclerView.ViewHolder(view), KoinComponent {

    private val titleView: TextView = itemView.findViewById(R.id.match_title_textview)
    private val dateTimeView: TextView = itemView.findViewById(R.id.match_time_info)
    private val oddsCountView: TextView = itemView.findViewById(R.id.odds_number)
    private val emptyMarketLayout =
        itemView.findViewById<RelativeLayout>(R.id.empty_market_textview_layout)
    /**
     * Resolved inside the placeholder layout, so it is null whenever that layout is missing from
     * the inflated tile.
     */
    private val emptyMarketText = emptyMarketLayout?.findViewById<TextView>(R.id.empty_market_textview)

    private val oddButtonBar: OddButtonBar = itemView.findViewById(R.id.match_oddsbuttonbar)
    /**
     * The matrix, toggle, badges and go-live button are nullable lookups, so binding skips them
     * when a tile layout lacks them.
     */
    private val oddButtonMatrix = itemView.findViewById<OddButtonMatrix?>(R.id.match_oddsbuttonmatrix)
    private val analysisIcon: ImageView = itemView.findViewById(R.id.match_analytics_img)
    private val favouriteToggle = itemView.findViewById<ToggleButton?>(R.id.favourite_button)
    private val liveBadge = itemView.findViewById<TextView?>(R.id.liveBadge)

    private val goLiveButton = itemView.findViewById<Button?>(R.id.go_live)
    private val pellaDexBadge = itemView.findViewById<TextView?>(R.id.pellaDexBadge)

    /**
     * One builder per holder is handed to TextFormatter on every bind rather than allocating a new
     * one each time.
     */
    private val nameBuilder = SpannableStringBuilder()

    fun bindPrematch(
        matchItem: MatchItem,
        ticketKind: TicketKind,
        competitionInfo: Map<String, Any?>,
        isTabbedStyle: Boolean
    ) {
        val title = TextFormatter.appendTeams(
            titleView.context,
            nameBuilder,
            matchItem.participantH1,
            matchItem.participantH2,
            matchItem.participantA1,
            matchItem.participantA2
        )

        titleView.text = title

        // A null count becomes 0. The tile shows one market, so 5 odds gives "+4", while 1 or 0
        // gives an empty label.
        val numOdds = matchItem.numberOdds ?: 0
        val moreCount = if (numOdds > 1) "+${numOdds - 1}" else ""
        oddsCountView.text = moreCount
        dateTimeView.text = TextFormatter.formatUpperTime(
            translations,
            matchItem.matchDateTime,
            matchItem.note
        )
        // With no count or no odds, the bar is cleared and the placeholder decides between "other
        // markets" (count above 0) and the locked empty state.
        if (numOdds <= 0 || matchItem.odds.isNullOrEmpty()) {
            bindOdds(null, ticketKind, matchItem.isFavoritPlus)
            bindEmptyMarket(numOdds)
        } else {
            // The matrix is used only for a non-main market, in tabbed style, when the layout has
            // one. Both branches hide the placeholder, since a recycled tile may still show it.
            if (!matchItem.isMainMarket && oddButtonMatrix != null && isTabbedStyle) {
                bindOddMatrix(matchItem, ticketKind)
                emptyMarketLayout?.visibility = View.GONE
            } else {
                bindOdds(matchItem.odds, ticketKind, matchItem.isFavoritPlus)
                emptyMarketLayout?.visibility = View.GONE
            }
        }
        analysisIcon.visibility = if (matchItem.analysis) View.VISIBLE else View.GONE

        // Copies competitionInfo so that adding the match id and title never changes the caller's
        // map.
        val oddClickMap = competitionInfo.toMutableMap()
        oddClickMap["matchId"] = matchItem.matchid
        oddClickMap["compoundMatchName"] = title.toString()
        val oddButtonClickHandler =
            OddButtonClickHandler(
                "prematchMatches",
                oddClickMap, null, matchItem, listener
            )
        oddButtonBar.setOnOddClickListener(oddButtonClickHandler)
        oddButtonMatrix?.setOnOddClickListener(oddButtonClickHandler)

        // Visibility is set in both branches because a recycled tile may keep the button from an
        // earlier match.
        if (matchItem.liveId != null) {
            goLiveButton?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    // The live id is passed through onOddClicked, which the listener handles as a
                    // jump to the live event.
                    listener.onOddClicked(matchItem.liveId, matchItem.iconaApp)
                }
                text = translations.getTranslation("prematch.golive")
            }
        } else {
            goLiveButton?.visibility = View.GONE
        }

        // Read on each bind, so the badge follows the current flag value.
        val isPellaDexEnabled: Boolean = get(named("feature_pelladex"))
        // The badge needs both the flag and a sportcastId. Otherwise it is hidden.
        if (isPellaDexEnabled && matchItem.sportcastId != null) {
            pellaDexBadge?.apply {
                visibility = View.VISIBLE
                text = translations.getTranslation("bet_builder.badge")
                // Captures the sportcastId and the composed title, which become the fragment
                // arguments when the badge is tapped.
                val openPellaDex = {
                    Navigation.startUri(
                        context,
                        Navigation.pellaDexUri,
                        PellaDexFragment.createArguments(
                            matchItem.sportcastId,
                            title.toString()
                        )
                    )
                }
                setOnClickListener {
                    openPellaDex.invoke()
                }
            }
        } else {
            pellaDexBadge?.visibility = View.GONE
        }
    }

    /**
     * Live counterpart of bindPrematch. It also drives the favourite toggle and the live badge,
     * and takes odds from the item's popular markets.
     */
    fun bindLive(
        liveMatch: LiveEventTreeItem,
        locale: String,
        isTabbedStyle: Boolean
    ) {
        setFavoriteState(liveMatch.isFavorite)
        favouriteToggle?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // The tag is set and the item's own flag flipped before the listener is told, so
                // the listener receives the already-toggled state.
                itemView.tag = "ANIMATE_SOLID_APP_BACKGROUND"
                liveMatch.isFavorite = !liveMatch.isFavorite
                listener.onLiveFavouriteChanged(liveMatch)
            }
        }

        // A video icon is shown when streaming is not audio, and an audio icon when it is. A null
        // or false stream shows neither.
        val title =
            TextFormatter.appendPairWithIcons(
                titleView.context,
                nameBuilder,
                liveMatch.getParticipantH1(locale),
                liveMatch.getParticipantA1(locale),
                liveMatch.stream == true && liveMatch.streamMediaType != StreamMediaType.AUDIO,
                liveMatch.stream == true && liveMatch.streamMediaType == StreamMediaType.AUDIO
        )

        // Both flags must be exactly true. A null in either hides the icon.
        analysisIcon.visibility =
            if ((liveMatch.mirrorReflex == true) && (liveMatch.analysis == true)) View.VISIBLE else View.GONE

        titleView.text = title
        val marketsCount = liveMatch.marketsCount ?: 0L
        // The count is a Long, so 3 markets gives "+2".
        val moreCount = if (marketsCount > 1) "+${(marketsCount - 1)}" else ""
        oddsCountView.text = moreCount
        // Only an explicit false shows the badge. True or null hides it.
        if (liveMatch.mirrorReflex == false) {
            liveBadge?.apply {
                visibility = View.VISIBLE
                text = translations.getTranslation("autocompletesearch.badge.live")
            }
        } else {
            liveBadge?.visibility = View.GONE
        }
        // The game time may hold HTML markup. It is turned into plain text, and a missing locale
        // entry gives an empty string.
        val gameTime = liveMatch.gameTime?.get(locale).orEmpty()
        dateTimeView.text =
            TextFormatter.buildSubtitle(
                dateTimeView.context,
                liveMatch.score,
                liveMatch.info?.get(locale),
                liveMatch.actual?.get(locale),
                Html.fromHtml(gameTime).toString()
            )

        val layoutParams = emptyMarketLayout?.layoutParams as ConstraintLayout.LayoutParams
        // In tabbed style the placeholder and the bar both get the tile padding as bottom margin,
        // otherwise 0. Both cases are set because holders are recycled.
        layoutParams.bottomMargin =
            if (isTabbedStyle) {
                itemView.resources.getDimension(R.dimen.default_vertical_padding_adapter_tile).toInt()
            } else {
                0
            }
        val oddparams =
            oddButtonBar.layoutParams as ConstraintLayout.LayoutParams
        oddparams.bottomMargin =
            if (isTabbedStyle) {
                itemView.resources.getDimension(R.dimen.default_vertical_padding_adapter_tile).toInt()
            } else {
                0
            }
        // The popular market with the lowest sort order is shown on the tile
        val market = liveMatch.popularMarkets?.minByOrNull { it.sortOrder }
        // No market or no odds clears the bar. marketsCount is narrowed to Int for the placeholder
        // choice.
        if (market == null || market.odds.isNullOrEmpty()) {
            oddButtonBar.setLiveOdds(null, null, locale, false)
            bindEmptyMarket(marketsCount.toInt())
        } else {
            val odds = market.odds
            val ticketKind = market.eventKind
            // Fast tracking needs the flag on and a MAIN market.
            val isFastTrack =
                get<Boolean>(named("feature_cb_fasttrack")) && market.eventKind == TicketKind.MAIN
            oddButtonBar.setLiveOdds(odds, ticketKind, locale, isFastTrack)
            val oddClickMap =
                buildTrackingParams(liveMatch, market, locale, title.toString())
            val oddButtonClickHandler =
                if (market.eventKind != null) {
                    OddButtonClickHandler(
                        "fentaLio",
                        oddClickMap, locale, market, listener
                    )
                } else {
                    null
                }
            oddButtonClickHandler?.let {
                oddButtonBar.setOnOddClickListener(it)
            }
            emptyMarketLayout?.visibility = View.GONE
        }
    }

    /**
     * Shows the bar and hides the matrix, so only one odds widget is visible at a time.
     */
    private fun bindOdds(odds: List<Odd>?, ticketKind: TicketKind, isFavoritPlus: Boolean) {
        oddButtonBar.visibility = View.VISIBLE
        oddButtonMatrix?.visibility = View.GONE
        // Fast tracking is passed as true only when the flag is on and the ticket kind is MAIN.
        val isFastTrackingEnabled: Boolean = get(named("feature_cb_fasttrack"))
        oddButtonBar.setOdds(
            odds, ticketKind, isFavoritPlus,
            isFastTrackingEnabled && ticketKind == TicketKind.MAIN
        )
    }

    /**
     * The reverse of bindOdds: it hides the bar and fills the matrix with the same fast-tracking
     * rule.
     */
    private fun bindOddMatrix(matchItem: MatchItem, ticketKind: TicketKind) {
        oddButtonBar.visibility = View.GONE
        oddButtonMatrix?.visibility = View.VISIBLE
        oddButtonMatrix?.apply {
            setOdds(
                matchItem.odds, ticketKind, matchItem.isFavoritPlus,
                get<Boolean>(named("feature_cb_fasttrack")) && ticketKind == TicketKind.MAIN
            )
        }
    }

    /**
     * Collects the live event and market fields sent with an odd click. LinkedHashMap keeps the
     * keys in insertion order. Names are resolved for the given locale.
     */
    private fun buildTrackingParams(
        liveEvent: LiveEventTreeItem,
        market: Market,
        locale: String,
        title: String
    ): Map<String, Any?> {
        val oddClickMap = LinkedHashMap<String, Any?>()

        oddClickMap["sportId"] = liveEvent.sportId
        oddClickMap["eventId"] = liveEvent.id

        oddClickMap["compoundEventName"] = title
        oddClickMap["channel"] = liveEvent.channelId

        oddClickMap["competitionName"] = liveEvent.getCompetitionName(locale)
        oddClickMap["competitionId"] = liveEvent.competitionId

        oddClickMap["participantH1"] = liveEvent.participantH1
        oddClickMap["participantA1"] = liveEvent.participantA1

        oddClickMap["marketId"] = market.id
        oddClickMap["marketSubName"] = market.getSubName(locale)

        return oddClickMap
    }

    /**
     * Sets only the checked state, without touching the click listener. It does nothing when the
     * layout has no toggle.
     */
    fun setFavoriteState(isFavorite: Boolean) {
        favouriteToggle?.apply {
            isChecked = isFavorite
        }
    }

    /**
     * Shows the placeholder in one of two states chosen by the count.
     */
    private fun bindEmptyMarket(marketsCount: Int) {

        // A positive count means markets exist but none fit the tile, so the text is enabled, has
        // no icon and reads "other markets".
        val textToSet = if (marketsCount > 0) {
            emptyMarketText?.isEnabled = true
            emptyMarketText?.setCompoundDrawables(null, null, null, null)
            translations.getTranslation("market.others")
        } else {
            // Zero or less shows a disabled text with a lock icon and removes any click listener.
            // The three leading spaces keep the text apart from the icon.
            emptyMarketText?.isEnabled = false
            emptyMarketText?.setCompoundDrawablesWithIntrinsicBounds(
                androidx.core.content.ContextCompat.getDrawable(
                    emptyMarketText.context,
                    R.drawable.ic_lock
                ), null, null, null
            )
            emptyMarketText?.setOnClickListener(null)
            "   " + translations.getTranslation("market.empty")
        }

        emptyMarketText?.let {
            it.text = textToSet
        }
        // Shown last, after the text is set. The bind paths that show odds hide it again.
        emptyMarketLayout?.visibility = View.VISIBLE
    }

    companion object

    /**
     * Callbacks for the tile: a go-live tap with the live id and icon URL, and a favourite change
     * with the already-updated item. Odd bets come through the inherited OddBetListener.
     */
    interface MatchListener : OddButtonClickHandler.OddBetListener {
        fun onOddClicked(liveId: String, iconUrl: String?)

        fun onLiveFavouriteChanged(liveEventTreeItem: LiveEventTreeItem)
    }
}
