/*
 * Sets the filter of each sport page in the model's sport-page copy to null. A null model or a
 * null page list makes the call do nothing.
 */
package app.fentalio;

import cz.pelvalin.fortuna.model.live.overview.SportOverview;
import app.live.overview.FentaLioModel;

/**
 * Clears sport filter state for all sport pages.
 */
public final class FilterClearer {

    public final void clearSportFilters(FentaLioModel fentaLioModel) {
        if (fentaLioModel != null) {
            Iterable<SportOverview> sportPagesCopy = fentaLioModel.getSportPagesCopy();
            if (sportPagesCopy != null) {
                for (SportOverview sportOverview : sportPagesCopy) {
                    sportOverview.setFilter(null);
                }
            }
        }
    }
}
