/*
 * Fills a beach volleyball scoreboard with sets won, points per set and the serving team, written
 * through the inherited writer. The constructor resolves five columns from the root view and sets
 * translated tooltips and the score header. In bind, the current set decides which set column is
 * highlighted and how many set columns get points, with later sets shown as dashes.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveBeachVolleyball;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("WeakerAccess")
public final class BeachVolleyballScoreboard extends ScoreboardBase<LiveBeachVolleyball> {

	@NotNull
    public final Column scoreColumn, serviceColumn, set1Column, set2Column, set3Column;

	public BeachVolleyballScoreboard(@NotNull View root, @NotNull TranslationsRepository translations) {
		super(root, "SCOREBOARD");

		this.scoreColumn = root.findViewById(R.id.column_score);
		this.serviceColumn = root.findViewById(R.id.column_service);
		this.set1Column = root.findViewById(R.id.column_set1);
		this.set2Column = root.findViewById(R.id.column_set2);
		this.set3Column = root.findViewById(R.id.column_set3);

		scoreColumn.setToolTipText(translations.lookup("scoreboard.beachvolleyball.score"));
		scoreColumn.setHeaderText(translations.lookup("scoreboard.beachvolleyball.score"));
		set1Column.setToolTipText(translations.lookup("scoreboard.beachvolleyball.set1"));
		set2Column.setToolTipText(translations.lookup("scoreboard.beachvolleyball.set2"));
		set3Column.setToolTipText(translations.lookup("scoreboard.beachvolleyball.set3"));
	}

	/**
	 * Dashes only the three set columns, so the score and service columns keep what they last
	 * showed. bind calls it for a null match and for a current set outside 1..3.
	 */
	public final void hideSets() {
        writer.setDashes(set1Column);
        writer.setDashes(set2Column);
        writer.setDashes(set3Column);
    }
	
	@Override
	public void bind(LiveBeachVolleyball beachVolleyball) {
		super.bind(beachVolleyball);
		
		// Cleared on every bind so that only the current set ends up highlighted.
		set1Column.setSelected(false);
		set2Column.setSelected(false);
		set3Column.setSelected(false);
		
		if (beachVolleyball != null){
			
			// The score column shows sets won, not points.
			writer.setIntLabels(scoreColumn, beachVolleyball.getTeam1SetsWon(), beachVolleyball.getTeam2SetsWon());

			// For example, actualSet 2 fills sets 1 and 2, dashes set 3 and highlights set 2.
			byte actualSet = beachVolleyball.getActualSet();

			switch (actualSet) {
				case 3:
					set3Column.setSelected(true);
					writer.setIntLabels(set1Column, beachVolleyball.getTeam1Set1(), beachVolleyball.getTeam2Set1());
					writer.setIntLabels(set2Column, beachVolleyball.getTeam1Set2(), beachVolleyball.getTeam2Set2());
					writer.setIntLabels(set3Column, beachVolleyball.getTeam1Set3(), beachVolleyball.getTeam2Set3());
				break;
				case 2:
					set2Column.setSelected(true);
   			        writer.setIntLabels(set1Column, beachVolleyball.getTeam1Set1(), beachVolleyball.getTeam2Set1());
   			        writer.setIntLabels(set2Column, beachVolleyball.getTeam1Set2(), beachVolleyball.getTeam2Set2());
   			        writer.setDashes(set3Column);
				break;
				case 1:
					set1Column.setSelected(true);
					writer.setIntLabels(set1Column, beachVolleyball.getTeam1Set1(), beachVolleyball.getTeam2Set1());
   			        writer.setDashes(set2Column);
   			        writer.setDashes(set3Column);
				break;
				// Set 0, a negative value or a value above 3 dashes every set column and
				// highlights none, while the score and service row are still written.
				default:
					hideSets();
			}

			// Written for every non-null match, including one that took the default branch.
			writer.setServiceRow(serviceColumn, beachVolleyball.getServer());
		
		} else hideSets();
	}

}
