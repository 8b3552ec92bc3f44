/*
 * Supplies the layout and a CombinationsHolder for the basic system combinations row on
 * CombinationsAdapter. Its two setters write the inherited betInfos and kind fields after
 * onMutation. Those two values are what equals and hashCode add to the superclass, and
 * handlePreBind and handlePostBind compare that hash with the one taken when the model was added
 * to an EpoxyController.
 */
package app.ticket.jalvedor;

import com.airbnb.epoxy.EpoxyController;

import cz.pelvalin.fortuna.ro.R;

import fortuna.core.ticket.data.TicketKind;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.functions.Function3;
import melnotro.ticket.BetInfo;
import kotlin.Unit;

import java.util.List;

public class TicketSystemBasicModel extends CombinationsAdapter implements GeneratedModel<CombinationsAdapter.CombinationsHolder>, TicketSystemBasicBuilder {

  public TicketSystemBasicModel(Function3<? super TicketKind, ? super Integer, ? super Boolean, Unit> onCombinationMarked) {
    // The marking callback, which takes a kind, an Integer and a Boolean, goes to
    // CombinationsAdapter.
    super(onCombinationMarked);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_ticket_system_basic;
  }

  @Override
  public CombinationsAdapter.CombinationsHolder createNewHolder(android.view.ViewParent parent) {
    return new CombinationsAdapter.CombinationsHolder();
  }

  @Override
  public TicketSystemBasicModel setBetInfos(List<BetInfo> betInfos) {
    onMutation();
    // The list reference is kept, not copied, so changing its contents after the model is added
    // alters hashCode and trips the bind check.
    this.betInfos = betInfos;
    return this;
  }

  @Override
  public TicketSystemBasicModel setKind(TicketKind ticketKind) {
    onMutation();
    this.kind = ticketKind;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final CombinationsAdapter.CombinationsHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CombinationsAdapter.CombinationsHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // State is recorded after registration so that later bind checks have a baseline.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void unbind(final CombinationsAdapter.CombinationsHolder object) {
    super.unbind(object);
  }

  @Override
  public TicketSystemBasicModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketSystemBasicModel setId(CharSequence id) {
    // The text id is hashed by Epoxy to a long.
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TicketSystemBasicModel)) return false;
    if (!super.equals(o)) return false;
    TicketSystemBasicModel that = (TicketSystemBasicModel) o;
    // The lists are compared with equals, so distinct lists with equal elements in the same order
    // match.
    if (betInfos != null ? !betInfos.equals(that.betInfos) : that.betInfos != null) return false;
    if (kind != null ? !kind.equals(that.kind) : that.kind != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four constant zero terms
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // A null list or kind adds 0 after the multiply.
    result = 31 * result + (betInfos != null ? betInfos.hashCode() : 0);
    result = 31 * result + (kind != null ? kind.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The superclass text follows the closing brace.
    return "TicketSystemBasicHolderModel_{" + "betInfos=" + betInfos + ", kind=" + kind + "}" + super.toString();
  }
}
