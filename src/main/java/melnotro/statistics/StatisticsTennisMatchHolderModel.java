/*
 * Wraps one MatchResult as an Epoxy list row in the match layout, bound by TennisHeaderItem into a
 * TennisHeaderHolder. setItem calls onMutation and then assigns the inherited item field directly,
 * with no superclass setter in between. equals, hashCode and toString cover that item after the
 * inherited state. The bind hooks forward to two public validate methods that hand a phase message
 * and the position to validateStateHasNotChangedSinceAdded.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import melnotro.tennis.MatchResult;

public class StatisticsTennisMatchHolderModel extends TennisHeaderItem
    implements GeneratedModel<TennisHeaderItem.TennisHeaderHolder>, StatisticsTennisMatchModelBuilder {

  public StatisticsTennisMatchHolderModel(TranslationsRepository repository) {
    super(repository);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_stats_match;
  }

  @Override
  public StatisticsTennisMatchHolderModel setStableId(long id) {
    super.setStableId(id);
    return this;
  }

  @Override
  public StatisticsTennisMatchHolderModel setIdText(CharSequence idText) {
    super.setIdFromText(idText);
    return this;
  }

  @Override
  public TennisHeaderItem.TennisHeaderHolder createNewHolder() {
    return new TennisHeaderItem.TennisHeaderHolder();
  }

  @Override
  public StatisticsTennisMatchHolderModel setItem(MatchResult item) {
    onMutation();
    // The reference is stored as given; a null item is accepted and compares equal to another null
    // item.
    this.item = item;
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
    if (!(o instanceof StatisticsTennisMatchHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StatisticsTennisMatchHolderModel that = (StatisticsTennisMatchHolderModel) o;
    // Null-safe: otherwise MatchResult's own equals decides.
    if ((this.item == null) ? (that.item != null) : !this.item.equals(that.item)) {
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
    // Worked example: with super.hashCode() = 3 and a null item, the result is 3 * 31^5 =
    // 85887453.
    result = 31 * result + ((item != null) ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StatisticsTennisMatchHolderModel_{" + "item=" + item + "}" + super.toString();
  }

  @Override
  public void handlePreBind(
      EpoxyViewHolder holder, TennisHeaderItem.TennisHeaderHolder objectToBind, int position) {
    // Forwards to validateStateUnchangedSinceAdded before binding; only the position reaches the
    // check.
    validateStateUnchangedSinceAdded(holder, objectToBind, position);
  }

  @Override
  public void handlePostBind(TennisHeaderItem.TennisHeaderHolder objectToBind, int position) {
    // Forwards to validateStateUnchangedDuringBind after binding.
    validateStateUnchangedDuringBind(objectToBind, position);
  }

  public void validateStateUnchangedDuringBind(TennisHeaderItem.TennisHeaderHolder holder, int position) {
    // Called from handlePostBind; the holder is not used.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void validateStateUnchangedSinceAdded(
      EpoxyViewHolder controller, TennisHeaderItem.TennisHeaderHolder previouslyBoundModel, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(TennisHeaderItem.TennisHeaderHolder holder) {
    super.unbind(holder);
  }
}
