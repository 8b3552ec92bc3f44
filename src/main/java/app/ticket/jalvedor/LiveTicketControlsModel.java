/*
 * Supplies the layout and a fresh OptionsHolder for a RecyclerView row, and routes each chained
 * setter into superclass state after calling onMutation. When the model is added to an
 * EpoxyController, addWithDebugValidation records its state. handlePreBind and handlePostBind then
 * recheck that state through hashCode, so a setter call between adding and binding, or during
 * bind, is reported rather than shown as a stale view. This is why equals and hashCode must cover
 * the same four values.
 */
package app.ticket.jalvedor;

import com.airbnb.epoxy.EpoxyController;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.ListenableSpinner;

import fortuna.core.jalvedor.model.ChangesHandlingType;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.functions.Function1;
import melnotro.ticket.Ticket;
import kotlin.Unit;

/**
 * Epoxy model for the live ticket controls row. Builder setters store into JalvedorOptionsAdapter
 * state, and every value that equals compares also feeds hashCode.
 */
public class LiveTicketControlsModel extends JalvedorOptionsAdapter implements GeneratedModel<JalvedorOptionsAdapter.OptionsHolder>, JalvedorChangesModelBuilder {
  public LiveTicketControlsModel(TranslationsRepository repository, Function1<? super ChangesHandlingType, Unit> onSelected, ListenableSpinner.OnSpinnerEventsListener spinnerEventsListener, Function1<? super Boolean, Unit> pointsPaymentClick, Function1<? super Boolean, Unit> championshipChanged, boolean pointsPaymentVisible, boolean championshipVisible) {
    // All seven arguments pass straight to JalvedorOptionsAdapter; this class declares no fields
    // of its own.
    super(repository,onSelected,spinnerEventsListener, pointsPaymentClick, championshipChanged,pointsPaymentVisible, championshipVisible);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_ticket_controls_live;
  }

  @Override
  public JalvedorOptionsAdapter.OptionsHolder createNewHolder(android.view.ViewParent parent) {
    return new JalvedorOptionsAdapter.OptionsHolder();
  }

  @Override
  public LiveTicketControlsModel setChangesHandlingType(ChangesHandlingType value) {
    // onMutation runs before the store so Epoxy can flag a change made after the model was added
    // to a controller.
    onMutation();
    super.updateChangesHandlingType(value);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final JalvedorOptionsAdapter.OptionsHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final JalvedorOptionsAdapter.OptionsHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LiveTicketControlsModel setVisible(boolean value) {
    onMutation();
    // The flag is kept by the superclass setLogged, not by a field here.
    super.setLogged(value);
    return this;
  }

  @Override
  public LiveTicketControlsModel setTitleRes(int value) {
    onMutation();
    // The int goes to the superclass setPoints; nothing is stored in this class.
    super.setPoints(value);
    return this;
  }

  @Override
  public LiveTicketControlsModel setDetails(Ticket value) {
    onMutation();
    super.setTicket(value);
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // super.addTo registers the model first; addWithDebugValidation then records the state that
    // the two bind checks compare against.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void unbind(final JalvedorOptionsAdapter.OptionsHolder object) {
    super.unbind(object);
  }

  @Override
  public LiveTicketControlsModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LiveTicketControlsModel setSubtitle(CharSequence subtitle) {
    // No text is kept: the value becomes the model id, which Epoxy hashes to a long for diffing.
    super.id(subtitle);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LiveTicketControlsModel)) return false;
    // The superclass check runs first, so differing base state fails before the four values here
    // are compared.
    if (!super.equals(o)) return false;
    LiveTicketControlsModel that = (LiveTicketControlsModel) o;
    if (getVisible() != that.getVisible()) return false;
    if (getDetails() != null ? !getDetails().equals(that.getDetails()) : that.getDetails() != null) return false;
    if (getTitleRes() != that.getTitleRes()) return false;
    if (getChangesHandlingType() != null ? !getChangesHandlingType().equals(that.getChangesHandlingType()) : that.getChangesHandlingType() != null) return false;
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
    // Example: if super.hashCode() is 1, the four steps above leave 31^4 = 923521, and a visible
    // value of true then gives 923521 * 31 + 1 = 28629152.
    result = 31 * result + (getVisible() ? 1 : 0);
    result = 31 * result + (getDetails() != null ? getDetails().hashCode() : 0);
    // The int enters the sum directly; large values wrap as usual for int arithmetic.
    result = 31 * result + getTitleRes();
    result = 31 * result + (getChangesHandlingType() != null ? getChangesHandlingType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The labels logged, ticket and points pair with getVisible, getDetails and getTitleRes, and
    // the superclass text follows the closing brace.
    return "LiveTicketControlsHolderModel_{" + "logged=" + getVisible() + ", ticket=" + getDetails() + ", points=" + getTitleRes() + ", changesHandlingType=" + getChangesHandlingType() + "}" + super.toString();
  }
}
