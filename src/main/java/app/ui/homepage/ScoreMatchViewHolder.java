/*
 * Fills a score row from a LiveEventTreeItem for a locale: a sport icon, a participant title with
 * video or audio stream icons, the start date and time text and the score. It reuses one
 * SpannableStringBuilder per holder for the title. A null item leaves every view as it was, so a
 * recycled row keeps its earlier content.
 */
package app.ui.homepage;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import cz.pelvalin.fortuna.model.live.stream.StreamMediaType;

import app.sport.live.LiveEventTreeItem;
import app.util.SportIcons;
import app.util.TextFormatter;
import melnotro.viewbinding.ScoreMatchItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreMatchViewHolder extends BaseViewHolder {
    public final ScoreMatchItemBinding binding;
    public final TextView matchTitle;
    public final TextView matchScore;
    public final TextView matchTime;
    public final ImageView sportIcon;
    public final SpannableStringBuilder builder;

    public ScoreMatchViewHolder(ScoreMatchItemBinding binding) {
        super(binding.getRoot());


        this.binding = binding;

        // use only one instance per viewholder
        this.builder = new SpannableStringBuilder();

        this.sportIcon = binding.sportIconImageview;
        this.matchTitle = binding.matchTitleTextview;
        this.matchTime = binding.matchTimeTextview;
        this.matchScore = binding.matchScoreTextview;
    }

    /**
     * All work sits inside the null check; a null item changes no view.
     */
    public final void bind(LiveEventTreeItem liveEventTreeItem, String locale) {
        if (liveEventTreeItem != null) {
            String sportId = liveEventTreeItem.getSportId();
            this.sportIcon.setImageResource(SportIcons.INSTANCE.getSportIcon(sportId));
            TextFormatter textFormatter = TextFormatter.INSTANCE;
            Context context = this.itemView.getContext();
            // The stream flags match the live row: TRUE with a non-audio type selects video, TRUE
            // with AUDIO selects audio, and null or false selects neither.
            this.matchTitle.setText(textFormatter.appendPairWithIcons(context, this.builder, liveEventTreeItem.getParticipantH1(locale), liveEventTreeItem.getParticipantA1(locale), Intrinsics.areEqual(liveEventTreeItem.getStream(), Boolean.TRUE) && liveEventTreeItem.getStreamMediaType() != StreamMediaType.AUDIO, Intrinsics.areEqual(liveEventTreeItem.getStream(), Boolean.TRUE) && liveEventTreeItem.getStreamMediaType() == StreamMediaType.AUDIO));
            // The start text is shown exactly as the item provides it, without the formatting used
            // in the live row.
            this.matchTime.setText(liveEventTreeItem.getStartDateAndTime());
            // TextView shows a null score as empty text, so a missing score blanks the view
            // instead of keeping the old one.
            this.matchScore.setText(liveEventTreeItem.getScore());
        }
    }
}
