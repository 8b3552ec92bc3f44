/*
 * Shows one ScoreStandingsRow in the football overview layout, with ExtendedRankAdapter binding it
 * into an ExtendedRankHolder. Callers set a text id and the row through
 * FootballSportOverviewModelBuilder, then add the model to an Epoxy controller. Unlike the
 * baseball model, the pre- and post-bind hooks forward to two public validate methods, which pass
 * a phase message and the position to validateStateHasNotChangedSinceAdded. equals and hashCode
 * include the row, so the check reacts to a row replaced after adding.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import app.competition2.ScoreStandingsRow;

public class FootballSportOverviewHolderModel extends ExtendedRankAdapter
    implements GeneratedModel<ExtendedRankAdapter.ExtendedRankHolder>, FootballSportOverviewModelBuilder {

  public FootballSportOverviewHolderModel(TranslationsRepository repository, boolean offset) {
    super(repository, offset);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_stats_football_overview;
  }

  @Override
  public FootballSportOverviewHolderModel setStableId(long id) {
    super.setStableId(id);
    return this;
  }

  @Override
  public FootballSportOverviewHolderModel setIdText(CharSequence idText) {
    super.setIdFromText(idText);
    return this;
  }

  @Override
  public ExtendedRankAdapter.ExtendedRankHolder createNewHolder() {
    return new ExtendedRankAdapter.ExtendedRankHolder();
  }

  @Override
  public FootballSportOverviewHolderModel setItem(ScoreStandingsRow item) {
    // onMutation comes before super.setRow so a change to an already-added model is caught before
    // the row is replaced.
    onMutation();
    super.setRow(item);
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // The superclass addTo runs first, then addWithDebugValidation records the model for the later
    // checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FootballSportOverviewHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FootballSportOverviewHolderModel that = (FootballSportOverviewHolderModel) o;
    // Two null rows are equal; otherwise the row's own equals decides.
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
    // Worked example: with super.hashCode() = 2 and a null row, the result is 2 * 31^5 = 57258302.
    result = 31 * result + ((getRow() != null) ? getRow().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FootballSportOverviewHolderModel_{" + "item=" + getRow() + "}" + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ExtendedRankAdapter.ExtendedRankHolder object, int position) {
    // Forwards to validateStateUnchangedSinceAdded; the view holder and bound object are passed
    // along but only the position reaches the check.
    validateStateUnchangedSinceAdded(holder, object, position);
  }

  @Override
  public void handlePostBind(ExtendedRankAdapter.ExtendedRankHolder object, int position) {
    // Forwards to validateStateUnchangedDuringBind once binding has finished.
    validateStateUnchangedDuringBind(object, position);
  }

  /**
   * Called from handlePostBind; the holder parameter is not used.
   */
  public void validateStateUnchangedDuringBind(ExtendedRankAdapter.ExtendedRankHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Called from handlePreBind; neither holder parameter is used.
   */
  public void validateStateUnchangedSinceAdded(
      EpoxyViewHolder controller, ExtendedRankAdapter.ExtendedRankHolder previouslyBoundModel, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(ExtendedRankAdapter.ExtendedRankHolder holder) {
    super.unbind(holder);
  }
}
