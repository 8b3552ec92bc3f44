/*
 * Presents TeamMatches as an Epoxy win-ratio ring model that inflates the tennis match ring layout
 * and binds through the TennisWinRatioItem parent and its TennisWinRatioHolder. The matches go
 * straight into the inherited item field. The selected flag is stored by the parent's setAnimate
 * and read with isAnimate. Both values take part in equals, hashCode and toString. Because of
 * this, Epoxy's pre- and post-bind checks catch a change to either one after the model has been
 * added.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.team.TeamMatches;

public class TennisRingHolderModel extends TennisWinRatioItem implements GeneratedModel<TennisWinRatioItem.TennisWinRatioHolder>, TennisRingModelBuilder {
    /**
     * The parent adds the model first; Epoxy then records its hash for the bind checks.
     */
    @Override
    public void addTo(EpoxyController c) {
        super.addTo(c);
        addWithDebugValidation(c);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TennisRingHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TennisRingHolderModel tennisRingHolderModel = (TennisRingHolderModel) obj;
        tennisRingHolderModel.getClass();
        TeamMatches teamMatches = this.item;
        // The flag decides only once both match sets are null or equal by TeamMatches.equals.
        if (teamMatches == null ? tennisRingHolderModel.item == null : teamMatches.equals(tennisRingHolderModel.item)) {
            return isAnimate() == tennisRingHolderModel.isAnimate();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        TeamMatches teamMatches = this.item;
        // The result is ((parent hash × 31⁶) + matches hash) × 31 plus 1 when the flag is set. A
        // parent hash of 0, a matches hash of 3 and the flag cleared give 93.
        return ((hashCode + (teamMatches != null ? teamMatches.hashCode() : 0)) * 31) + (isAnimate() ? 1 : 0);
    }

    @Override
    public String toString() {
        // The value labelled selected comes from the parent's isAnimate.
        return "TennisRingHolderModel_{item=" + this.item + ", selected=" + isAnimate() + "}" + super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, TennisWinRatioItem.TennisWinRatioHolder tennisWinRatioHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(TennisWinRatioItem.TennisWinRatioHolder tennisWinRatioHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * onMutation precedes the field write so Epoxy can reject the change on a model already in a
     * controller.
     */
    @Override // melnotro.statistics.TennisRingModelBuilder
    public TennisRingHolderModel setItem(TeamMatches teamMatches) {
        onMutation();
        this.item = teamMatches;
        return this;
    }

    /**
     * The flag is part of the hash, so setting it after the model is added would fail the bind
     * checks even without the onMutation guard.
     */
    @Override // melnotro.statistics.TennisRingModelBuilder
    public TennisRingHolderModel setSelected(boolean z) {
        onMutation();
        super.setAnimate(z);
        return this;
    }

    public TennisRingHolderModel(TranslationsRepository translationsRepository) {
        super(translationsRepository);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_tennis_match_ring;
    }

    @Override
    public TennisWinRatioHolder createNewHolder() {
        return new TennisWinRatioHolder();
    }

    @Override
    public TennisRingHolderModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public TennisRingHolderModel setIdText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(TennisWinRatioHolder tennisWinRatioHolder) {
        super.unbind(tennisWinRatioHolder);
    }
}
