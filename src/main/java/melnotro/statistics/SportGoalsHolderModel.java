/*
 * Presents one OverUnderRow in the hockey goals layout, with GoalsTableAdapter binding it into a
 * GoalsHolder; the homeAndAway flag is only passed on to that superclass. Callers set a text id
 * and the row through SportGoalsModelBuilder, and setItem calls onMutation before storing. equals
 * and hashCode include the row, and the two bind hooks call validateStateHasNotChangedSinceAdded
 * directly with a phase message.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import melnotro.overunder.OverUnderRow;

public class SportGoalsHolderModel extends GoalsTableAdapter
    implements GeneratedModel<GoalsTableAdapter.GoalsHolder>, SportGoalsModelBuilder {

  public SportGoalsHolderModel(boolean homeAndAway, TranslationsRepository repository) {
    super(homeAndAway, repository);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_stats_hockey_goals;
  }

  @Override
  public SportGoalsHolderModel setStableId(long id) {
    super.setStableId(id);
    return this;
  }

  @Override
  public SportGoalsHolderModel setIdText(CharSequence idText) {
    super.setIdFromText(idText);
    return this;
  }

  @Override
  public GoalsTableAdapter.GoalsHolder createNewHolder() {
    return new GoalsTableAdapter.GoalsHolder();
  }

  @Override
  public SportGoalsHolderModel setItem(OverUnderRow item) {
    // onMutation precedes setRow, so a change to an added model is caught before the row is
    // swapped.
    onMutation();
    super.setRow(item);
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // The superclass addTo runs first, then addWithDebugValidation records the model for the later
    // checks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SportGoalsHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SportGoalsHolderModel that = (SportGoalsHolderModel) o;
    // Null-safe: two null rows are equal, otherwise the row's own equals decides.
    if ((this.getRow() == null) ? (that.getRow() != null) : !this.getRow().equals(that.getRow())) {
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
    // Worked example: with super.hashCode() = 0 and a row hashing to 5, the zero slots keep 0 and
    // the result is 5.
    result = 31 * result + ((getRow() != null) ? getRow().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SportGoalsHolderModel_{" + "item=" + getRow() + "}" + super.toString();
  }

  @Override
  public void handlePostBind(GoalsTableAdapter.GoalsHolder holder, int position) {
    // Runs after bind; only the position reaches the check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(
      EpoxyViewHolder controller, GoalsTableAdapter.GoalsHolder previouslyBoundModel, int position) {
    // Runs before bind; the view holder and previously bound holder are not used.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(GoalsTableAdapter.GoalsHolder holder) {
    super.unbind(holder);
  }
}
