/*
 * Epoxy model for the ticket deposit row, built on BaseTicketDepositModel and TicketDepositItem.
 * Builder methods call onMutation and then store their value, several under the base's names:
 * balance as the deposit value, userDeposit as the default deposit, depositLoggingTextWatcher as
 * the text watcher and enableSeekBar as the enabled flag. equals and hashCode cover all seven
 * values, comparing the step array by content and the watcher only by whether one is set. addTo
 * records the hash that the bind checks compare against.
 */
package app.ticket.jalvedor;

import android.text.TextWatcher;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.EditTextSelect;

import fortuna.core.ticket.data.TicketMode;

import melnotro.ticket.Ticket;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Arrays;

/**
 * Generated Epoxy model for {@link BaseTicketDepositModel}.
 */
public class TicketDepositHolderModel extends BaseTicketDepositModel
    implements GeneratedModel<TicketDepositItem.DepositHolder>, TicketDepositBuilder {

  // region Builder methods

  @Override
  public TicketDepositHolderModel ticket(Ticket ticket) {
    onMutation();
    super.setTicket(ticket);
    return this;
  }

  @Override
  public TicketDepositHolderModel type(TicketMode type) {
    onMutation();
    // type and seekBarSteps are inherited fields set directly rather than through setters.
    this.type = type;
    return this;
  }

  @Override
  public TicketDepositHolderModel seekBarSteps(Double[] seekBarSteps) {
    onMutation();
    // The array reference is kept as given. Because equals and hashCode read its elements, those
    // elements must not change after the model is added.
    this.seekBarSteps = seekBarSteps;
    return this;
  }

  @Override
  public TicketDepositHolderModel balance(Double balance) {
    onMutation();
    // The balance becomes the base's deposit value; toString still labels it balance.
    super.setDepositValue(balance);
    return this;
  }

  @Override
  public TicketDepositHolderModel userDeposit(Double userDeposit) {
    onMutation();
    super.setDefaultDeposit(userDeposit);
    return this;
  }

  @Override
  public TicketDepositHolderModel depositLoggingTextWatcher(TextWatcher depositLoggingTextWatcher) {
    onMutation();
    super.setTextWatcher(depositLoggingTextWatcher);
    return this;
  }

  @Override
  public TicketDepositHolderModel enableSeekBar(boolean enableSeekBar) {
    onMutation();
    // Stored as the base's enabled flag, which equals and hashCode compare.
    super.setEnabled(enableSeekBar);
    return this;
  }

  // endregion

  @Override
  public void handlePostBind(TicketDepositItem.DepositHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TicketDepositItem.DepositHolder object, int position) {
    // Compares the current hash with the one recorded at add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash used by the two bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TicketDepositHolderModel)) return false;
    if (!super.equals(o)) return false;
    TicketDepositHolderModel that = (TicketDepositHolderModel) o;
    if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) return false;
    if (type != null ? !type.equals(that.type) : that.type != null) return false;
    // Arrays.equals compares the steps element by element, so two separately built arrays with
    // equal values match; null matches only null.
    if (!Arrays.equals(seekBarSteps, that.seekBarSteps)) return false;
    if (getDepositValue() != null ? !getDepositValue().equals(that.getDepositValue()) : that.getDepositValue() != null) return false;
    if (getDefaultDeposit() != null ? !getDefaultDeposit().equals(that.getDefaultDeposit()) : that.getDefaultDeposit() != null) return false;
    // Watchers are compared only by presence. Replacing one watcher with another does not count as
    // a change, but adding or removing one does.
    if (getTextWatcher() == null != (that.getTextWatcher() == null)) return false;
    if (getEnabled() != that.getEnabled()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + Arrays.hashCode(seekBarSteps);
    result = 31 * result + (getDepositValue() != null ? getDepositValue().hashCode() : 0);
    result = 31 * result + (getDefaultDeposit() != null ? getDefaultDeposit().hashCode() : 0);
    // A present watcher adds 1, matching the presence-only test in equals.
    result = 31 * result + (getTextWatcher() != null ? 1 : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TicketDepositHolderModel_{" +
        "ticket=" + getTicket() +
        ", type=" + type +
        ", seekBarSteps=" + seekBarSteps +
        ", balance=" + getDepositValue() +
        ", userDeposit=" + getDefaultDeposit() +
        ", depositLoggingTextWatcher=" + getTextWatcher() +
        ", enableSeekBar=" + getEnabled() +
        "}" + super.toString();
  }

  public TicketDepositHolderModel(Function0<Unit> onStartEditing, Function0<Unit> onStopEditing, EditTextSelect.KeyboardListener globalKeyboardListener,
      Function1<? super Double, Unit> onBetValue, TranslationsRepository tm,
      boolean enabled) {
    // The editing callbacks, keyboard listener, bet value callback and translations go to the base
    // and are not compared here.
    super(onStartEditing, onStopEditing, globalKeyboardListener, onBetValue, tm, enabled);
  }

  @Override
  public TicketDepositHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketDepositHolderModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Layout for the deposit row.
    return R.layout.adapter_ticket_deposit;
  }

  @Override
  public void unbind(TicketDepositItem.DepositHolder holder) {
    super.unbind(holder);
  }

  @Override
  public TicketDepositItem.DepositHolder createNewHolder(android.view.ViewParent parent) {
    return new TicketDepositItem.DepositHolder();
  }
}
