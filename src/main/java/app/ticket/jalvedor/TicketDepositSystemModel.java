/*
 * Epoxy model for the system-ticket deposit row. It inflates adapter_ticket_deposit_system with a
 * DepositHolder and forwards each builder setter to state kept in its base classes. Every
 * state-changing setter calls onMutation first, so Epoxy can object to changes made after the
 * model is added to a controller. The pre- and post-bind hooks check that the state hash has not
 * changed since addTo. equals and hashCode decide whether Epoxy rebinds the row, so any new field
 * must go into both.
 */
package app.ticket.jalvedor;

import android.text.TextWatcher;

import com.airbnb.epoxy.EpoxyController;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.EditTextSelect;

import fortuna.core.ticket.data.TicketMode;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import melnotro.ticket.Ticket;

import java.util.Arrays;

public class TicketDepositSystemModel extends TicketInputBaseModel
    implements GeneratedModel<TicketDepositItem.DepositHolder>, TicketDepositBuilder2 {

  public TicketDepositSystemModel(final Function0<Unit> onStartEditing,
                                  final Function0<Unit> onStopEditing,
                                  final EditTextSelect.KeyboardListener globalKeyboardListener,
                                  final Function1<? super Double, Unit> onBetValue,
                                  final TranslationsRepository tm,
                                  final boolean enableInput) {
    super(onStartEditing, onStopEditing, globalKeyboardListener, onBetValue, tm, enableInput);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TicketDepositItem.DepositHolder object,
      final int position) {
    // Compares the current hashCode with the one recorded by addWithDebugValidation. A setter
    // called after addTo is reported here with this message.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TicketDepositItem.DepositHolder object, final int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_ticket_deposit_system;
  }

  @Override
  public TicketDepositSystemModel setBetValue(Double depositValue) {
    // Stores the value as the deposit value, while setBalance below stores the default deposit.
    onMutation();
    super.setDepositValue(depositValue);
    return this;
  }

  @Override
  public TicketDepositSystemModel setDepositTextWatcher(TextWatcher textWatcher) {
    onMutation();
    super.setTextWatcher(textWatcher);
    return this;
  }

  @Override
  public TicketDepositSystemModel setEnableSeekBar(boolean enabled) {
    onMutation();
    super.setEnabled(enabled);
    return this;
  }

  @Override
  public TicketDepositSystemModel setSeekBarSteps(Double[] seekBarSteps) {
    onMutation();
    // The array is kept by reference. If the caller edits it later, this model changes without
    // onMutation and its hashCode shifts.
    this.seekBarSteps = seekBarSteps;
    return this;
  }

  @Override
  public TicketDepositSystemModel setUserDeposit(Ticket ticket) {
    onMutation();
    super.setTicket(ticket);
    return this;
  }

  @Override
  public TicketDepositSystemModel setType(TicketMode type) {
    onMutation();
    this.type = type;
    return this;
  }

  @Override
  public TicketDepositSystemModel setBalance(Double defaultDeposit) {
    onMutation();
    super.setDefaultDeposit(defaultDeposit);
    return this;
  }

  @Override
  public TicketDepositSystemModel setTitle(CharSequence text) {
    // Derives the Epoxy id from the text instead of storing the text as displayed state, so two
    // rows with equal titles get the same id.
    super.id(text);
    return this;
  }

  @Override
  public TicketDepositSystemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first, then addWithDebugValidation records the hash that the bind hooks
    // check later.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TicketDepositSystemModel)) return false;
    if (!super.equals(o)) return false;
    TicketDepositSystemModel that = (TicketDepositSystemModel) o;
    if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) return false;
    if (type != null ? !type.equals(that.type) : that.type != null) return false;
    if (!Arrays.equals(seekBarSteps, that.seekBarSteps)) return false;
    if (getDepositValue() != null ? !getDepositValue().equals(that.getDepositValue()) : that.getDepositValue() != null) return false;
    if (getDefaultDeposit() != null ? !getDefaultDeposit().equals(that.getDefaultDeposit()) : that.getDefaultDeposit() != null) return false;
    // The text watcher counts only as present or absent. Swapping one watcher for another leaves
    // the models equal and triggers no rebind.
    if ((getTextWatcher() == null) != (that.getTextWatcher() == null)) return false;
    if (getEnabled() != that.getEnabled()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Must stay in step with equals: each field compared there contributes here, with the watcher
    // as 1 or 0 and the steps array hashed by content.
    int result = super.hashCode();
    // four fixed zero terms
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + Arrays.hashCode(seekBarSteps);
    result = 31 * result + (getDepositValue() != null ? getDepositValue().hashCode() : 0);
    result = 31 * result + (getDefaultDeposit() != null ? getDefaultDeposit().hashCode() : 0);
    result = 31 * result + (getTextWatcher() != null ? 1 : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TicketDepositHolderSystemModel_{"
        + "ticket=" + getTicket()
        + ", type=" + type
        + ", seekBarSteps=" + seekBarSteps
        + ", balance=" + getDepositValue()
        + ", userDeposit=" + getDefaultDeposit()
        + ", depositLoggingTextWatcher=" + getTextWatcher()
        + ", enableSeekBar=" + getEnabled()
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(TicketDepositItem.DepositHolder holder) {
    super.unbind(holder);
  }

  @Override
  public DepositHolder createNewHolder(android.view.ViewParent parent) {
    // Epoxy calls this when it needs a holder for a newly created view of this model's layout.
    return new DepositHolder();
  }
}
