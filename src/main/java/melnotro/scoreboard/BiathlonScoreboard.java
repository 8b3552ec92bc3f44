/*
 * Shows a biathlon race's four shooting stages as translated position names on the team-1 row of
 * each stage column. The position names are loaded once in the constructor as an array. bind uses
 * each shooting value as an index into that array, and a null match puts a single dash in each
 * stage column instead.
 */
package melnotro.scoreboard;

import android.view.View;

import cz.pelvalin.fortuna.model.live.sport.LiveShootoutMatch;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("WeakerAccess")
public final class BiathlonScoreboard extends ScoreboardBase<LiveShootoutMatch> {

	public final Column stage1Column, stage2Column, stage3Column, stage4Column;
	/**
	 * Indexed directly by the shooting values, so each value must lie in 0..length-1 or the lookup
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public final String[] positionNames;

	public BiathlonScoreboard(@NotNull View root, @NotNull TranslationsRepository translations) {
		super(root, "SCOREBOARD");

		this.stage1Column = root.findViewById(R.id.column_stage1);
		this.stage2Column = root.findViewById(R.id.column_stage2);
		this.stage3Column = root.findViewById(R.id.column_stage3);
		this.stage4Column = root.findViewById(R.id.column_stage4);

		this.positionNames = translations.getTranslationArray("scoreboard.biathlon.position");

		// Only tooltips are set here; the headers are left as they are.
		stage1Column.setToolTipText(translations.lookup("scoreboard.biathlon.stage1"));
		stage2Column.setToolTipText(translations.lookup("scoreboard.biathlon.stage2"));
		stage3Column.setToolTipText(translations.lookup("scoreboard.biathlon.stage3"));
		stage4Column.setToolTipText(translations.lookup("scoreboard.biathlon.stage4"));
	}
	
	@Override
	public void bind(LiveShootoutMatch biathlon) {
		super.bind(biathlon);

		if (biathlon != null){

            // Only the team-1 label is written; for example, getShooting1() returning 2 shows
            // positionNames[2] in stage 1.
            writer.setTeam1Label(stage1Column, positionNames[biathlon.getShooting1()]);
            writer.setTeam1Label(stage2Column, positionNames[biathlon.getShooting2()]);
            writer.setTeam1Label(stage3Column, positionNames[biathlon.getShooting3()]);
            writer.setTeam1Label(stage4Column, positionNames[biathlon.getShooting4()]);
		
		} else {

            writer.setSingleDash(stage1Column);
            writer.setSingleDash(stage2Column);
            writer.setSingleDash(stage3Column);
            writer.setSingleDash(stage4Column);
        }
	}

}
