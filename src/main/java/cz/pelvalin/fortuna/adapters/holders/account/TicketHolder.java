/*
 * Fills one leg row of a ticket from a Bet: icons, score or live data, odds, event name, a styled
 * market line, notice, sport and action info, date and time, the system-bet fix mark and the
 * copy-leg button. The leg's bet-builder sub-markets arrive as an Outcome. Depending on its type,
 * the row shows either the plain market line or a nested list driven by its own
 * TicketPellaDexLegsController, with a spinner while the legs are pending. The holder is marked
 * non-recyclable, so each row keeps its own controller and nested list.
 */
package cz.pelvalin.fortuna.adapters.holders.account;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.utils.GlowRecyclerView;

import fortuna.core.ticket.data.Result;
import fortuna.core.ticket.data.TicketKind;

import ticket.Bet;
import melnotro.bet.Odds;
import app.ticket.TicketFormattingKt;
import melnotro.result.Outcome;
import melnotro.sportcast.SportcastPellaDexSubMarketInfo;
import app.util.SportIcons;
import melnotro.viewbinding.TicketBetBinding;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class TicketHolder extends AccountViewHolder {
    public final TicketBetBinding binding;
    public final ImageView sportIconView;
    public final ImageView resultIconView;
    public final TextView liveScoreView;
    public final TextView liveInfoView;
    public final TextView liveActualView;
    public final TextView liveTimeView;
    public final TextView rateView;
    public final TextView resultView;
    public final TextView eventNameView;
    public final TextView infoView;
    public final TextView noteView;
    public final ImageView noteIconView;
    public final ImageView systemBetFixIcon;
    public final TextView dateTimeView;
    public final TextView infoTypeView;
    public final RelativeLayout pellaDexWrapper;
    public final ProgressBar pellaDexProgress;
    public final GlowRecyclerView pellaDexSubmarkets;
    /**
     * Built once per holder in non-preview mode. Its adapter is attached to pellaDexSubmarkets
     * only when a Failure or Content outcome is bound.
     */
    public final TicketPellaDexLegsController pellaDexController;
    /**
     * Caller-supplied switch. It is combined with the ticket kind and the bet's own flag to decide
     * whether the copy-leg button shows.
     */
    public boolean copyLegEnabled;

    public interface TicketListener {
        void onSelectionChanged(String str, Integer num, String str2);

        void onBetClicked(Bet bet);
    }


    public TicketHolder(TicketBetBinding binding, TranslationsRepository translations, boolean copyLegEnabled) {
        super(binding.getRoot());
        this.binding = binding;
        this.copyLegEnabled = copyLegEnabled;
        this.sportIconView = binding.sportIconImageview;
        this.resultIconView = binding.resultIconImageview;
        this.liveScoreView = binding.layoutLiveData.livescoreTextview;
        this.liveInfoView = binding.layoutLiveData.liveInfoTextview;
        this.liveActualView = binding.layoutLiveData.liveactualTextview;
        this.liveTimeView = binding.layoutLiveData.livetimeTextview;
        this.rateView = binding.rateTextview;
        this.resultView = binding.resultTextview;
        this.eventNameView = binding.eventNameTextview;
        this.infoView = binding.infoTextview;
        this.noteView = binding.noteTextview;
        this.noteIconView = binding.noteImage;
        this.systemBetFixIcon = binding.systemBetFix;
        this.dateTimeView = binding.datetimeTextview;
        this.infoTypeView = binding.infoTypeTextview;
        this.pellaDexWrapper = binding.pelladexWrapper;
        this.pellaDexProgress = binding.pelladexProgress;
        this.pellaDexSubmarkets = binding.pelladexSubmarkets;
        this.pellaDexController = new TicketPellaDexLegsController(translations, false);
        // With recycling off, RecyclerView does not reuse this holder for another position, so the
        // nested controller and its views stay with one row.
        setIsRecyclable(false);
    }

    public final TicketBetBinding getBinding() {
        return this.binding;
    }

    /**
     * Visibility is set explicitly on every path, so no state leaks from an earlier bind.
     */
    public final void bind(Bet bet, TicketKind ticketKind, boolean isSystem, Outcome<List<SportcastPellaDexSubMarketInfo>> outcome) {
        this.sportIconView.setImageResource(SportIcons.INSTANCE.getIconResource(bet.getIcon()));

        Result result = bet.getResult();

        // The result's layer becomes the drawable level, so one drawable can show each result
        // state; no result gives level 0.
        this.resultIconView.setImageLevel(result == null ? 0 : result.getLayer());

        // The four live strings are passed to bindLiveData, which shows each one only when it is
        // non-null.
        String liveScore = bet.getLiveScore();
        String liveInfo = bet.getLiveInfo();
        String liveActual = bet.getLiveActual();
        String liveTime = bet.getLiveTime();

        // The final score shows only on tickets that are not LIVE and only when it is non-empty;
        // live tickets use the live fields instead.
        if (ticketKind != TicketKind.LIVE) {
            CharSequence score = bet.getScore();
            if (score != null && score.length() != 0) {
                this.resultView.setVisibility(View.VISIBLE);
                this.resultView.setText(bet.getScore());
            } else {
                this.resultView.setVisibility(View.GONE);
            }
        } else {
            this.resultView.setVisibility(View.GONE);
        }

        bindLiveData(liveScore, liveInfo, liveActual, liveTime);
        Odds odds = bet.getOdds();
        // A FROZEN result shows the bet's selling odds. Otherwise, a missing odds object or value
        // shows "?".
        if (result == Result.FROZEN) {
            this.rateView.setText(bet.getSellingOddsValue());
        } else {
            String value = odds != null ? odds.getValue() : null;
            this.rateView.setText(value == null ? "?" : value);
        }
        this.eventNameView.setText(bet.getName());
        // Builds the market line: an optional "subname: " prefix, then the odds name. Both spans
        // start after the prefix, so with subname "Match" and odds name "Home" the text is "Match:
        // Home" and only "Home" is bold and in the text color.
        SpannableStringBuilder infoType = new SpannableStringBuilder().append(bet.getSubname() == null ? "" : bet.getSubname() + ": ");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this.infoTypeView.getContext(), R.color.textColor));
        int colorStart = infoType.length();
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        int boldStart = infoType.length();

        String name = odds != null ? odds.getName() : null;
        infoType.append(name == null ? "?" : name);

        // With INCLUSIVE_EXCLUSIVE, text inserted at a span's start takes its style and text
        // inserted at its end does not.
        infoType.setSpan(styleSpan, boldStart, infoType.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        infoType.setSpan(foregroundColorSpan, colorStart, infoType.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        this.infoTypeView.setText(infoType);

        // The notice and its icon are shown or hidden together, and an empty notice counts as
        // absent.
        CharSequence notice = bet.getNotice();
        if (notice != null && notice.length() > 0) {
            this.noteView.setText(notice);
            this.noteView.setVisibility(View.VISIBLE);
            this.noteIconView.setVisibility(View.VISIBLE);
        } else {
            this.noteView.setVisibility(View.GONE);
            this.noteIconView.setVisibility(View.GONE);
        }

        this.infoView.setText(bet.getSport() + " - " + bet.getAction());
        boolean noSportAndAction = bet.getSport() == null && bet.getAction() == null;
        // The info line is hidden only when both sport and action are null.
        this.infoView.setVisibility(noSportAndAction ? View.GONE : View.VISIBLE);
        this.dateTimeView.setText(TicketFormattingKt.getDate(bet) + " | " + TicketFormattingKt.getTime(bet));
        this.systemBetFixIcon.setVisibility(isSystem ? View.VISIBLE : View.GONE);
        // TicketUtils.toLoadResult gives Loading for a bet with no built-bet id (an ordinary bet):
        // the plain info type text is shown and the whole bet builder block is hidden. Empty means
        // the bet builder's legs are still loading, so the spinner shows.
        if (outcome instanceof Outcome.Loading2) {
            this.infoTypeView.setVisibility(View.VISIBLE);
            this.pellaDexProgress.setVisibility(View.GONE);
            this.pellaDexWrapper.setVisibility(View.GONE);
        } else {
            // Any outcome other than Loading2 replaces the market line with the bet-builder block.
            this.infoTypeView.setVisibility(View.GONE);
            this.pellaDexWrapper.setVisibility(View.VISIBLE);
            // The list is reset before the outcome is checked, so an Empty outcome does not keep
            // markets from an earlier bind; no model build is requested on that path.
            this.pellaDexController.setPellaDexMarkets(CollectionsKt.emptyList());
            if (outcome instanceof Outcome.Empty) {
                this.pellaDexProgress.setVisibility(View.VISIBLE);
            }

            // Failure and Content are handled the same way: the spinner hides, the adapter is
            // attached, and outcome.getData() becomes the market list. If that data is null, the
            // controller builds its error model instead of legs.
            if ((outcome instanceof Outcome.Failure) || (outcome instanceof Outcome.Content)) {
                this.pellaDexProgress.setVisibility(View.GONE);
                this.pellaDexSubmarkets.setAdapter(this.pellaDexController.getAdapter());
                this.pellaDexController.setPellaDexMarkets(outcome.getData());
                // Epoxy then calls buildModels and diffs the new models into the attached adapter.
                this.pellaDexController.requestModelBuild();
            }
        }

        // The copy-leg button needs all three conditions: a MAIN ticket, a bet that allows
        // copying, and the switch passed to the constructor.
        this.binding.btnLegCopy.setVisibility(ticketKind == TicketKind.MAIN && bet.isCopyLegPossible() && this.copyLegEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * A view that is null is skipped. An empty string is still shown, as an empty visible view,
     * because only null hides a field.
     */
    public final void bindLiveData(String liveScore, String liveInfo, String liveActual, String liveTime) {
        if (this.liveScoreView != null) {
            if (liveScore != null) {
                this.liveScoreView.setText(liveScore);
                this.liveScoreView.setVisibility(View.VISIBLE);
            } else {
                this.liveScoreView.setVisibility(View.GONE);
            }
        }

        if (this.liveInfoView != null) {
            if (liveInfo != null) {
                this.liveInfoView.setText(liveInfo);
                this.liveInfoView.setVisibility(View.VISIBLE);
            } else {
                this.liveInfoView.setVisibility(View.GONE);
            }
        }

        if (this.liveActualView != null) {
            if (liveActual != null) {
                this.liveActualView.setText(liveActual);
                this.liveActualView.setVisibility(View.VISIBLE);
            } else {
                this.liveActualView.setVisibility(View.GONE);
            }
        }

        if (this.liveTimeView != null) {
            if (liveTime != null) {
                // Live time is parsed as HTML, so any markup in it renders as styled text rather
                // than literal tags.
                this.liveTimeView.setText(Html.fromHtml(liveTime));
                this.liveTimeView.setVisibility(View.VISIBLE);
            } else {
                this.liveTimeView.setVisibility(View.GONE);
            }
        }
    }
}
