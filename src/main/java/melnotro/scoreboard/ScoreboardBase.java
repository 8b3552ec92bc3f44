/*
 * Base page for the sport scoreboards: it finds the shared main column, reads the site and live
 * locale once, and turns each update into a typed bind. The base bind only sets the main column's
 * header and team names. Subclasses call super.bind first and then fill their own columns.
 * ColumnWriter gathers the static helpers the scoreboards use to write two-row labels, dashes and
 * the serving marker.
 */
package melnotro.scoreboard;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Optional;

import cz.pelvalin.fortuna.model.configuration.LocalConfig;
import cz.pelvalin.fortuna.model.live.sport.LiveMatch;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;

import melnotro.adapters.StatisticsPagerAdapter;
import app.config.AppConfiguration;
import app.cms.chat.ConfigurationHolder;

/**
 * The type parameter fixes which match class bind receives, and update relies on callers passing
 * only matches of that class.
 */
public class ScoreboardBase<ConcreteMatch extends LiveMatch> extends StatisticsPagerAdapter.StatisticsPage {

	@NonNull
	public Column mainColumn;

	/**
	 * ColumnWriter has only static methods, and both fields point to the same instance.
	 */
	public static final ColumnWriter writer = new ColumnWriter();
	public static final ColumnWriter COLUMN_WRITER = writer;
	/**
	 * Null when no app configuration is loaded at construction.
	 */
	@Nullable public final String liveLocale;
	@NonNull
	public final String site;

	public static final class ColumnWriter {
		public static void clearLabels(@NonNull Column column) {
			column.setRowLabels("", "");
			column.setHeaderText("");
		}

		public static void clearRowLabels(@NonNull Column column) {
			column.setRowLabels("", "");
		}

		public static void clearServiceRow(@NonNull Column column) {
			column.setServiceRow(-1);
		}

		/**
		 * When both sides are zero it writes "-" and "-". When either side is nonzero both numbers
		 * show; for example, 0 and 2 give "0" and "2".
		 */
		public static void setByteScoreOrDash(@NonNull Column column, byte team1, byte team2) {
			if (team1 == 0 && team2 == 0) {
				setDashes(column);
			} else {
				setIntLabels(column, team1, team2);
			}
		}

		public static void setSingleDash(@NonNull Column column) {
			column.setRowLabels("-");
		}

		public static void setDashes(@NonNull Column column) {
			column.setRowLabels("-", "-");
		}

		public static void setByteLabels(@NonNull Column column, byte label1, byte label2) {
			column.setRowLabels(String.valueOf(label1), String.valueOf(label2));
		}

		public static void setIntLabels(@NonNull Column column, int label1, int label2) {
			column.setRowLabels(String.valueOf(label1), String.valueOf(label2));
		}

		public static void setTeam1Label(@NonNull Column column, @NonNull String label1) {
			column.setRowLabels(label1);
		}

		public static void setStringLabels(@NonNull Column column, String label1, String label2) {
			column.setRowLabels(label1, label2);
		}

		/**
		 * Takes a 1-based team row and passes a 0-based index, so 1 marks the first row and 2 the
		 * second. The -1 that clearServiceRow passes matches a serviceRow of 0.
		 */
		public static void setServiceRow(@NonNull Column column, int serviceRow) {
			column.setServiceRow(serviceRow - 1);
		}

		/**
		 * The methods from here down are aliases that delegate to the helpers above.
		 */
		public static void clearScores(@NonNull Column column) {
			clearRowLabels(column);
		}

		public static void clearScore(@NonNull Column column) {
			clearRowLabels(column);
		}

		public static void clearTexts(@NonNull Column column) {
			clearLabels(column);
		}

		public static void reset(@NonNull Column column) {
			clearLabels(column);
		}

		public static void resetHeader(@NonNull Column column) {
			column.setHeaderText("");
		}

		public static void setScores(@NonNull Column column, int score1, int score2) {
			setIntLabels(column, score1, score2);
		}

		public static void setServing(@NonNull Column column, int serviceRow) {
			setServiceRow(column, serviceRow);
		}

		public static void setText(@NonNull Column column, String text) {
			column.setRowLabels(text);
		}

		public static void setTexts(@NonNull Column column, String text1, String text2) {
			setStringLabels(column, text1, text2);
		}

		public static void setGameScoreLabels(@NonNull Column column, String label1, String label2) {
			setStringLabels(column, label1, label2);
		}
	}

	public ScoreboardBase(@NonNull View root, @NonNull String type) {
		super(root, type);
		// Site and locale are read once here, so later configuration changes are not seen by this
		// page, except that onEvent reads the site again.
		AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
		liveLocale = configuration != null ? configuration.getLiveLocale() : null;
		site = LocalConfig.INSTANCE.getSite();

		mainColumn = root.findViewById(R.id.column_main);
	}

	@Override
	public void onEvent(final String eventCode, final LiveMatch match) {
		// A null match maps to null and fails the comparison. The header is replaced, with the
		// title for the event code, only for matches whose sport is "HOCKEY".
		if ("HOCKEY".equals(Optional.ofNullable(match).map(LiveMatch::getSport).orElse(null))) {
			mainColumn.setHeaderText(match.getTitle(LocalConfig.INSTANCE.getSite(), eventCode));
		}
	}

	public void setHeaderFromMatch(LiveMatch match) {
		Optional.ofNullable(match).ifPresentOrElse(
				m -> Optional.ofNullable(m.getI18N(site)).ifPresent(teamsAndStatus -> {
					// The game time may carry HTML markup, which Html.fromHtml strips to plain
					// text for the header. Without a game time the header keeps its previous text,
					// but team names are still written.
					Optional.ofNullable(teamsAndStatus.getOverviewData())
							.map(LiveMatch.OverviewData::getGameTime)
							.ifPresent(time -> mainColumn.setHeaderText(Html.fromHtml(time).toString()));
					ColumnWriter.setStringLabels(mainColumn, teamsAndStatus.getTeam1Name(), teamsAndStatus.getTeam2Name());
				}),
				() -> ColumnWriter.clearLabels(mainColumn));
	}

	@Override
	public void update(final LiveMatch match) {
		// The cast is unchecked and erased, so a match of the wrong type passes here and fails
		// with ClassCastException only when a subclass's bind receives it. A null match is
		// dropped, so bind never receives null from this path.
		Optional.ofNullable(match).map(m -> (ConcreteMatch) m).ifPresent(this::bind);
	}

	public void bind(final ConcreteMatch data) {
		setHeaderFromMatch(data);
	}

	@NonNull
	public final Column getMainColumn() {
		return mainColumn;
	}

	@NonNull
	public final String getSite() {
		return site;
	}
}
