/*
 * Shows a MOBA esport match's turrets destroyed and each team's side color as an icon. The base is
 * built with the "APPENDIX" key, and bind puts a translated title on the main column header. The
 * empty column and the color column are toggled together. Both are visible when both team colors
 * are known, and both are gone otherwise or for a null match.
 */
package melnotro.scoreboard;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import cz.pelvalin.fortuna.model.live.sport.LiveEsportMoba;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.scoreboard.Column;
import cz.pelvalin.fortuna.widgets.scoreboard.DrawableColumn;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;

public final class MobaScoreboard extends ScoreboardBase<LiveEsportMoba> {

	@NotNull
    public final Column emptyColumn;

	@NotNull
    public final DrawableColumn colorColumn;

	@NotNull
    public final Column turretsColumn;

	@NotNull
    public final String appendixTitle;

	public MobaScoreboard(@NotNull View root, @NotNull TranslationsRepository translations) {
		super(root, "APPENDIX");

		this.emptyColumn = root.findViewById(R.id.column_empty);
		this.colorColumn = root.findViewById(R.id.column_color);
		this.turretsColumn = root.findViewById(R.id.column_turrets);

		this.appendixTitle = translations.lookup("scoreboard.progaming.appendix");
	}

    /**
     * Maps RED and BLUE to drawables loaded through the view's context resources; any other value
     * throws NoWhenBranchMatchedException. Switching on a null color throws NullPointerException,
     * which is why bind checks both colors first.
     */
    public final Drawable colorDrawable(LiveEsportMoba.Color color) {
        Drawable valueOf;
	    switch (color) {
	        case RED:
	            valueOf = ResourcesCompat.getDrawable(getView().getContext().getResources(), R.drawable.ic_esport_red, null);
	            break;
	        case BLUE:
	            valueOf = ResourcesCompat.getDrawable(getView().getContext().getResources(), R.drawable.ic_esport_blue, null);
	            break;
            default:
                throw new NoWhenBranchMatchedException();
		}
		return valueOf;
	}

	/**
	 * Both columns get the same visibility, since the negated test with swapped branches gives the
	 * same result.
	 */
	public final void showColorColumn(boolean bool) {
        emptyColumn.setVisibility(bool ? View.VISIBLE : View.GONE);
        colorColumn.setVisibility(!bool ? View.GONE : View.VISIBLE);
    }

	@Override
	public void bind(LiveEsportMoba moba) {
		super.bind(moba);
		
		if (moba != null) {

			// Set on every non-null bind; a null match leaves the header as it was.
			getMainColumn().setHeaderText(appendixTitle);

            // A missing turret count is shown as 0.
            writer.setByteLabels(turretsColumn, moba.getTeam1TurretsDestroyed() != null ? ((byte) moba.getTeam1TurretsDestroyed()) : (byte) 0, moba.getTeam2TurretsDestroyed() != null ? ((byte) moba.getTeam2TurretsDestroyed()) : (byte) 0);

			if (moba.getTeam1Color() != null && moba.getTeam2Color() != null) {
				// Row order follows team 1, then team 2, and both drawables are resolved before
				// the column is shown.
				colorColumn.setRowDrawables(new Drawable[]{colorDrawable(moba.getTeam1Color()), colorDrawable(moba.getTeam2Color())});
                showColorColumn(true);
			}
			else {
                showColorColumn(false);
            }

		} else {

            // A null match dashes the turrets and hides the color icons.
            writer.setDashes(turretsColumn);

            showColorColumn(false);
        }
	}
}
