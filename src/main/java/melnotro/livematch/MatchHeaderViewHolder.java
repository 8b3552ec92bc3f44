/*
 * Fills a match header row from a ComingStreamResponse. It sets a sport icon chosen by the
 * upper-cased sport name, the two team names formatted by TextFormatter into a
 * SpannableStringBuilder, and the match date and time formatted with the translations repository.
 * A null response leaves all three views as they were.
 */
package melnotro.livematch;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.utils.TimeFormatter;

import app.stream.ComingStreamResponse;
import app.util.SportIcons;
import app.util.TextFormatter;

import org.joda.time.DateTime;

public final class MatchHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * One builder per holder, created once and passed to TextFormatter on every bind.
     */
    public final SpannableStringBuilder spannableBuilder;
    public final ImageView sportIcon;
    public final TextView titleText;
    public final TextView timeText;
    public final TranslationsRepository translations;

    public MatchHeaderViewHolder(View view, TranslationsRepository translationsRepository) {
        super(view);
        this.translations = translationsRepository;
        this.spannableBuilder = new SpannableStringBuilder();
        this.sportIcon = view.findViewById(R.id.sport_icon_imageview);
        this.titleText = view.findViewById(R.id.match_title_textview);
        this.timeText = view.findViewById(R.id.match_time_textview);
    }

    public final void bind(ComingStreamResponse data) {
        if (data != null) {
            String matchSport = data.getMatchSport();
            // toUpperCase() uses the default locale; a null sport name is passed to getIcon as
            // null.
            String upperCase = matchSport == null ? null : matchSport.toUpperCase();
            this.sportIcon.setImageResource(SportIcons.INSTANCE.getIcon(upperCase));
            TextView textView = this.titleText;
            TextFormatter textFormatter = TextFormatter.INSTANCE;
            Context context = textView.getContext();
            SpannableStringBuilder spannableStringBuilder = this.spannableBuilder;
            String matchTeam1Name = data.getMatchTeam1Name();
            String matchTeam2Name = data.getMatchTeam2Name();
            // The two nulls go to the extra per-team parameters of appendTeams, so only the names
            // are given.
            textView.setText(textFormatter.appendTeams(context, spannableStringBuilder, matchTeam1Name, null, matchTeam2Name, null));
            DateTime matchDate = data.getMatchDate();
            this.timeText.setText(TimeFormatter.INSTANCE.formatDateAndTime(this.translations, matchDate));
        }
    }
}
