/*
 * Builds the header row of a tennis tournament, with StatsHeaderAdapter binding into a
 * HeaderHolder. Its two setters call onMutation and then store a SurfaceType and a Gender in
 * inherited fields; either may be left null. equals checks gender and then surface type, and
 * hashCode mixes them in the same order, so the debug checks catch either one changing after the
 * model is added. The validate methods give a phase message and the position to
 * validateStateHasNotChangedSinceAdded.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender;
import cz.pelvalin.fortuna.model.statistics.sport.enums.SurfaceType;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public class TennisTournamentHeaderHolderModel extends StatsHeaderAdapter
    implements GeneratedModel<StatsHeaderAdapter.HeaderHolder>, TennisTournamentHeaderModelBuilder {

  public TennisTournamentHeaderHolderModel(TranslationsRepository repository) {
    super(repository);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_matches_stats_tennis_tournament_header;
  }

  @Override
  public TennisTournamentHeaderHolderModel setStableId(long id) {
    super.setStableId(id);
    return this;
  }

  @Override
  public TennisTournamentHeaderHolderModel setIdText(CharSequence idText) {
    super.setIdFromText(idText);
    return this;
  }

  @Override
  public StatsHeaderAdapter.HeaderHolder createNewHolder() {
    return new StatsHeaderAdapter.HeaderHolder();
  }

  @Override
  public TennisTournamentHeaderHolderModel setSurfaceType(SurfaceType surfaceType) {
    // onMutation runs before the field is assigned, so a change to an added model is caught first;
    // the same holds for setGender.
    onMutation();
    this.surfaceType = surfaceType;
    return this;
  }

  @Override
  public TennisTournamentHeaderHolderModel setGender(Gender gender) {
    onMutation();
    this.gender = gender;
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // The superclass addTo runs first, then addWithDebugValidation records the model for the state
    // checks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TennisTournamentHeaderHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TennisTournamentHeaderHolderModel that = (TennisTournamentHeaderHolderModel) o;
    // Null-safe: two null genders are equal, and the same holds for surface type below.
    if ((this.gender == null) ? (that.gender != null) : !this.gender.equals(that.gender)) {
      return false;
    }
    if ((this.surfaceType == null)
        ? (that.surfaceType != null)
        : !this.surfaceType.equals(that.surfaceType)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four empty slots, each contributing 0, keep the hash layout
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Gender goes in before surface type, matching equals; swapping these lines would change the
    // hash values but not which models are equal.
    result = 31 * result + ((gender != null) ? gender.hashCode() : 0);
    result = 31 * result + ((surfaceType != null) ? surfaceType.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TennisTournamentHeaderHolderModel_{"
        + "gender="
        + gender
        + ", surfaceType="
        + surfaceType
        + "}"
        + super.toString();
  }

  @Override
  public void validateStateUnchangedDuringBind(StatsHeaderAdapter.HeaderHolder holder, int position) {
    // Reports a change during bind; the holder is not used.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void validateStateUnchangedSinceAdded(
      EpoxyViewHolder controller, StatsHeaderAdapter.HeaderHolder previouslyBoundModel, int position) {
    // Reports a change between adding and binding; both holder arguments are ignored.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(StatsHeaderAdapter.HeaderHolder holder) {
    super.unbind(holder);
  }
}
