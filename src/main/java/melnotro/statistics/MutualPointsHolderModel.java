/*
 * Builds an Epoxy list row for the mutual points layout, with BarStatsAdapter binding into a
 * BarHolder and the StatsType passed to its constructor. The four setters from
 * ListAndTextModelBuilder write straight into inherited fields: title and subtitle become homeName
 * and awayName, primary ids become valuesAway and secondary ids valuesHome. Each setter calls
 * onMutation first and returns this. equals, hashCode and toString cover those four fields after
 * the inherited state, so reassigning any of them after the model is added shows up in the state
 * checks.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.model.statistics.sport.StatsType;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.List;

public class MutualPointsHolderModel extends BarStatsAdapter
    implements GeneratedModel<BarStatsAdapter.BarHolder>, ListAndTextModelBuilder {

  public MutualPointsHolderModel(TranslationsRepository repository, StatsType item) {
    super(repository, item);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_stats_mutual_points;
  }

  @Override
  public MutualPointsHolderModel setStableId(long id) {
    super.setStableId(id);
    return this;
  }

  @Override
  public MutualPointsHolderModel setIdText(CharSequence idText) {
    super.setIdFromText(idText);
    return this;
  }

  @Override
  public BarStatsAdapter.BarHolder createNewHolder() {
    return new BarStatsAdapter.BarHolder();
  }

  @Override
  public MutualPointsHolderModel setTitle(String title) {
    onMutation();
    // The title is kept as homeName; the subtitle goes to awayName below.
    homeName = title;
    return this;
  }

  @Override
  public MutualPointsHolderModel setSubtitle(String subtitle) {
    onMutation();
    this.awayName = subtitle;
    return this;
  }

  @Override
  public MutualPointsHolderModel setPrimaryIds(List<Integer> primaryIds) {
    onMutation();
    // Primary ids are stored as valuesAway and secondary ids as valuesHome, so setter name and
    // field side differ. The list reference is kept as given, so editing that list later skips
    // onMutation yet still changes equals and hashCode.
    this.valuesAway = primaryIds;
    return this;
  }

  @Override
  public MutualPointsHolderModel setSecondaryIds(List<Integer> secondaryIds) {
    onMutation();
    this.valuesHome = secondaryIds;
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
    if (!(o instanceof MutualPointsHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MutualPointsHolderModel that = (MutualPointsHolderModel) o;
    // Comparison order is homeName, awayName, valuesHome, valuesAway; lists compare element by
    // element in order, so [1, 2] and [2, 1] are not equal.
    if ((this.homeName == null) ? (that.homeName != null) : !this.homeName.equals(that.homeName)) {
      return false;
    }
    if ((this.awayName == null)
        ? (that.awayName != null)
        : !this.awayName.equals(that.awayName)) {
      return false;
    }
    if ((this.valuesHome == null)
        ? (that.valuesHome != null)
        : !this.valuesHome.equals(that.valuesHome)) {
      return false;
    }
    if ((this.valuesAway == null)
        ? (that.valuesAway != null)
        : !this.valuesAway.equals(that.valuesAway)) {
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
    // Worked example: with super.hashCode() = 1 and all four fields null, the result is 31^8 =
    // 852891037441, which wraps in int arithmetic to -1807454463.
    result = 31 * result + ((homeName != null) ? homeName.hashCode() : 0);
    result = 31 * result + ((awayName != null) ? awayName.hashCode() : 0);
    result = 31 * result + ((valuesHome != null) ? valuesHome.hashCode() : 0);
    result = 31 * result + ((valuesAway != null) ? valuesAway.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MutualPointsHolderModel_{"
        + "homeName="
        + homeName
        + ", awayName="
        + awayName
        + ", valuesHome="
        + valuesHome
        + ", valuesAway="
        + valuesAway
        + "}"
        + super.toString();
  }

  @Override
  public void validateStateUnchangedDuringBind(BarStatsAdapter.BarHolder holder, int position) {
    // Reports a change made during bind; the holder is not used, only the position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void validateStateUnchangedSinceAdded(
      EpoxyViewHolder controller, BarStatsAdapter.BarHolder previouslyBoundModel, int position) {
    // Reports a change made between adding and binding; both holder arguments are ignored.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(BarStatsAdapter.BarHolder holder) {
    super.unbind(holder);
  }
}
