package cz.pelvalin.fortuna.adapters.holders.account;

import android.text.Html;
import android.text.SpannableStringBuilder;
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

/**
 * Binds one bet row of a ticket, including its nested bet builder leg list.
 */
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
     * One controller per holder, with preview mode off. Its adapter is attached to this holder's
     * nested list.
     */
    public final TicketPellaDexLegsController pellaDexController;
    public boolean copyLegEnabled;

    public interface TicketListener {
        void onSelectionChanged(String str, Integer num, String str2);

        void onBetClicked(Bet bet);
    }


    public TicketHolder(TicketBetBinding binding, TranslationsRepository translations, boolean copyLegEnabled2) {
        super(binding.getRoot());
        this.binding = binding;
        this.copyLegEnabled = copyLegEnabled2;
        ImageView imageView = binding.sportIconImageview;
        this.sportIconView = imageView;
        ImageView imageView2 = binding.resultIconImageview;
        this.resultIconView = imageView2;
        TextView textView = binding.layoutLiveData.livescoreTextview;
        this.liveScoreView = textView;
        TextView textView2 = binding.layoutLiveData.liveInfoTextview;
        this.liveInfoView = textView2;
        TextView textView3 = binding.layoutLiveData.liveactualTextview;
        this.liveActualView = textView3;
        TextView textView4 = binding.layoutLiveData.livetimeTextview;
        this.liveTimeView = textView4;
        TextView textView5 = binding.rateTextview;
        this.rateView = textView5;
        TextView textView6 = binding.resultTextview;
        this.resultView = textView6;
        TextView textView7 = binding.eventNameTextview;
        this.eventNameView = textView7;
        TextView textView8 = binding.infoTextview;
        this.infoView = textView8;
        TextView textView9 = binding.noteTextview;
        this.noteView = textView9;
        ImageView imageView3 = binding.noteImage;
        this.noteIconView = imageView3;
        ImageView imageView4 = binding.systemBetFix;
        this.systemBetFixIcon = imageView4;
        TextView textView10 = binding.datetimeTextview;
        this.dateTimeView = textView10;
        TextView textView11 = binding.infoTypeTextview;
        this.infoTypeView = textView11;
        RelativeLayout relativeLayout = binding.pelladexWrapper;
        this.pellaDexWrapper = relativeLayout;
        ProgressBar progressBar = binding.pelladexProgress;
        this.pellaDexProgress = progressBar;
        GlowRecyclerView glowRecyclerView = binding.pelladexSubmarkets;
        this.pellaDexSubmarkets = glowRecyclerView;
        this.pellaDexController = new TicketPellaDexLegsController(translations, false);
        // Keeps the holder out of the recycled pool, so its nested controller and list are never
        // handed to another bet.
        setIsRecyclable(false);
    }

    public final TicketBetBinding getBinding() {
        return this.binding;
    }

    /**
     * Visibility is set explicitly on every path, using 0 for VISIBLE and 8 for GONE, so no state
     * leaks from an earlier bind.
     */
    public final void bind(Bet bet, TicketKind ticketKind, boolean isSystem, Outcome<List<SportcastPellaDexSubMarketInfo>> outcome) {
        this.sportIconView.setImageResource(SportIcons.INSTANCE.getIconResource(bet.getIcon()));

        Result result = bet.getResult();

        // Image level 0 is used when the bet has no result yet.
        this.resultIconView.setImageLevel(result == null ? 0 : result.getLayer());

        String liveScore = bet.getLiveScore();
        String liveInfo = bet.getLiveInfo();
        String liveActual = bet.getLiveActual();
        String liveTime = bet.getLiveTime();

        // Live tickets never show the score line; other kinds show it only when the score is
        // non-empty.
        if (ticketKind != TicketKind.LIVE) {
            CharSequence score = bet.getScore();
            if (score != null && score.length() != 0) {
                this.resultView.setVisibility(0);
                this.resultView.setText(bet.getScore());
            } else {
                this.resultView.setVisibility(8);
            }
        } else {
            this.resultView.setVisibility(8);
        }

        bindLiveData(liveScore, liveInfo, liveActual, liveTime);
        Odds odds = bet.getOdds();
        // Frozen bets show the selling odds. All others show the odds value, or "?" when odds or
        // value is missing.
        if (result == Result.FROZEN) {
            this.rateView.setText(bet.getSellingOddsValue());
        } else {
            TextView textView = this.rateView;
            String value = odds != null ? odds.getValue() : null;
            textView.setText(value == null ? "?" : value);
        }
        this.eventNameView.setText(bet.getName());
        TextView textView2 = this.infoTypeView;
        SpannableStringBuilder append = new SpannableStringBuilder().append(bet.getSubname() == null ? "" : bet.getSubname() + ": ");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this.infoTypeView.getContext(), R.color.textColor));
        // Both offsets are taken before the odds name is appended, so bold and colour cover only
        // the name. For a subname "Winner", the prefix "Winner: " is 8 long and the spans run from
        // 8 to the end.
        int length2 = append.length();
        StyleSpan styleSpan = new StyleSpan(1);
        int length3 = append.length();

        String name = odds != null ? odds.getName() : null;
        append.append(name == null ? "?" : name);

        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        append.setSpan(styleSpan, length3, append.length(), 17);
        append.setSpan(foregroundColorSpan, length2, append.length(), 17);
        textView2.setText(append);

        CharSequence notice = bet.getNotice();
        if (notice != null && notice.length() > 0) {
            this.noteView.setText(notice);
            this.noteView.setVisibility(0);
            this.noteIconView.setVisibility(0);
        } else {
            this.noteView.setVisibility(8);
            this.noteIconView.setVisibility(8);
        }

        TextView textView3 = this.infoView;
        textView3.setText(bet.getSport() + " - " + bet.getAction());
        boolean z4 = bet.getSport() == null && bet.getAction() == null;
        textView3.setVisibility(z4 ? 8 : 0);
        TextView textView4 = this.dateTimeView;
        textView4.setText(TicketFormattingKt.getDate(bet) + " | " + TicketFormattingKt.getTime(bet));
        this.systemBetFixIcon.setVisibility(isSystem ? 0 : 8);
        // While loading, the plain info type text is shown and the whole bet builder block is
        // hidden.
        if (outcome instanceof Outcome.Loading2) {
            this.infoTypeView.setVisibility(0);
            this.pellaDexProgress.setVisibility(8);
            this.pellaDexWrapper.setVisibility(8);
        } else {
            this.infoTypeView.setVisibility(8);
            this.pellaDexWrapper.setVisibility(0);
            // The previous bet's legs are cleared before the new outcome is applied.
            this.pellaDexController.setPellaDexMarkets(CollectionsKt.emptyList());
            if (outcome instanceof Outcome.Empty) {
                this.pellaDexProgress.setVisibility(0);
            }

            // Failure and Content both hand their data to the controller. If getData() yields
            // null, the controller renders its single error leg.
            if ((outcome instanceof Outcome.Failure) || (outcome instanceof Outcome.Content)) {
                this.pellaDexProgress.setVisibility(8);
                this.pellaDexSubmarkets.setAdapter(this.pellaDexController.getAdapter());
                this.pellaDexController.setPellaDexMarkets(outcome.getData());
                this.pellaDexController.requestModelBuild();
            }
        }

        View view = this.binding.btnLegCopy;
        // The copy button needs all three: a MAIN ticket, a bet that allows copying, and the
        // feature flag from the constructor.
        view.setVisibility(ticketKind == TicketKind.MAIN && bet.isCopyLegPossible() && this.copyLegEnabled ? 0 : 8);
    }

    /**
     * Each live field is shown only when non-null, and its view is skipped if the binding lacks
     * it. Live time is parsed as HTML.
     */
    public final void bindLiveData(String liveScore, String liveInfo, String liveActual, String liveTime) {
        if (this.liveScoreView != null) {
            if (liveScore != null) {
                this.liveScoreView.setText(liveScore);
                this.liveScoreView.setVisibility(0);
            } else {
                this.liveScoreView.setVisibility(8);
            }
        }

        TextView textView = this.liveInfoView;
        if (textView != null) {
            if (liveInfo != null) {
                this.liveInfoView.setText(liveInfo);
                this.liveInfoView.setVisibility(0);
            } else {
                textView.setVisibility(8);
            }
        }

        TextView textView2 = this.liveActualView;
        if (textView2 != null) {
            if (liveActual != null) {
                this.liveActualView.setText(liveActual);
                this.liveActualView.setVisibility(0);
            } else {
                textView2.setVisibility(8);
            }
        }

        TextView textView3 = this.liveTimeView;
        if (textView3 != null) {
            if (liveTime != null) {
                this.liveTimeView.setText(Html.fromHtml(liveTime));
                this.liveTimeView.setVisibility(0);
            } else {
                textView3.setVisibility(8);
            }
        }
    }
}
