/*
 * Binds one row of a match list in a RecyclerView, either a competition header or a single match
 * with its odds buttons. The nested Factory creates the holder and fills one of two sets of view
 * fields from the layout. createHeader fills the fields bindCompetition reads, and createMatch
 * fills the fields bindMatch reads, so each bind must go with the factory method that made the
 * holder. bindMatch builds the team name, odds count, time, odds bar and optional live and badge
 * controls, reading two Boolean feature flags from Koin on every call. Clicks go to the
 * MatchListener given at creation or open a screen through Navigation.
 */
package melnotro.viewholders;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.fragments.webview.PellaDexFragment;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.utils.ViewExtensionsKt;
import cz.pelvalin.fortuna.utils.navigation.Navigation;
import cz.pelvalin.fortuna.widgets.odds.OddButtonBar;

import fortuna.core.odds.data.Odd;
import fortuna.core.ticket.data.TicketKind;

import app.competition.CompMatchesItem;
import app.competition.MatchItem;
import app.content.OddButtonClickHandler;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.util.SportIcons;
import app.util.TextFormatter;

import org.koin.core.Koin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing KoinComponent supplies getKoin, which bindMatch uses to look up its feature flags.
 */
public final class MatchViewHolder extends RecyclerView.ViewHolder implements org.koin.core.component.KoinComponent {
    public static final int STABLE = 8;
    /**
     * Supplies the date and time text and the translated labels for the live button and the badge
     * in bindMatch.
     */
    public final TranslationsRepository translations;
    /**
     * Receives live clicks directly and odd clicks through OddButtonClickHandler; it is fixed for
     * the holder's lifetime.
     */
    public final MatchListener listener;
    /**
     * The view fields stay null until a Factory method sets them, and the getters below throw
     * rather than return null.
     */
    public ImageView analyticsImage;
    public TextView pellaDexBadge;
    public View bottomSpacer;
    public TextView competitionItems;
    public ImageView controlButton;
    public TextView dateTime;
    public Button liveButton;
    public TextView name;
    /**
     * Created once per holder and passed to TextFormatter.appendTeams on every bindMatch call.
     */
    public final SpannableStringBuilder nameBuilder;
    public OddButtonBar oddsButtons;
    public TextView oddsNumber;
    public static final Factory Factory = new Factory(null);

    public interface MatchListener extends OddButtonClickHandler.OddBetListener {
        /**
         * Called with the match's live id, which onGoLiveClick has already checked is not null,
         * and with the value of getIconaApp.
         */
        void onLiveClick(String liveId, String iconaApp);
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * For header rows: sets only name, controlButton and competitionItems from the h1_* ids,
         * which are exactly the views bindCompetition reads. If a layout lacks one of these ids,
         * the setter's null check throws here, and a view of the wrong type fails the implicit
         * cast.
         */
        public final MatchViewHolder createHeader(View view, TranslationsRepository translationsRepository, MatchListener matchListener) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(translationsRepository, "translations");
            Intrinsics.checkNotNullParameter(matchListener, "listener");
            MatchViewHolder matchViewHolder = new MatchViewHolder(view, translationsRepository, matchListener, null);
            matchViewHolder.setName(view.findViewById(R.id.h1_textview));
            matchViewHolder.setControlButton(view.findViewById(R.id.h1_imageview));
            matchViewHolder.setCompetitionItems(view.findViewById(R.id.h1_competitionitems_textview));
            return matchViewHolder;
        }

        /**
         * For match rows: sets all eight views that bindMatch reads, and fails the same way when
         * an id is missing. controlButton and competitionItems stay unset, so calling
         * bindCompetition on such a holder throws.
         */
        public final MatchViewHolder createMatch(View view, TranslationsRepository translationsRepository, MatchListener matchListener) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(translationsRepository, "translations");
            Intrinsics.checkNotNullParameter(matchListener, "listener");
            MatchViewHolder matchViewHolder = new MatchViewHolder(view, translationsRepository, matchListener, null);
            matchViewHolder.setName(view.findViewById(R.id.match_title_textview));
            matchViewHolder.setDateTime(view.findViewById(R.id.match_time_info));
            matchViewHolder.setOddsNumber(view.findViewById(R.id.odds_number));
            matchViewHolder.setOddsButtons(view.findViewById(R.id.match_oddsbuttonbar));
            matchViewHolder.setAnalyticsImage(view.findViewById(R.id.match_analytics_img));
            matchViewHolder.setLiveButton(view.findViewById(R.id.go_live));
            matchViewHolder.setPellaDexBadge(view.findViewById(R.id.pellaDexBadge));
            matchViewHolder.setBottomSpacer(view.findViewById(R.id.bottom_spacer));
            return matchViewHolder;
        }

        /**
         * Delegates to the no-argument constructor and ignores the marker.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Delegates to the three-argument constructor and ignores the marker.
     */
    public MatchViewHolder(View view, TranslationsRepository translationsRepository, MatchListener matchListener, DefaultConstructorMarker marker) {
        this(view, translationsRepository, matchListener);
    }

    /**
     * Click handler for the live button, attached in bindMatch only when getLiveId was not null.
     * It reads getLiveId again at click time, and checkNotNull throws if it has become null since
     * binding.
     */
    public static final void onGoLiveClick(MatchViewHolder matchViewHolder, MatchItem matchItem, View view) {
        Intrinsics.checkNotNullParameter(matchViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(matchItem, "$match");
        MatchListener listener = matchViewHolder.listener;
        String liveId = matchItem.getLiveId();
        Intrinsics.checkNotNull(liveId);
        listener.onLiveClick(liveId, matchItem.getIconaApp());
    }

    /**
     * Opens the screen given by Navigation.getPellaDexUri, using the badge's context and arguments
     * built from the sportcast id and the match name text read at click time. The badge is shown
     * only when getSportcastId is not null, and checkNotNull throws if it is null when clicked.
     */
    public static final void onPellaDexClick(TextView textView, MatchItem matchItem, SpannableStringBuilder spannableStringBuilder, View view) {
        Intrinsics.checkNotNullParameter(textView, "$this_run");
        Intrinsics.checkNotNullParameter(matchItem, "$match");
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "$matchName");
        Navigation navigation = Navigation.INSTANCE;
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Uri uri = navigation.getPellaDexUri();
        Integer sportcastId = matchItem.getSportcastId();
        Intrinsics.checkNotNull(sportcastId);
        navigation.startUri(context, uri, PellaDexFragment.Companion.createArguments(sportcastId, spannableStringBuilder.toString()));
    }

    /**
     * Leaves every view field null; a Factory method must fill them before any bind call.
     */
    public MatchViewHolder(View view, TranslationsRepository translationsRepository, MatchListener matchListener) {
        super(view);
        this.translations = translationsRepository;
        this.listener = matchListener;
        this.nameBuilder = new SpannableStringBuilder();
    }

    /**
     * Each getter returns the view set by a factory method. If that view was never set, it calls
     * Intrinsics.throwUninitializedPropertyAccessException with a name instead.
     */
    public final ImageView getAnalyticsImage() {
        ImageView imageView = this.analyticsImage;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsImg");
        return null;
    }

    @Override
    public Koin getKoin() {
        // Uses the default implementation that KoinComponent provides.
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    public final TextView getPellaDexBadge() {
        TextView textView = this.pellaDexBadge;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pellaDexBadge");
        return null;
    }

    public final View getBottomSpacer() {
        View view = this.bottomSpacer;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bottomSpacer");
        return null;
    }

    public final TextView getCompetitionItems() {
        TextView textView = this.competitionItems;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("competitionItems");
        return null;
    }

    public final ImageView getControlImage() {
        ImageView imageView = this.controlButton;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("controlButton");
        return null;
    }

    public final TextView getDateTime() {
        TextView textView = this.dateTime;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dateTime");
        return null;
    }

    public final Button getLiveButton() {
        Button button = this.liveButton;
        if (button != null) {
            return button;
        }
        Intrinsics.throwUninitializedPropertyAccessException("liveButton");
        return null;
    }

    public final TextView getName() {
        TextView textView = this.name;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("name");
        return null;
    }

    public final OddButtonBar getOddsButtons() {
        OddButtonBar oddButtonBar = this.oddsButtons;
        if (oddButtonBar != null) {
            return oddButtonBar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("oddsButtons");
        return null;
    }

    public final TextView getOddsNumber() {
        TextView textView = this.oddsNumber;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("oddsNumber");
        return null;
    }

    /**
     * Each setter rejects null through checkNotNullParameter, so once a view field is set it is
     * never null again.
     */
    public final void setAnalyticsImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.analyticsImage = imageView;
    }

    public final void setPellaDexBadge(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.pellaDexBadge = textView;
    }

    public final void setBottomSpacer(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.bottomSpacer = view;
    }

    public final void setCompetitionItems(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.competitionItems = textView;
    }

    public final void setControlButton(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.controlButton = imageView;
    }

    public final void setDateTime(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.dateTime = textView;
    }

    public final void setLiveButton(Button button) {
        Intrinsics.checkNotNullParameter(button, "<set-?>");
        this.liveButton = button;
    }

    public final void setName(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.name = textView;
    }

    public final void setOddsButtons(OddButtonBar oddButtonBar) {
        Intrinsics.checkNotNullParameter(oddButtonBar, "<set-?>");
        this.oddsButtons = oddButtonBar;
    }

    public final void setOddsNumber(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.oddsNumber = textView;
    }

    /**
     * Header bind: shows the competition name with a SportIcons icon at its start, passing 24 as
     * given to setDrawableStart. The arrow shows ic_up when expanded and ic_down otherwise. The
     * count is the itemCount argument as text, so 12 shows "12", and it is made VISIBLE on every
     * call whatever its state in the layout.
     */
    public final void bindCompetition(CompMatchesItem compMatchesItem, boolean expanded, int itemCount) {
        Intrinsics.checkNotNullParameter(compMatchesItem, "competition");
        getName().setText(compMatchesItem.getNameCompetition());
        ViewExtensionsKt.setDrawableStart(getName(), SportIcons.INSTANCE.getIconRes(compMatchesItem.getIconaApp()), 24);
        getControlImage().setImageResource(expanded ? R.drawable.ic_up : R.drawable.ic_down);
        getCompetitionItems().setText(String.valueOf(itemCount));
        getCompetitionItems().setVisibility(View.VISIBLE);
    }

    /**
     * Match bind: on each call it sets the content or visibility of every view it touches, so most
     * state left from a previous match is overwritten. It throws if the holder came from
     * createHeader, because dateTime and the other match views are unset.
     */
    public final void bindMatch(MatchItem matchItem, TicketKind ticketKind, Map<String, ? extends Object> competitionInfo, boolean showBottomSpacer) {
        Intrinsics.checkNotNullParameter(matchItem, "match");
        Intrinsics.checkNotNullParameter(ticketKind, "kind");
        Intrinsics.checkNotNullParameter(competitionInfo, "competitionInfo");
        TextFormatter textFormatter = TextFormatter.INSTANCE;
        Context context = getName().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "name.context");
        // matchName is the builder returned by appendTeams from the four participant names; it is
        // displayed, copied into matchInfo as text, and captured by the badge click handler.
        SpannableStringBuilder matchName = textFormatter.appendTeams(context, this.nameBuilder, matchItem.getParticipantH1(), matchItem.getParticipantH2(), matchItem.getParticipantA1(), matchItem.getParticipantA2());
        getName().setText(matchName);
        Integer numberOdds = matchItem.getNumberOdds();
        int oddsCount = numberOdds != null ? numberOdds.intValue() : 0;
        // Shows the count minus one with a plus sign, so 5 gives "+4"; a count of 1 or 0, or a
        // null count (taken as 0), gives an empty string.
        getOddsNumber().setText(oddsCount > 1 ? "+" + (oddsCount - 1) : "");
        getDateTime().setText(textFormatter.formatUpperTime(this.translations, matchItem.getMatchDateTime(), matchItem.getNote()));
        OddButtonBar oddsButtons = getOddsButtons();
        List<Odd> odds = matchItem.getOdds();
        boolean isFavoritPlus = matchItem.isFavoritPlus();
        // Feature flags are resolved from the Koin scope
        Boolean fastTrackEnabled = (Boolean) ((Object) this instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(Boolean.class), org.koin.core.qualifier.QualifierKt.named("feature_cb_fasttrack"), null);
        // The fast-track argument is true only when the flag is on and the kind is
        // TicketKind.MAIN; any other kind passes false whatever the flag says.
        oddsButtons.setOdds(odds, ticketKind, isFavoritPlus, fastTrackEnabled.booleanValue() && ticketKind == TicketKind.MAIN);
        // Copies competitionInfo so the caller's map is left unchanged; the two puts below
        // override any keys with the same names that it already held.
        Map matchInfo = new HashMap<>(competitionInfo);
        matchInfo.put("matchId", matchItem.getMatchid());
        matchInfo.put("compoundMatchName", matchName.toString());
        // The handler receives the "prematchFiltered" label, the match info, the match and the
        // listener, and each bind replaces the listener left by the previous match.
        OddButtonClickHandler oddButtonClickHandler = new OddButtonClickHandler("prematchFiltered", matchInfo, null, matchItem, this.listener);
        getOddsButtons().setOnOddClickListener(oddButtonClickHandler);
        // GONE also removes the view's space from the layout.
        getAnalyticsImage().setVisibility(matchItem.getAnalysis() ? View.VISIBLE : View.GONE);
        getBottomSpacer().setVisibility(showBottomSpacer ? View.VISIBLE : View.GONE);
        // The live button is shown with a click handler and the translated "prematch.golive" label
        // when a live id exists, and hidden otherwise; when hidden, any earlier click listener
        // stays attached.
        String liveId = matchItem.getLiveId();
        if (liveId != null) {
            Button liveButton = getLiveButton();
            liveButton.setVisibility(View.VISIBLE);
            liveButton.setOnClickListener(view -> onGoLiveClick(this, matchItem, view));
            liveButton.setText(this.translations.translate("prematch.golive"));
        } else {
            getLiveButton().setVisibility(View.GONE);
        }
        // Looks up the feature_pelladex flag from the root scope in the same way as the fast-track
        // flag.
        Boolean pellaDexEnabled = (Boolean) ((Object) this instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(Boolean.class), org.koin.core.qualifier.QualifierKt.named("feature_pelladex"), null);
        // The badge is hidden and the method returns early when the flag is off or there is no
        // sportcast id; both conditions must hold for the badge to show.
        if (!pellaDexEnabled.booleanValue() || matchItem.getSportcastId() == null) {
            getPellaDexBadge().setVisibility(View.GONE);
            return;
        }
        TextView pellaDexBadge = getPellaDexBadge();
        pellaDexBadge.setVisibility(View.VISIBLE);
        pellaDexBadge.setText(this.translations.translate("bet_builder.badge"));
        // The lambda captures matchName, so the name passed on click is that builder's text at the
        // moment of the click.
        pellaDexBadge.setOnClickListener(view -> onPellaDexClick(pellaDexBadge, matchItem, matchName, view));
    }
}
