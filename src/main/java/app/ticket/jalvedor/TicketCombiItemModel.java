/*
 * Supplies the layout and a JalvedorTicketHolder for one combination ticket item row built on
 * TicketGroupSpinnerModel. Chained setters fill in the ticket item, kind, spinner entries and
 * market state. Two setters write inherited fields directly and two go through superclass setters,
 * and each calls onMutation first. The four values drive equals and hashCode, which the pre-bind
 * and post-bind checks use to detect a change made after the model was added to an
 * EpoxyController.
 */
package app.ticket.jalvedor;

import com.airbnb.epoxy.EpoxyController;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.ListenableSpinner;

import fortuna.core.ticket.data.TicketItem;
import fortuna.core.ticket.data.TicketKind;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import melnotro.result.Outcome;
import melnotro.sportcast.SportcastPellaDexSubMarketInfo;
import kotlin.Unit;

import java.util.List;

public class TicketCombiItemModel extends TicketGroupSpinnerModel implements GeneratedModel<JalvedorTicketModel.JalvedorTicketHolder>, TicketInfoModelBuilder {

  public TicketCombiItemModel(TranslationsRepository repository, Function3<? super Integer, ? super Integer, ? super java.lang.String, Unit> onChangeBetGroup, ListenableSpinner.OnSpinnerEventsListener spinnerEventsListener, Function2<? super Integer, ? super Integer, Unit> onSpinnerSelected, Function4<? super java.lang.String, ? super Integer, ? super TicketKind, ? super java.lang.String, Unit> onSpinnerEvents) {
    // The repository, the spinner listener and the three callbacks go to TicketGroupSpinnerModel
    // unchanged.
    super(repository,onChangeBetGroup,spinnerEventsListener, onSpinnerSelected, onSpinnerEvents);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_ticket_combi_item;
  }

  @Override
  public JalvedorTicketModel.JalvedorTicketHolder createNewHolder(android.view.ViewParent parent) {
    return new JalvedorTicketModel.JalvedorTicketHolder();
  }

  @Override
  public TicketCombiItemModel setTicketItem(TicketItem ticketItem) {
    onMutation();
    // The inherited field is written directly rather than through a superclass setter, and the
    // reference is kept as given.
    this.ticketItem = ticketItem;
    return this;
  }

  @Override
  public TicketCombiItemModel setKind(TicketKind ticketKind) {
    onMutation();
    // Like the item, the kind goes straight into the inherited field after onMutation.
    this.ticketKind = ticketKind;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final JalvedorTicketModel.JalvedorTicketHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final JalvedorTicketModel.JalvedorTicketHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TicketCombiItemModel setItems(java.util.List<java.lang.String> items) {
    onMutation();
    // The list reference is handed to setSpinnerItems as given; equals later compares it by
    // equals, not identity.
    super.setSpinnerItems(items);
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // The order matters: the model is registered first, and then its state is recorded for the
    // bind checks.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void unbind(final JalvedorTicketModel.JalvedorTicketHolder object) {
    super.unbind(object);
  }

  @Override
  public TicketCombiItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketCombiItemModel setSubtitle(CharSequence subtitle) {
    // No subtitle text is stored: the value becomes the model id.
    super.id(subtitle);
    return this;
  }

  @Override
  public TicketCombiItemModel setDataProvider(Outcome<List<SportcastPellaDexSubMarketInfo>> value) {
    onMutation();
    // The Outcome goes to setPellaDexState; a new Outcome counts as a change only if its equals
    // and hashCode differ from the old one.
    super.setPellaDexState(value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TicketCombiItemModel)) return false;
    // Superclass state is checked before the four values of this class.
    if (!super.equals(o)) return false;
    TicketCombiItemModel that = (TicketCombiItemModel) o;
    if (getSpinnerItems() != null ? !getSpinnerItems().equals(that.getSpinnerItems()) : that.getSpinnerItems() != null) return false;
    if (ticketItem != null ? !ticketItem.equals(that.ticketItem) : that.ticketItem != null) return false;
    if (ticketKind != null ? !ticketKind.equals(that.ticketKind) : that.ticketKind != null) return false;
    // Each of the four checks treats two nulls as equal and a null against a non-null as
    // different.
    if (getPellaDexState() != null ? !getPellaDexState().equals(that.getPellaDexState()) : that.getPellaDexState() != null) return false;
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
    // A null spinner list adds 0 here, as does any other null value below.
    result = 31 * result + (getSpinnerItems() != null ? getSpinnerItems().hashCode() : 0);
    result = 31 * result + (ticketItem != null ? ticketItem.hashCode() : 0);
    result = 31 * result + (ticketKind != null ? ticketKind.hashCode() : 0);
    result = 31 * result + (getPellaDexState() != null ? getPellaDexState().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The labels availableGroups and pellaDexMarkets stand for getSpinnerItems and
    // getPellaDexState; the superclass text follows.
    return "TicketCombiItemHolderModel_{" + "availableGroups=" + getSpinnerItems() + ", ticketItem=" + ticketItem + ", ticketKind=" + ticketKind + ", pellaDexMarkets=" + getPellaDexState() + "}" + super.toString();
  }
}
