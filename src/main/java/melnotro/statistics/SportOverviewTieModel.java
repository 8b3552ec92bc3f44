/*
 * Epoxy model for a standings-style row on FootballTableAdapter, holding a ScoreStandingsRow
 * through the superclass's standing accessors. It sets the layout and holder, and adds the
 * standing to equals, hashCode and toString so Epoxy sees when the row's data changes. setItem
 * goes through onMutation. The bind hooks compare the model state with what addTo recorded, so the
 * standing must be set before the model is added.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.competition2.ScoreStandingsRow;

public class SportOverviewTieModel extends FootballTableAdapter implements com.airbnb.epoxy.GeneratedModel<FootballTableAdapter.FootballTableHolder>, StatsItemBuilder {
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SportOverviewTieModel)) {
            return false;
        }

        if (!super.equals(obj)) {
            return false;
        }

        SportOverviewTieModel that = (SportOverviewTieModel) obj;
        // The standing is read through getStanding on both sides, and two null standings count as
        // equal.
        if ((getStanding() == null ? that.getStanding() == null : getStanding().equals(that.getStanding()))) {
            return true;
        }
        else return false;
    }

    @Override
    public int hashCode() {
        // Uses the same padding as the other statistics models: the super hash is multiplied by
        // 923521 (31^4), and then the standing's hash is folded in with one more factor of 31.
        int result = (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
        result = (31 * result) + (getStanding() != null ? getStanding().hashCode() : 0);
        return result;
    }

    @Override
    public void handlePostBind(FootballTableAdapter.FootballTableHolder footballTableHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public String toString() {
        return "SportOverviewTieHolderModel_{"
                + "item=" + getStanding()
                + "}"
                + super.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, FootballTableAdapter.FootballTableHolder footballTableHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public SportOverviewTieModel setItem(ScoreStandingsRow item) {
        onMutation();
        // Writes through setStanding only after onMutation, so the check against an already-added
        // model runs first.
        super.setStanding(item);
        return this;
    }

    public SportOverviewTieModel(TranslationsRepository translationsRepository, boolean showHeader) {
        // Both arguments go straight to FootballTableAdapter; this class stores nothing of its
        // own.
        super(translationsRepository, showHeader);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_hockey_overview_tie;
    }

    @Override
    public FootballTableAdapter.FootballTableHolder createNewHolder(android.view.ViewParent parent) {
        return new FootballTableAdapter.FootballTableHolder();
    }

    @Override
    public SportOverviewTieModel id(long stableId) {
        super.id(stableId);
        return this;
    }

    @Override
    public SportOverviewTieModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(FootballTableAdapter.FootballTableHolder footballTableHolder) {
        super.unbind(footballTableHolder);
    }
}
