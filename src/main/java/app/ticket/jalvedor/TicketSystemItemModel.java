/*
 * Epoxy model for one system ticket item row, built on BaseTicketSystemModel so that binding also
 * wires the group toggle that moves the item between groups "A" and "B". Builder methods set the
 * ticket item, the ticket kind and the pella-dex state after onMutation. equals and hashCode cover
 * exactly these plus the base state, which Epoxy uses to decide whether the row must rebind after
 * a group change. addTo records the hash that handlePreBind and handlePostBind check.
 */
package app.ticket.jalvedor;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import fortuna.core.ticket.data.TicketItem;
import fortuna.core.ticket.data.TicketKind;

import melnotro.result.Outcome;
import melnotro.sportcast.SportcastPellaDexSubMarketInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import java.util.List;

/**
 * Generated Epoxy model for {@link BaseTicketSystemModel}.
 */
public class TicketSystemItemModel extends BaseTicketSystemModel
    implements GeneratedModel<JalvedorTicketModel.JalvedorTicketHolder>, TicketSystemItemBuilder {

  @Override
  public void handlePostBind(JalvedorTicketModel.JalvedorTicketHolder object, int position) {
    // Runs after bind and fails if bind itself altered the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, JalvedorTicketModel.JalvedorTicketHolder object,
      int position) {
    // Runs before bind, checking against the hash stored when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  // region Builder methods

  @Override
  public TicketSystemItemModel ticketItem(TicketItem ticketItem) {
    onMutation();
    // A new item is compared with equals, so an item that is not equal to the old one causes a
    // rebind that refreshes the toggle's checked state.
    this.ticketItem = ticketItem;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash used by the bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public TicketSystemItemModel ticketKind(TicketKind ticketKind) {
    onMutation();
    this.ticketKind = ticketKind;
    return this;
  }

  // endregion

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TicketSystemItemModel)) return false;
    // Base state is compared first, then item, kind and pella-dex state, each null-safe.
    if (!super.equals(o)) return false;
    TicketSystemItemModel that = (TicketSystemItemModel) o;
    if (ticketItem != null ? !ticketItem.equals(that.ticketItem) : that.ticketItem != null) return false;
    if (ticketKind != null ? !ticketKind.equals(that.ticketKind) : that.ticketKind != null) return false;
    if (getPellaDexState() != null ? !getPellaDexState().equals(that.getPellaDexState()) : that.getPellaDexState() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    // Same values and order as equals, which keeps equal models on equal hashes.
    result = 31 * result + (ticketItem != null ? ticketItem.hashCode() : 0);
    result = 31 * result + (ticketKind != null ? ticketKind.hashCode() : 0);
    result = 31 * result + (getPellaDexState() != null ? getPellaDexState().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TicketSystemItemHolderModel_{" +
        "ticketItem=" + ticketItem +
        ", ticketKind=" + ticketKind +
        ", pellaDexMarkets=" + getPellaDexState() +
        "}" + super.toString();
  }

  @Override
  public TicketSystemItemModel pellaDexMarkets(
      Outcome<List<SportcastPellaDexSubMarketInfo>> pellaDexMarkets) {
    // Stored as bet builder state, though toString labels it pellaDexMarkets.
    onMutation();
    super.setPellaDexState(pellaDexMarkets);
    return this;
  }

  public TicketSystemItemModel(Function3<? super Integer, ? super Integer, ? super String, Unit> onChangeBetGroup,
      Function2<? super Integer, ? super Integer, Unit> onRemoveItemClick,
      Function4<? super String, ? super Integer, ? super TicketKind, ? super String, Unit> onItemEventClick,
      TranslationsRepository translations) {
    // onChangeBetGroup is handed to BaseTicketSystemModel, which calls it on toggle clicks; equals
    // does not compare the callbacks here.
    super(onChangeBetGroup, onRemoveItemClick, onItemEventClick, translations);
  }

  @Override
  public TicketSystemItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketSystemItemModel id(CharSequence key) {
    // Keys the row by a string, as declared in TicketSystemItemBuilder.
    super.id(key);
    return this;
  }

  @Override
  public void unbind(JalvedorTicketModel.JalvedorTicketHolder holder) {
    super.unbind(holder);
  }

  @Override
  public int getDefaultLayout() {
    // Layout for the system item row.
    return R.layout.adapter_ticket_system_item;
  }

  @Override
  public JalvedorTicketModel.JalvedorTicketHolder createNewHolder(android.view.ViewParent parent) {
    // A new holder is returned for each call; the parent is ignored.
    return new JalvedorTicketModel.JalvedorTicketHolder();
  }
}
