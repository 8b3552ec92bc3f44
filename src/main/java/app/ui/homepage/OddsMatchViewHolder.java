/*
 * Fills one pre-match row from a MatchDetailModel: the sport icon, a title from up to four
 * participants, a "+N" market count, a time line and odd buttons for the first market. Two feature
 * flags are read from the Koin root scope as named Boolean definitions on every bind:
 * feature_cb_fasttrack gates fast-track odds, and feature_pelladex gates a badge. When the badge
 * is shown, tapping it opens the PellaDex screen through Navigation using the match's sportcastId
 * and name. The odd click handler is replaced on every bind, whether or not a market exists.
 */
package app.ui.homepage;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.pelvalin.fortuna.fragments.webview.PellaDexFragment;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.utils.navigation.Navigation;
import cz.pelvalin.fortuna.widgets.odds.OddButtonBar;

import fortuna.core.odds.data.MarketItem;
import fortuna.core.odds.data.MatchDetailModel;
import fortuna.core.ticket.data.TicketKind;

import app.content.OddButtonClickHandler;
import app.util.SportIcons;
import app.util.TextFormatter;
import melnotro.viewbinding.OddsMatchItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.QualifierKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.Koin;

public final class OddsMatchViewHolder extends BaseViewHolder implements KoinComponent {
    public final OddsMatchItemBinding binding;
    public final Listener listener;
    public final TextView matchTitle;
    public final OddButtonBar oddButtons;
    public final ImageView sportIcon;
    public final TextView matchTime;
    public final TextView oddsCount;
    public final SpannableStringBuilder builder;
    public final TextView emptyMarket;
    public final ImageView analyticsIcon;
    /**
     * Can be null, so every use of it in bind checks it first.
     */
    public final TextView pellaDexBadge;
    public final TranslationsRepository translations;

    public interface Listener extends OddButtonClickHandler.OddBetListener {}

    public OddsMatchViewHolder(OddsMatchItemBinding binding, TranslationsRepository translationsRepository, Listener listener) {
        super(binding.getRoot());


        this.binding = binding;
        this.translations = translationsRepository;
        this.listener = listener;

        // use only one instance per viewholder
        this.builder = new SpannableStringBuilder();

        this.sportIcon = binding.sportIconImageview;
        this.matchTitle = binding.matchTitleTextview;
        this.matchTime = binding.matchTimeInfo;
        this.oddsCount = binding.oddsNumber;
        this.oddButtons = binding.matchOddsbuttonbar;
        this.emptyMarket = binding.emptyMarketTextview;
        this.analyticsIcon = binding.matchAnalyticsImg;
        this.pellaDexBadge = binding.pellaDexBadge;
    }

    /**
     * Builds fragment arguments from the sportcastId and match name and starts the PellaDex URI
     * from the badge's context. checkNotNull throws when the id is null, so callers must reach
     * this only after checking it. String.valueOf turns a null name into the text "null".
     */
    public static final void openPellaDex(TextView textView, MatchDetailModel matchDetailModel, View view) {
        Navigation navigation = Navigation.INSTANCE;
        Context context = textView.getContext();
        Uri pellaDexUri = navigation.getPellaDexUri();
        PellaDexFragment.Companion companion = PellaDexFragment.Companion;
        Integer sportcastId = matchDetailModel.getSportcastId();
        Intrinsics.checkNotNull(sportcastId);
        navigation.startUri(context, pellaDexUri, companion.createArguments(sportcastId, String.valueOf(matchDetailModel.getNameMatch())));
    }

    /**
     * The ticket kind is passed through to the odd bar, and the fast-track flag is on only for
     * MAIN tickets while feature_cb_fasttrack is true.
     */
    public final void bind(final MatchDetailModel matchDetailModel, TicketKind ticketKind) {
        this.sportIcon.setImageResource(SportIcons.INSTANCE.getSportIcon(matchDetailModel.getIkonaApp()));
        TextFormatter textFormatter = TextFormatter.INSTANCE;
        Context context = this.itemView.getContext();
        SpannableStringBuilder teams = textFormatter.appendTeams(context, this.builder, matchDetailModel.getParticipantH1(), matchDetailModel.getParticipantH2(), matchDetailModel.getParticipantA1(), matchDetailModel.getParticipantA2());
        this.matchTitle.setText(teams);
        final int marketsSize = matchDetailModel.getMarketsSize();
        // The count excludes the market shown as buttons: 3 markets give "+2", while 1 or 0 give
        // an empty text.
        this.oddsCount.setText(marketsSize > 1 ? "+" + (marketsSize - 1) : "");
        this.matchTime.setText(textFormatter.formatUpperTime(this.translations, matchDetailModel.getMatchDateTime(), matchDetailModel.getNote()));
        // With zero markets or a null list, marketItem is null, so this bind clears the odd bar,
        // shows the empty label and replaces the odd click listener.
        {
            List<MarketItem> markets = matchDetailModel.getMarkets();
            // getOrNull returns null for an empty list, so a positive marketsSize with no list
            // entries still takes the empty path.
            MarketItem marketItem = marketsSize > 0 && markets != null ? CollectionsKt.getOrNull(markets, 0) : null;
            // feature flags are resolved from Koin
            if (marketItem != null) {
                // The hot-pick and favorite flags come from the first market, and the fast-track
                // flag is computed from the Koin lookup and the ticket kind.
                this.oddButtons.setOddsWithData(marketItem.getOdds(), ticketKind, marketItem.getHotPick(), marketItem.isFavoritPlus(), (((Boolean) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Boolean.class), QualifierKt.named("feature_cb_fasttrack"), null)).booleanValue() && ticketKind == TicketKind.MAIN));
                this.emptyMarket.setVisibility(View.GONE);
            } else {
                this.oddButtons.setOdds(null, ticketKind, false, (((Boolean) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Boolean.class), QualifierKt.named("feature_cb_fasttrack"), null)).booleanValue() && ticketKind == TicketKind.MAIN));
                // The label is filled only while empty, so the translation is looked up once per
                // view, and any text already on it is kept.
                CharSequence text = this.emptyMarket.getText();
                if (text == null || text.length() == 0) {
                    this.emptyMarket.setText(this.translations.getTranslation("market.empty"));
                }
                this.emptyMarket.setVisibility(View.VISIBLE);
            }
            String matchTitleText = teams.toString();
            // The locale is passed as null here, and the analytics map comes from transformToMap
            // with the title text from this bind.
            this.oddButtons.setOnOddClickListener(new OddButtonClickHandler("homepage", matchDetailModel.transformToMap(matchTitleText), null, marketItem, this.listener));
        }
        // The analytics icon follows getAnalysis on every bind, so a recycled row never keeps the
        // previous state.
        this.analyticsIcon.setVisibility(matchDetailModel.getAnalysis() ? View.VISIBLE : View.GONE);
        // The badge needs both the feature_pelladex flag and a sportcastId, because
        // openPellaDex requires the id to be non-null.
        if (!((Boolean) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Boolean.class), QualifierKt.named("feature_pelladex"), null)).booleanValue() || matchDetailModel.getSportcastId() == null) {
            if (this.pellaDexBadge != null) {
                this.pellaDexBadge.setVisibility(View.GONE);
            }
            return;
        }
        TextView textView = this.pellaDexBadge;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(this.translations.getTranslation("bet_builder.badge"));
            // The anonymous listener captures this bind's model, and a later bind that shows the
            // badge replaces it.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    OddsMatchViewHolder.openPellaDex(textView, matchDetailModel, clickedView);
                }
            });
        }
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
