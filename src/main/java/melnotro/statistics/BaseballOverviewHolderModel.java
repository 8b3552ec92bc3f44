/*
 * Wraps one ScoreStandingsRow as an Epoxy list model drawn with the baseball overview layout, with
 * BaseRankAdapter doing the binding and RankHolder as the view holder. Callers chain setIdText and
 * setItem through BaseballOverviewModelBuilder and then add the model to a controller. equals and
 * hashCode fold the row into the inherited state. The pre- and post-bind hooks pass that state,
 * with a message naming the phase, to validateStateHasNotChangedSinceAdded, so a row replaced
 * after adding is reported.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import app.competition2.ScoreStandingsRow;

public class BaseballOverviewHolderModel extends BaseRankAdapter
    implements GeneratedModel<BaseRankAdapter.RankHolder>, BaseballOverviewModelBuilder {

  public BaseballOverviewHolderModel(TranslationsRepository repository, boolean offset) {
    super(repository, offset);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_stats_baseball_overview;
  }

  @Override
  public BaseballOverviewHolderModel setStableId(long id) {
    super.setStableId(id);
    return this;
  }

  @Override
  public BaseballOverviewHolderModel setIdText(CharSequence idText) {
    super.setIdFromText(idText);
    return this;
  }

  @Override
  public BaseRankAdapter.RankHolder createNewHolder() {
    return new BaseRankAdapter.RankHolder();
  }

  @Override
  public BaseballOverviewHolderModel setItem(ScoreStandingsRow item) {
    // onMutation runs before super.setRow, so Epoxy can reject a change to a model already added
    // to a controller before the row is swapped.
    onMutation();
    super.setRow(item);
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // The superclass addTo runs first, then addWithDebugValidation, which records the model for
    // the later state checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BaseballOverviewHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BaseballOverviewHolderModel that = (BaseballOverviewHolderModel) o;
    // Null-safe comparison: two null rows are equal, a null row never equals a non-null one, and
    // otherwise the row's own equals decides.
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
    // Worked example: with super.hashCode() = 1 and a null row, the result is 1 * 31^5 = 28629151.
    result = 31 * result + ((getRow() != null) ? getRow().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BaseballOverviewHolderModel_{" + "item=" + getRow() + "}" + super.toString();
  }

  @Override
  public void handlePostBind(BaseRankAdapter.RankHolder holder, int position) {
    // Runs after binding, so a bind that alters the row is reported here with the position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(
      EpoxyViewHolder controller, BaseRankAdapter.RankHolder previouslyBoundModel, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(BaseRankAdapter.RankHolder holder) {
    super.unbind(holder);
  }
}
