/*
 * Shows an esport MOBA match as team names under a state and best-of header, a maps score column,
 * and an optional pair of team color icons. The header override replaces the base class's
 * game-time header with headerText. bind fills the score and shows the color and empty columns
 * only when both team colors are known.
 */
package melnotro.scoreboard;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Optional;

import cz.pelvalin.fortuna.model.live.sport.LiveEsportMoba;
import cz.pelvalin.fortuna.model.live.sport.LiveMatch;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;
import cz.pelvalin.fortuna.widgets.scoreboard.DrawableColumn;

import kotlin.NoWhenBranchMatchedException;

/**
 * Scoreboard of an esport MOBA match: team names, maps score and team colors.
 */
public final class MobaScoreboard2 extends ScoreboardBase<LiveEsportMoba> {
	public final Column emptyColumn;
	public final DrawableColumn colorColumn;
	public final Column scoreColumn;

	/**
	 * Kept for headerText, which translates the state and best-of label on each header update.
	 */
	public final TranslationsRepository translations;

	public MobaScoreboard2(@NonNull View root, @NonNull TranslationsRepository translations) {
		super(root, "SCOREBOARD");
		this.translations = translations;
		emptyColumn = root.findViewById(R.id.column_empty);
		colorColumn = root.findViewById(R.id.column_color);
		scoreColumn = root.findViewById(R.id.column_score);
	}

	@Override
	public void setHeaderFromMatch(LiveMatch match) {
		// A null match, or a match of another type, clears the main column's labels and header. A
		// MOBA match whose localized data is null leaves the column as it was.
		Optional.ofNullable(
				match instanceof LiveEsportMoba ? (LiveEsportMoba) match : null
		)
				.ifPresentOrElse(
						liveEsportMoba -> Optional.ofNullable(liveEsportMoba.getI18N(getSite()))
								.ifPresent(teamsAndStatus -> {
									getMainColumn().setHeaderText(headerText(liveEsportMoba));
									ColumnWriter.setStringLabels(getMainColumn(), teamsAndStatus.getTeam1Name(), teamsAndStatus.getTeam2Name());
								}),
						() -> ColumnWriter.clearLabels(getMainColumn())
				);
	}


	@NonNull
	public final Drawable colorDrawable(@NonNull LiveEsportMoba.Color color) {
		Drawable drawable;
		// Only RED and BLUE map to drawables; any other constant throws
		// NoWhenBranchMatchedException, so a new color needs its own case here.
		switch (color) {
			case RED:
				drawable = androidx.core.content.res.ResourcesCompat.getDrawable(getView().getContext().getResources(), R.drawable.ic_esport_red,
						null);
				break;
			case BLUE:
				drawable = androidx.core.content.res.ResourcesCompat.getDrawable(getView().getContext().getResources(), R.drawable.ic_esport_blue,
						null);
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		return drawable;
	}

	public final String headerText(LiveEsportMoba data) {
		StringBuilder builder = new StringBuilder();
		if (data.getState() != null) {
			builder.append(translations.formatEnumTranslation("scoreboard.progaming.state.", data.getState().name()));
		}
		// For a known state and type 3 the result is "<state> - (<bo>3)". With no state it is just
		// "(<bo>3)", with type 0 just the state, and with neither an empty string.
		if (data.getType() != 0) {
			// The separator is added only when state text comes before it.
			if (builder.length() > 0) {
				builder.append(" - ");
			}
			builder.append("(" + translations.translate("scoreboard.progaming.bo") + data.getType() + ")");
		}
		return builder.toString();
	}

	/**
	 * Used for null data: dashes the score and collapses both color columns.
	 */
	public final void hideColors() {
		ColumnWriter.setDashes(scoreColumn);
		showColorColumn(false);
	}

	/**
	 * The empty column and the color column always share one visibility.
	 */
	public final void showColorColumn(boolean state) {
		emptyColumn.setVisibility(state ? View.VISIBLE : View.GONE);
		colorColumn.setVisibility(state ? View.VISIBLE : View.GONE);
	}

	@Override
	public void bind(LiveEsportMoba data) {
		super.bind(data);
		Optional.ofNullable(data)
				.ifPresentOrElse(
						matchData -> {
							//update score
							ColumnWriter.setIntLabels(
									scoreColumn,
									data.getTeam1ScoreMaps(),
									data.getTeam2ScoreMaps()
							);
							// Both colors are required, because colorDrawable takes a non-null
							// color and the column gets one drawable per team row. If either color
							// is missing, the color columns collapse.
							if (data.getTeam1Color() != null && data.getTeam2Color() != null) {
								colorColumn.setRowDrawables(new Drawable[]{
										colorDrawable(data.getTeam1Color()),
										colorDrawable(data.getTeam2Color())
								});
								showColorColumn(true);
							} else {
								showColorColumn(false);
							}
						},
						this::hideColors
				);
	}
}
