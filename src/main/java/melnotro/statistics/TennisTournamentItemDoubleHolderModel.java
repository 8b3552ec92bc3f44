/*
 * Shows one TournamentRow as a doubles entry, using DoublesStatsItem to bind it into a
 * DoublesStatsHolder; the Gender given to the constructor is only passed on to that superclass.
 * setItem calls onMutation and assigns the inherited item field, returning this for chaining
 * through TennisTournamentItemDoubleModelBuilder. equals and hashCode include the item after the
 * inherited state, and the two validate methods report, with a phase message and the position, a
 * model whose state changed after being added.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import app.tournament.TournamentRow;

public class TennisTournamentItemDoubleHolderModel extends DoublesStatsItem
    implements GeneratedModel<DoublesStatsItem.DoublesStatsHolder>, TennisTournamentItemDoubleModelBuilder {

  public TennisTournamentItemDoubleHolderModel(TranslationsRepository repository, Gender gender) {
    super(repository, gender);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_matches_stats_tennis_tournament_item_double;
  }

  @Override
  public TennisTournamentItemDoubleHolderModel setStableId(long id) {
    super.setStableId(id);
    return this;
  }

  @Override
  public TennisTournamentItemDoubleHolderModel setIdText(CharSequence idText) {
    super.setIdFromText(idText);
    return this;
  }

  @Override
  public DoublesStatsItem.DoublesStatsHolder createNewHolder() {
    return new DoublesStatsItem.DoublesStatsHolder();
  }

  @Override
  public TennisTournamentItemDoubleHolderModel setItem(TournamentRow item) {
    onMutation();
    // The row reference is stored as given; null is accepted and equals another null item.
    this.item = item;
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
    if (!(o instanceof TennisTournamentItemDoubleHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TennisTournamentItemDoubleHolderModel that = (TennisTournamentItemDoubleHolderModel) o;
    // Null-safe: otherwise TournamentRow's own equals decides.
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
    // Worked example: with super.hashCode() = 1 and an item hashing to 7, the result is 31^5 + 7 =
    // 28629158.
    result = 31 * result + ((item != null) ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TennisTournamentItemDoubleHolderModel_{" + "item=" + item + "}" + super.toString();
  }

  @Override
  public void validateStateUnchangedDuringBind(DoublesStatsItem.DoublesStatsHolder holder, int position) {
    // Reports a change during bind; the holder is not used.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void validateStateUnchangedSinceAdded(
      EpoxyViewHolder controller, DoublesStatsItem.DoublesStatsHolder previouslyBoundModel, int position) {
    // Reports a change between adding and binding; only the position is used.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DoublesStatsItem.DoublesStatsHolder holder) {
    super.unbind(holder);
  }
}
