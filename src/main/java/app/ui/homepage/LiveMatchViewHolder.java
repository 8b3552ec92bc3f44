/*
 * Fills one live-event row from a LiveEventTreeItem for a given locale: the sport icon, a
 * participant title with stream icons, either the score or a "+N" extra-markets count, a time
 * line, and odd buttons for one popular market. bind keeps the score and the count mutually
 * exclusive, and shows the empty-market label only when no market with odds can be shown. Clicks
 * on odds go through an OddButtonClickHandler, which receives the map from buildAnalyticsMap and
 * the holder's listener.
 */
package app.ui.homepage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cz.pelvalin.fortuna.model.live.stream.StreamMediaType;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.utils.TimeFormatter;
import cz.pelvalin.fortuna.widgets.odds.OddButtonBar;

import fortuna.core.odds.data.Market;
import fortuna.core.ticket.data.TicketKind;

import app.sport.live.LiveEventTreeItem;
import app.content.OddButtonClickHandler;
import app.util.SportIcons;
import app.util.TextFormatter;
import melnotro.viewbinding.LiveMatchItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LiveMatchViewHolder extends BaseViewHolder {
    public static final Companion Companion = new Companion();
    public final LiveMatchItemBinding binding;
    public final TextView emptyMarket;
    /**
     * Serves both as the odd-click callback target and as the source of the fast-track switch read
     * in bind.
     */
    public final LiveMatchListener listener;
    public final TextView matchScore;
    public final TextView matchTime;
    public final TextView matchTitle;
    public final OddButtonBar oddButtons;
    public final TextView oddsCount;
    public final ImageView sportIcon;
    public final SpannableStringBuilder builder;
    /**
     * Supplies the empty-market and other-markets texts, and is passed to the date formatter for
     * the time line.
     */
    public final TranslationsRepository translations;

    /**
     * Adds a fast-track query to the odd-bet callbacks; it is asked on every bind that shows odds,
     * so a changed setting shows up on the next bind.
     */
    public interface LiveMatchListener extends OddButtonClickHandler.OddBetListener {
        boolean isFastTrackEnabled();
    }

    /**
     * Has no members, and nothing in this holder reads it.
     */
    public static final class Companion {
        public Companion() {
        }
    }

    public LiveMatchViewHolder(LiveMatchItemBinding binding, TranslationsRepository translationsRepository, LiveMatchListener liveMatchListener) {
        super(binding.getRoot());


        this.binding = binding;
        this.translations = translationsRepository;
        this.listener = liveMatchListener;

        // use only one instance per viewholder
        this.builder = new SpannableStringBuilder();

        this.sportIcon = binding.sportIconImageview;
        this.matchTitle = binding.matchTitleTextview;
        this.matchTime = binding.matchTimeInfo;
        this.oddsCount = binding.oddsNumber;
        this.matchScore = binding.matchScoreTextview;
        this.emptyMarket = binding.emptyMarketTextview;
        this.oddButtons = binding.matchOddsbuttonbar;
    }

    /**
     * Each step writes from the current item, and where the item lacks data it clears the earlier
     * state: it empties the count, hides views, resets odds and removes drawables, so a recycled
     * holder does not keep the previous row's state.
     */
    public final void bind(LiveEventTreeItem liveEventTreeItem, String locale) {
        this.sportIcon.setImageResource(SportIcons.INSTANCE.getSportIcon(liveEventTreeItem.getSportId()));
        Context context = this.matchTitle.getContext();
        // The two flags split a stream into video and audio cases: stream TRUE and not AUDIO, or
        // stream TRUE and AUDIO; a null or false stream gives false for both.
        SpannableStringBuilder eventName = TextFormatter.INSTANCE.appendPairWithIcons(context, this.builder, liveEventTreeItem.getParticipantH1(locale), liveEventTreeItem.getParticipantA1(locale), Intrinsics.areEqual(liveEventTreeItem.getStream(), Boolean.TRUE) && liveEventTreeItem.getStreamMediaType() != StreamMediaType.AUDIO, Intrinsics.areEqual(liveEventTreeItem.getStream(), Boolean.TRUE) && liveEventTreeItem.getStreamMediaType() == StreamMediaType.AUDIO);
        this.matchTitle.setText(eventName);
        Long marketsCount = liveEventTreeItem.getMarketsCount();
        // A missing market count is treated as zero, which later picks the locked empty label.
        long longValue = marketsCount != null ? marketsCount.longValue() : 0;
        String score = liveEventTreeItem.getScore();
        // isBlank also treats whitespace-only scores as missing, so " " shows the market count
        // instead of the score.
        if (score == null || StringsKt.isBlank(score)) {
            // The count excludes the market already shown as buttons: 5 markets give "+4", while 1
            // or 0 give an empty text.
            this.oddsCount.setText(longValue > 1 ? "+" + (longValue - 1) : "");
            this.matchScore.setVisibility(View.GONE);
            this.oddsCount.setVisibility(View.VISIBLE);
        } else {
            this.matchScore.setText(liveEventTreeItem.getScore());
            this.oddsCount.setVisibility(View.GONE);
            this.matchScore.setVisibility(View.VISIBLE);
        }
        String gameTimeText = "";
        CharSequence timeText;
        // areEqual makes a null getMirrorReflex count as false; only TRUE switches the line to the
        // formatted start date and time.
        if (Intrinsics.areEqual(liveEventTreeItem.getMirrorReflex(), Boolean.TRUE)) {
            timeText = TimeFormatter.INSTANCE.formatDateAndTime(this.translations, liveEventTreeItem.getStart());
        } else {
            TextFormatter subtitleFormatter = TextFormatter.INSTANCE;
            Context timeContext = this.matchTime.getContext();
            String subtitleScore = liveEventTreeItem.getScore();
            Map<String, String> info = liveEventTreeItem.getInfo();
            // Each localized map may be null or lack the locale, and then the formatter gets null
            // for that part.
            String infoText = info != null ? info.get(locale) : null;
            Map<String, String> actual = liveEventTreeItem.getActual();
            String actualText = actual != null ? actual.get(locale) : null;
            Map<String, String> gameTime = liveEventTreeItem.getGameTime();
            String gameTimeValue = gameTime != null ? gameTime.get(locale) : null;
            if (gameTimeValue != null) {
                gameTimeText = gameTimeValue;
            }
            // A missing game time becomes "", and Html.fromHtml strips any markup so only plain
            // text reaches the subtitle.
            timeText = subtitleFormatter.buildSubtitle(timeContext, subtitleScore, infoText, actualText, Html.fromHtml(gameTimeText).toString());
        }
        this.matchTime.setText(timeText);
        String scoreForCaps = liveEventTreeItem.getScore();
        boolean hasScore = true;
        if (scoreForCaps == null || StringsKt.isBlank(scoreForCaps)) {
            hasScore = false;
        }
        // Rows without a score show the time line in capitals, and rows with a score show it as
        // written.
        this.matchTime.setAllCaps(!hasScore);
        // pick the popular market with the lowest sort order
        Iterable<Market> popularMarkets = liveEventTreeItem.getPopularMarkets();
        Market market;
        if (popularMarkets != null) {
            Iterator<Market> iterator = popularMarkets.iterator();
            if (!iterator.hasNext()) {
                market = null;
            } else {
                market = iterator.next();
                // Because the comparison is strict, ties keep the earlier market: sort orders 3,
                // 1, 1 select the second market.
                if (iterator.hasNext()) {
                    long sortOrder = market.getSortOrder();
                    do {
                        Market candidate = iterator.next();
                        long candidateSortOrder = candidate.getSortOrder();
                        if (sortOrder > candidateSortOrder) {
                            market = candidate;
                            sortOrder = candidateSortOrder;
                        }
                    } while (iterator.hasNext());
                }
            }
        } else {
            market = null;
        }
        // A market whose odds are null or empty falls through to the empty-label path, just as a
        // missing market does.
        if (market != null && market.getOdds() != null && !market.getOdds().isEmpty()) {
            // Fast track is requested only when the listener enables it and the market is a MAIN
            // kind.
            this.oddButtons.setLiveOdds(market.getOdds(), market.getEventKind(), locale, this.listener.isFastTrackEnabled() && market.getEventKind() == TicketKind.MAIN);
            // The title is read as a String here, so the analytics map holds the text from this
            // bind.
            String eventNameText = eventName.toString();
            Map<String, Object> buildAnalyticsMap = buildAnalyticsMap(liveEventTreeItem, market, locale, eventNameText);
            // Without an event kind no handler is attached, and the null also removes a handler
            // left by an earlier bind.
            if (market.getEventKind() != null) {
                this.oddButtons.setOnOddClickListener(new OddButtonClickHandler("homepage", buildAnalyticsMap, locale, market, this.listener));
            } else {
                this.oddButtons.setOnOddClickListener(null);
            }
            this.emptyMarket.setVisibility(View.GONE);
            return;
        }
        // Passing nulls clears odds left on the bar from a previously bound item.
        this.oddButtons.setLiveOdds(null, null, locale, false);
        String emptyText;
        // Any market count above zero gives an enabled "other markets" label; zero or a missing
        // count gives a disabled label with a lock.
        if (longValue > 0) {
            this.emptyMarket.setEnabled(true);
            emptyText = this.translations.getTranslation("market.others");
            // Removes a lock icon that an earlier locked bind may have left on this recycled
            // label.
            this.emptyMarket.setCompoundDrawables(null, null, null, null);
        } else {
            this.emptyMarket.setEnabled(false);
            Drawable lockIcon = ContextCompat.getDrawable(this.emptyMarket.getContext(), R.drawable.ic_lock);
            this.emptyMarket.setCompoundDrawablesWithIntrinsicBounds(lockIcon, null, null, null);
            // The leading spaces set the text apart from the lock drawable drawn at its start.
            emptyText = "   " + this.translations.getTranslation("market.empty");
            this.emptyMarket.setOnClickListener(null);
        }
        this.emptyMarket.setText(emptyText);
        this.emptyMarket.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the analytics payload for odd clicks; the LinkedHashMap keeps keys in insertion order
     * and accepts null values from the item or market.
     */
    public final Map<String, Object> buildAnalyticsMap(LiveEventTreeItem liveEventTreeItem, Market market, String locale, String eventName) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("sportId", liveEventTreeItem.getSportId());
        map.put("eventId", liveEventTreeItem.getId());
        map.put("compoundEventName", eventName);
        map.put("channel", liveEventTreeItem.getChannelId());
        map.put("competitionName", liveEventTreeItem.getCompetitionName(locale));
        map.put("competitionId", liveEventTreeItem.getCompetitionId());
        // Unlike the title, the participant names here come from the getters without a locale
        // argument.
        map.put("participantH1", liveEventTreeItem.getParticipantH1());
        map.put("participantA1", liveEventTreeItem.getParticipantA1());
        map.put("marketId", market.getId());
        map.put("marketSubName", market.getSubName(locale));
        return map;
    }
}
