/*
 * Renders a marathon card with a title, a status icon and subtitle, and two ring charts for
 * remaining players and remaining days. bindTitleAndState picks one of four states from the start
 * time, end time and qualification flag. The qualified and unqualified states then call bindCharts
 * to decide which chart layouts to show. The unbegun and ended states hide both chart layouts.
 * bindMarathon only resets the two rings and animates them to their real percentages, so it
 * updates charts that an earlier bindCharts call already showed.
 */
package app.ui.homepage;

import android.view.View;
import android.widget.TextView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.utils.TimeFormatter;
import cz.pelvalin.fortuna.widgets.statistics.RingChart;

import androidx.viewbinding.ViewBinding;
import app.home.model2.Marathon2;
import kotlin.jvm.internal.Intrinsics;
import melnotro.viewbinding.MarathonBinding;


import org.joda.time.DateTime;

public final class MarathonViewHolder extends BaseViewHolder {

    public final MarathonBinding binding;
    /**
     * bindTitleAndState passes this repository to every state method.
     */
    public TranslationsRepository translations;

    public MarathonViewHolder(MarathonBinding binding, TranslationsRepository translations) {
        super(binding.getRoot());
        this.binding = binding;
        this.translations = translations;
    }

    public final void bindMarathon(final Marathon2 marathon) {
        Intrinsics.checkNotNullParameter(marathon, "marathon");

        // Each ring is reset to 0 first, so it animates up from empty rather than from the value
        // it last held. A null percent leaves the ring at 0.
        binding.playerChart.setActualValue(0);
        Number playerValue;
        if ((playerValue = marathon.getRemainingPlayersPercent()) != null) {
            binding.playerChart.animateToValue(playerValue.intValue(), true);
        }
        binding.dayChart.setActualValue(0);
        Number daysValue;
        if ((daysValue = marathon.remainingDaysPercent(new DateTime())) != null) {
            binding.dayChart.animateToValue(daysValue.intValue(), true);
        }
    }

    public final void bindTitleAndState(final Marathon2 marathon, boolean shouldAnimate, boolean shouldAddDelay) {
        Intrinsics.checkNotNullParameter(marathon, "marathon");
        MarathonBinding binding = this.binding;

        // marathon title
        // A null title hides the view and also clears its old text.
        binding.textTitle.setVisibility(marathon.getTitle() != null ? View.VISIBLE : View.GONE);
        binding.textTitle.setText(marathon.getTitle());

        org.joda.time.DateTime start = marathon.getStart();
        org.joda.time.DateTime end = marathon.getEnd();
        // The checks run in order. A start still in the future wins over everything, and a passed
        // end wins over qualification. For example, a marathon starting tomorrow shows as unbegun
        // even when clientQualified is FALSE.
        if (start != null && start.isAfterNow()) {
            showUnbegunState(translations, marathon.getStart());
        } else if (end != null && end.isBeforeNow()) {
            showEndedState(translations);
        } else if (!Intrinsics.areEqual(marathon.getClientQualified(), Boolean.FALSE)) {
            showQualifiedState(translations, marathon, shouldAnimate, shouldAddDelay);
        } else {
            showUnqualifiedState(translations, marathon, shouldAnimate, shouldAddDelay);
        }
    }

    public final void bindCharts(ViewBinding renderer, Marathon2 marathon, TranslationsRepository translations, boolean shouldAddDelay, boolean shouldAnimate) {
        // charts
        final DateTime now = new DateTime();
        MarathonBinding binding = this.binding;
        // The player chart needs a start before now, known player counts and showPlayerChart equal
        // to TRUE. A null flag counts as false.
        if (marathon.getStart() != null && marathon.getStart().isBefore(now) && marathon.getPlayers() != null && marathon.getPlayersTotal() != null && Intrinsics.areEqual(marathon.getShowPlayerChart(), Boolean.TRUE)) {
            binding.layoutPlayer.setVisibility(View.VISIBLE);
            binding.textPlayers.setText(translations.translatePlural("homepage.marathon.player", marathon.getPlayers(), marathon.getPlayers()));
            binding.playerChart.setBottomLabel(marathon.getPlayers().toString());
            binding.playerChart.setActualValue(0);
            RingChart ringChart = binding.playerChart;
            Number playerValue;
            // When shouldAddDelay is true, or the percent is null, the ring goes to 0.
            // bindMarathon later resets it and animates to the real percentage.
            Number remainingPlayersPercent = (!shouldAddDelay && (playerValue = marathon.getRemainingPlayersPercent()) != null) ? playerValue : 0;

            ringChart.animateToValue(remainingPlayersPercent.intValue(), shouldAnimate);
        } else {
            binding.layoutPlayer.setVisibility(View.GONE);
        }

        // The day chart needs only a non-null day count, a non-null start and showTimeChart equal
        // to TRUE. It does not check that the start has passed, unlike the player chart.
        Integer days = marathon.remainingDays(now);
        if (days != null && marathon.getStart() != null && Intrinsics.areEqual(marathon.getShowTimeChart(), Boolean.TRUE)) {
            binding.layoutDay.setVisibility(View.VISIBLE);
            binding.textDay.setText(translations.translatePlural("homepage.marathon.day", days, days));

            binding.dayChart.setBottomLabel(days.toString());
            binding.dayChart.setActualValue(0);
            RingChart ringChart = binding.dayChart;
            Integer daysValue;
            // The same delay rule applies as for the players: with shouldAddDelay true the ring
            // animates to 0.
            Number daysRemainingPercent = (!shouldAddDelay && (daysValue = marathon.remainingDaysPercent(now)) != null) ? daysValue : 0;

            ringChart.animateToValue(daysRemainingPercent.intValue(), shouldAnimate);
        } else {
            binding.layoutDay.setVisibility(View.GONE);
        }
    }

    /**
     * The ended state shows an info icon and the ended text, and hides both charts without binding
     * them.
     */
    public final void showEndedState(TranslationsRepository translations) {
        MarathonBinding binding = this.binding;

        binding.imageIcon.setImageResource(R.drawable.ic_info_rounded_highlighted);

        binding.imageIcon.setVisibility(View.VISIBLE);

        binding.textSubtitle.setText(translations.translate("homepage.marathon.info.ended"));

        binding.textSubtitle.setVisibility(View.VISIBLE);

        binding.layoutDay.setVisibility(View.GONE);
        binding.layoutPlayer.setVisibility(View.GONE);
    }

    public final void showQualifiedState(TranslationsRepository translations, Marathon2 marathon, boolean shouldAnimate, boolean shouldAddDelay) {
        MarathonBinding binding = this.binding;

        // A null qualification flag hides the icon and subtitle. The charts are still bound below
        // either way.
        if (marathon.getClientQualified() != null) {
            binding.imageIcon.setImageResource(R.drawable.ic_ticket_accepted);

            binding.imageIcon.setVisibility(View.VISIBLE);

            TextView textSubTitle = binding.textSubtitle;
            org.joda.time.DateTime end = marathon.getEnd();
            // If the end has already passed, the ended text wins. Otherwise a minimal stake is
            // passed as the argument: a stake of 50 calls translateWithArgs with "50". With no
            // stake, the novalue key is used.
            textSubTitle.setText((end != null && end.isBeforeNow()) ? translations.translate("homepage.marathon.info.ended") : (marathon.getMinimalStake() != null) ? translations.translateWithArgs("homepage.marathon.info.qualified",
                    marathon.getMinimalStake().toString()) : translations.translate("homepage.marathon.info.qualified.novalue"));

            textSubTitle.setVisibility(View.VISIBLE);
        } else {
            binding.imageIcon.setVisibility(View.GONE);

            binding.textSubtitle.setVisibility(View.GONE);
        }

        bindCharts(binding, marathon, translations, shouldAddDelay, shouldAnimate);
    }

    public final void showUnqualifiedState(TranslationsRepository translations, Marathon2 marathon, boolean shouldAnimate, boolean shouldAddDelay) {
        MarathonBinding binding = this.binding;

        // As in the qualified state, a null flag hides the icon and subtitle while the charts are
        // still bound.
        if (marathon.getClientQualified() != null) {
            binding.imageIcon.setVisibility(View.VISIBLE);

            binding.imageIcon.setImageResource(R.drawable.ic_ticket_rejected);

            binding.textSubtitle.setText(translations.translate("homepage.marathon.info.unqualified"));

            binding.textSubtitle.setVisibility(View.VISIBLE);
        } else {
            binding.imageIcon.setVisibility(View.GONE);

            binding.textSubtitle.setVisibility(View.GONE);
        }

        bindCharts(binding, marathon, translations, shouldAddDelay, shouldAnimate);
    }

    public final void showUnbegunState(TranslationsRepository translations, DateTime startDateTime) {
        MarathonBinding binding = this.binding;

        binding.imageIcon.setImageResource(R.drawable.ic_info_rounded_highlighted);

        binding.imageIcon.setVisibility(View.VISIBLE);

        // The start time is formatted relative to now by TimeFormatter, using the same
        // translations, and inserted into the unbegun text.
        binding.textSubtitle.setText(translations.translateWithArgs("homepage.marathon.info.unbegun", TimeFormatter.INSTANCE.formatRelativeDate(translations, startDateTime)));

        binding.textSubtitle.setVisibility(View.VISIBLE);

        // The charts are hidden because a marathon that has not started has no progress to show.
        binding.layoutDay.setVisibility(View.GONE);
        binding.layoutPlayer.setVisibility(View.GONE);
    }
}
