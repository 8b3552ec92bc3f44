/*
 * Shows darts sets, legs, the player whose turn it is and each player's count of 180s. The
 * constructor sets the translated headers and hides the 180s column. bind decides from the match
 * type whether the sets column is shown, then writes legs, turn and 180s. A null match clears
 * these rows instead of dashing them.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveDarts;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("WeakerAccess")
public final class DartsScoreboard extends ScoreboardBase<LiveDarts> {

	@NotNull
    public final Column setsColumn, legsColumn, scoreLegColumn, oneHundredEightiesColumn;

	public DartsScoreboard(@NotNull View root, @NotNull TranslationsRepository translations) {
		super(root, "SCOREBOARD");

		this.setsColumn = root.findViewById(R.id.column_sets);
		this.legsColumn = root.findViewById(R.id.column_legs);
		this.scoreLegColumn = root.findViewById(R.id.column_score_leg);
		this.oneHundredEightiesColumn = root.findViewById(R.id.column_one_hundred_eighties);

        setsColumn.setHeaderText(translations.lookup("scoreboard.darts.sets"));
        legsColumn.setHeaderText(translations.lookup("scoreboard.darts.legs"));
        // Hidden here; bind writes labels into this column but never changes its visibility.
        oneHundredEightiesColumn.setVisibility(View.GONE);
	}
	
	@Override
	public void bind(LiveDarts darts) {
		super.bind(darts);
		
		if (darts != null){
            // A null type skips the switch, so the sets column keeps the visibility and labels
            // from the previous bind.
            if (darts.getType() != null) {
	            switch (darts.getType()) {
		            case SETS_AND_LEGS:
		            	setsColumn.setVisibility(View.VISIBLE);
		            	writer.setIntLabels(setsColumn, darts.getPlayer1SetScore(), darts.getPlayer2SetScore());
		            	break;
		            case LEGS_ONLY:
		            	// Legs-only matches hide the sets column without writing any labels to it.
		            	setsColumn.setVisibility(View.GONE);
		            	break;
	            }
            }
            writer.setIntLabels(legsColumn, darts.getPlayer1LegScore(), darts.getPlayer2LegScore());
            writer.setServiceRow(scoreLegColumn, darts.getTurn());

            // When both counts are zero, each row shows "-" instead of "0". If only one player has
            // any, both rows show numbers, for example 3 and 0.
            if (darts.getPlayer1OneHundredEighties() == 0 && darts.getPlayer2OneHundredEighties() == 0) {
	            writer.setStringLabels(oneHundredEightiesColumn, "-", "-");
            } else {
	            writer.setIntLabels(oneHundredEightiesColumn, darts.getPlayer1OneHundredEighties(), darts.getPlayer2OneHundredEighties());
            }
		
		} else {

            // The leg-score column has both its service row and its labels cleared.
            writer.clearRowLabels(setsColumn);
            writer.clearRowLabels(legsColumn);
            writer.clearServiceRow(scoreLegColumn);
            writer.clearLabels(scoreLegColumn);
            writer.clearRowLabels(oneHundredEightiesColumn);
        }
	}

}
