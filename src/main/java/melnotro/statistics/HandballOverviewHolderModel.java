/*
 * Epoxy model for a handball standings row, built on TeamStandingsItem with an abbreviation flag.
 * The row comes in through setItem and is stored by the parent's setStanding. addTo records the
 * model's hashCode. The pre- and post-bind hooks compare against that hashCode, so the row must
 * stay fixed once the model is in a controller.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.competition2.ScoreStandingsRow;

public class HandballOverviewHolderModel extends TeamStandingsItem implements com.airbnb.epoxy.GeneratedModel<TeamStandingsItem.TeamStandingsHolder>, HandballOverviewBuilder {

    public HandballOverviewHolderModel(TranslationsRepository translationsRepository, boolean isAbbreviation) {
        // The abbreviation flag is consumed by the parent and is not stored here.
        super(translationsRepository, isAbbreviation);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_handball_overview;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Records the model's post-add hashCode, which is the value both bind hooks compare to.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(TeamStandingsItem.TeamStandingsHolder teamStandingsHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, TeamStandingsItem.TeamStandingsHolder teamStandingsHolder, int position) {
        // Detects a standing set after adding but before the view was bound, and throws with this
        // message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TeamStandingsItem.TeamStandingsHolder createNewHolder(android.view.ViewParent parent) {
        return new TeamStandingsItem.TeamStandingsHolder();
    }

    @Override
    public HandballOverviewHolderModel setKey(CharSequence charSequence) {
        // Epoxy hashes the key into the long id that identifies this row across rebuilds.
        super.id(charSequence);
        return this;
    }

    @Override
    public HandballOverviewHolderModel setItem(ScoreStandingsRow item) {
        onMutation();
        // Runs only if onMutation did not throw, so a locked model's standing stays as it was.
        super.setStanding(item);
        return this;
    }

    @Override
    public HandballOverviewHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(TeamStandingsItem.TeamStandingsHolder teamStandingsHolder) {
        super.unbind(teamStandingsHolder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HandballOverviewHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            // Only a model whose parent state matches goes on to the standing comparison. A null
            // standing matches only another null.
            return false;
        }
        HandballOverviewHolderModel another = (HandballOverviewHolderModel) obj;
        another.getClass();
        if (getStanding() != null) {
            if (!getStanding().equals(another.getStanding())) {
                return false;
            }
        } else if (another.getStanding() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is the standing's hash plus 28629151 times the parent's hash. For parent 4
        // and a null standing, that gives 114516604.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getStanding() != null ? getStanding().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HandballOverviewHolderModel_{item=" + getStanding() + "}" + super.toString();
    }
}
