/*
 * Epoxy model for one prematch match row, showing team names, a count of extra odds, the start
 * time, the odds button bar, and optional live and bet-builder controls. `match` and
 * `competitionInfo` are lateinit and must be set before `bind`. Feature flags are fetched from
 * Koin by name on every bind. Odd clicks go through an `OddButtonClickHandler` and row and live
 * clicks go to the `MatchListener`, while the badge starts navigation itself.
 */
package cz.pelvalin.fortuna.adapters.holders

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import cz.pelvalin.fortuna.fragments.webview.PellaDexFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.widgets.odds.OddButtonBar
import fortuna.core.ticket.data.TicketKind
import app.content.OddButtonClickHandler
import app.competition.MatchItem as Match
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.util.TextFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

abstract class MatchItem(
    val listener: MatchListener,
    val translations: TranslationsRepository,
    val kind: TicketKind,
    val showBottomSpacer: Boolean
) : EpoxyModelWithHolder<MatchItem.MatchHolder>(), KoinComponent {

    companion object {
        const val spanCount = 8
    }

    lateinit var match: Match
    lateinit var competitionInfo: Map<String, Any>
    var position: Int = 0

    override fun bind(holder: MatchHolder) {
        val ctx = holder.name.context
        val teamsName =
            TextFormatter.appendTeams(ctx, SpannableStringBuilder(), match.participantH1, match.participantH2, match.participantA1, match.participantA2)
        with(holder) {
            // The counter below shows one less than `numberOdds`, so 5 gives "+4", and null, 0 or
            // 1 leave it empty.
            name.text = teamsName
            (match.numberOdds ?: 0).let { number ->
                oddsNumber.text = if (number > 1) "+${number - 1}" else ""
            }
            dateTime.text = TextFormatter.formatUpperTime(translations, match.matchDateTime, match.note)
            // The last argument is true only when the fasttrack flag is on and the ticket kind is
            // MAIN.
            oddsButtons.setOdds(
                match.odds,
                kind,
                match.isFavoritPlus,
                get<Boolean>(named("feature_cb_fasttrack")) && kind == TicketKind.MAIN
            )

            // Copying keeps the shared `competitionInfo` unchanged, and each bind gets its own map
            // with this match's id and compound name added.
            val map = HashMap(competitionInfo)
            map["matchId"] = match.matchid
            map["compoundMatchName"] = teamsName.toString()
            // A new handler is built on each bind, so it always carries the current match and map,
            // and the listener also serves as its `OddBetListener`.
            OddButtonClickHandler("prematchFiltered", map, null, match, listener).let {
                holder.oddsButtons.setOnOddClickListener(it)
            }
            analyticsImg.isVisible = match.analysis
            bottomSpacer.isVisible = showBottomSpacer
            // Epoxy reuses holders, so both branches set visibility explicitly. With a live id the
            // button is shown and wired to `onGoLive`, and without one it is hidden.
            match.liveId?.let { liveId ->
                liveButton.apply {
                    isVisible = true
                    setOnClickListener {
                        listener.onGoLive(liveId, match.iconaApp)
                    }
                    text = translations["prematch.golive"]
                }
            } ?: run {
                liveButton.isVisible = false
            }
            // The badge is shown only when the flag is on and the match has a sportcast id.
            // Tapping it opens the bet-builder screen with that id and the team names.
            if (get<Boolean>(named("feature_pelladex")) && match.sportcastId != null) {
                pellaDexBadge.apply {
                    isVisible = true
                    text = translations["bet_builder.badge"]
                    setOnClickListener {
                        Navigation.startUri(it.context, Navigation.pellaDexUri, PellaDexFragment.createArguments(match.sportcastId!!, teamsName.toString()))
                    }
                }
            } else {
                pellaDexBadge.isVisible = false
            }
            holder.view.setOnClickListener {
                // A null match id is passed as an empty string.
                listener.onDetails(match.matchid.orEmpty(), match.iconaApp, match.matchName)
            }
        }
    }

    inner class MatchHolder : KotlinHolder() {
        val name by bindView<TextView>(R.id.match_title_textview)
        val dateTime by bindView<TextView>(R.id.match_time_info)
        val oddsNumber by bindView<TextView>(R.id.odds_number)
        val oddsButtons by bindView<OddButtonBar>(R.id.match_oddsbuttonbar)
        val analyticsImg by bindView<ImageView>(R.id.match_analytics_img)
        val liveButton by bindView<Button>(R.id.go_live)
        val pellaDexBadge by bindView<TextView>(R.id.pellaDexBadge)
        val bottomSpacer by bindView<View>(R.id.bottom_spacer)
    }

    /**
     * Extending `OddBetListener` lets one object serve both the row actions and the odd button
     * clicks.
     */
    interface MatchListener : OddButtonClickHandler.OddBetListener {
        fun onDetails(matchId: String, appIcon: String?, matchName: String?)

        fun onGoLive(liveId: String, appIcon: String?)
    }
}
