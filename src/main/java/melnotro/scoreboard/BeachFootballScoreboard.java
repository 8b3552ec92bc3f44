/*
 * Fills a beach football scoreboard with each team's total goals and their goals per period, using
 * the writer inherited from the base class. The constructor resolves five columns from the root
 * view and sets their tooltips, plus header text on the score and overtime columns only. Each bind
 * first clears the selected flag on the period columns. It then highlights the column for the
 * current period, fills that period and the earlier ones with goals, and dashes the later ones.
 * The overtime column is visible only when the period is above 3, and reset dashes every column
 * and hides overtime.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveBeachFootball;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("WeakerAccess")
public final class BeachFootballScoreboard extends ScoreboardBase<LiveBeachFootball> {

	/**
	 * Resolved from the root view in the constructor; overtimeColumn is found under the
	 * column_period4 id.
	 */
	@NotNull
    public final Column scoreColumn, period1Column, period2Column, period3Column, overtimeColumn;

	public BeachFootballScoreboard(@NotNull View root, @NotNull TranslationsRepository translations) {
		super(root, "SCOREBOARD");

		this.scoreColumn = root.findViewById(R.id.column_score);
		this.period1Column = root.findViewById(R.id.column_period1);
		this.period2Column = root.findViewById(R.id.column_period2);
		this.period3Column = root.findViewById(R.id.column_period3);
		this.overtimeColumn = root.findViewById(R.id.column_period4);

        // The score column uses the same translation for both tooltip and header.
        scoreColumn.setToolTipText(translations.lookup("scoreboard.beachfootball.score"));
        scoreColumn.setHeaderText(translations.lookup("scoreboard.beachfootball.score"));
        period1Column.setToolTipText(translations.lookup("scoreboard.beachfootball.period1"));
        period2Column.setToolTipText(translations.lookup("scoreboard.beachfootball.period2"));
        period3Column.setToolTipText(translations.lookup("scoreboard.beachfootball.period3"));
        overtimeColumn.setToolTipText(translations.lookup("scoreboard.beachfootball.overtime"));
        overtimeColumn.setHeaderText(translations.lookup("scoreboard.beachfootball.overtime.header"));
	}

	/**
	 * Dashes all five columns, including the total score, and hides overtime; bind calls it for a
	 * null match and for any period outside 1..4.
	 */
	public final void reset() {
        writer.setDashes(scoreColumn);
        writer.setDashes(period1Column);
        writer.setDashes(period2Column);
        writer.setDashes(period3Column);
        writer.setDashes(overtimeColumn);

        overtimeColumn.setVisibility(View.GONE);
    }
	
	@Override
	public void bind(LiveBeachFootball beachFootball) {
		super.bind(beachFootball);

		// Selection is cleared before the switch so a column highlighted by an earlier bind does
		// not stay highlighted after the period advances.
		period1Column.setSelected(false);
		period2Column.setSelected(false);
		period3Column.setSelected(false);
		overtimeColumn.setSelected(false);
		
		if (beachFootball != null){
			
			writer.setIntLabels(scoreColumn, beachFootball.getGoalsTeam1(), beachFootball.getGoalsTeam2());
			
			// The period decides how many period columns hold numbers; for example, period 2 fills
			// periods 1 and 2, dashes period 3 and highlights period 2.
			byte period = beachFootball.getPeriod();
			
			switch (period) {
				// Cases 1 to 3 leave the overtime labels as they were; the visibility step after
				// the switch hides that column for them.
				case 4:
					overtimeColumn.setSelected(true);
					writer.setIntLabels(period1Column, beachFootball.getGoalsTeam1Period1(), beachFootball.getGoalsTeam2Period1());
					writer.setIntLabels(period2Column, beachFootball.getGoalsTeam1Period2(), beachFootball.getGoalsTeam2Period2());
					writer.setIntLabels(period3Column, beachFootball.getGoalsTeam1Period3(), beachFootball.getGoalsTeam2Period3());
			        writer.setIntLabels(overtimeColumn, beachFootball.getGoalsTeam1Overtime(), beachFootball.getGoalsTeam2Overtime());
				break;
				case 3:
					period3Column.setSelected(true);
					writer.setIntLabels(period1Column, beachFootball.getGoalsTeam1Period1(), beachFootball.getGoalsTeam2Period1());
					writer.setIntLabels(period2Column, beachFootball.getGoalsTeam1Period2(), beachFootball.getGoalsTeam2Period2());
					writer.setIntLabels(period3Column, beachFootball.getGoalsTeam1Period3(), beachFootball.getGoalsTeam2Period3());
				break;	
				case 2:
					period2Column.setSelected(true);
					writer.setIntLabels(period1Column, beachFootball.getGoalsTeam1Period1(), beachFootball.getGoalsTeam2Period1());
   			        writer.setIntLabels(period2Column, beachFootball.getGoalsTeam1Period2(), beachFootball.getGoalsTeam2Period2());
   			        writer.setDashes(period3Column);
				break;
				case 1:
					period1Column.setSelected(true);
					writer.setIntLabels(period1Column, beachFootball.getGoalsTeam1Period1(), beachFootball.getGoalsTeam2Period1());
   			        writer.setDashes(period2Column);
   			        writer.setDashes(period3Column);
				break;
				// Period 0, a negative value or anything above 4 lands here, and reset also dashes
				// the total score written just above. For period 5, reset hides overtime, but the
				// visibility step below shows it again, dashed, because 5 > 3.
				default:
					reset();
			}
			
			// Runs after the switch, so it overrides the GONE that reset sets in the default case.
			overtimeColumn.setVisibility(period > 3 ? View.VISIBLE : View.GONE);
		
		} else reset();
	}


}
