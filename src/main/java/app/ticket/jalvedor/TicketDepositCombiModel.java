/*
 * Supplies the layout and a DepositHolder for the combination deposit row. The builder setters
 * route values into TicketDepositItem state, either through superclass setters or by writing the
 * inherited type and seekBarSteps fields, and each calls onMutation first. Seven values feed
 * equals and hashCode, which the pre-bind and post-bind checks use to notice changes made after
 * the model was added to an EpoxyController. The array is compared by content, and the text
 * watcher only by whether one is set.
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
import melnotro.ticket.Ticket;
import kotlin.Unit;

import java.util.Arrays;

public class TicketDepositCombiModel extends TicketDepositBaseModel implements GeneratedModel<TicketDepositItem.DepositHolder>, TicketDepositCombiBuilder {

  public TicketDepositCombiModel(Function0<Unit> onStartEditing, Function0<Unit> onStopEditing, EditTextSelect.KeyboardListener globalKeyboardListener, Function1<? super Double, Unit> onBetValue, TranslationsRepository tm, boolean showTotalWin) {
    // The constructor arguments pass through TicketDepositBaseModel unchanged.
    super(onStartEditing,onStopEditing,globalKeyboardListener,onBetValue,tm,showTotalWin);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_ticket_deposit_combi;
  }

  @Override
  public TicketDepositItem.DepositHolder createNewHolder(android.view.ViewParent parent) {
    return new TicketDepositItem.DepositHolder();
  }

  @Override
  public TicketDepositCombiModel setTicket2(Ticket value) {
    onMutation();
    // The ticket is stored through the superclass setTicket.
    super.setTicket(value);
    return this;
  }

  @Override
  public TicketDepositCombiModel setType(TicketMode value) {
    onMutation();
    // The inherited type field is written directly; equals and hashCode read it by name.
    this.type = value;
    return this;
  }

  @Override
  public TicketDepositCombiModel setEnableSeekBar(boolean value) {
    onMutation();
    // The flag is stored by the superclass setEnabled and compared through getEnabled.
    super.setEnabled(value);
    return this;
  }

  @Override
  public TicketDepositCombiModel setSeekBarSteps(java.lang.Double[] value) {
    onMutation();
    // The array reference is kept as given, so changing its elements later alters hashCode without
    // onMutation and trips the bind check.
    this.seekBarSteps = value;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final TicketDepositItem.DepositHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TicketDepositItem.DepositHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void unbind(final TicketDepositItem.DepositHolder object) {
    super.unbind(object);
  }

  @Override
  public TicketDepositCombiModel setUserDeposit(java.lang.Double value) {
    onMutation();
    // The value lands in the superclass default deposit, which equals reads through
    // getDefaultDeposit and toString labels userDeposit.
    super.setDefaultDeposit(value);
    return this;
  }

  @Override
  public TicketDepositCombiModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketDepositCombiModel setDepositLoggingTextWatcher(TextWatcher value) {
    onMutation();
    // Only the presence of a watcher counts in equals and hashCode, so swapping one watcher for
    // another does not change the model for diffing.
    super.setTextWatcher(value);
    return this;
  }

  @Override
  public TicketDepositCombiModel setBalance(Double value) {
    onMutation();
    // The value lands in the superclass deposit value, labelled balance in toString.
    super.setDepositValue(value);
    return this;
  }

  @Override
  public TicketDepositCombiModel setId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TicketDepositCombiModel)) return false;
    if (!super.equals(o)) return false;
    TicketDepositCombiModel that = (TicketDepositCombiModel) o;
    if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) return false;
    if (type != null ? !type.equals(that.type) : that.type != null) return false;
    // Arrays.equals compares elements, so two distinct arrays with equal steps match, and two null
    // arrays match as well.
    if (!Arrays.equals(seekBarSteps, that.seekBarSteps)) return false;
    if (getDepositValue() != null ? !getDepositValue().equals(that.getDepositValue()) : that.getDepositValue() != null) return false;
    if (getDefaultDeposit() != null ? !getDefaultDeposit().equals(that.getDefaultDeposit()) : that.getDefaultDeposit() != null) return false;
    // Watchers match when both are set or both are null, so listener identity stays out of the
    // comparison.
    if ((getTextWatcher() == null) != (that.getTextWatcher() == null)) return false;
    if (getEnabled() != that.getEnabled()) return false;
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
    result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    // A null array adds 0; a non-null one adds its content hash, which is consistent with
    // Arrays.equals above.
    result = 31 * result + (seekBarSteps != null ? Arrays.hashCode(seekBarSteps) : 0);
    result = 31 * result + (getDepositValue() != null ? getDepositValue().hashCode() : 0);
    result = 31 * result + (getDefaultDeposit() != null ? getDefaultDeposit().hashCode() : 0);
    // This mirrors the null-only comparison in equals: any watcher adds 1 and no watcher adds 0.
    result = 31 * result + (getTextWatcher() != null ? 1 : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels name values by their setters, such as balance for getDepositValue; the superclass
    // text follows.
    return "TicketDepositHolderCombiModel_{" + "ticket=" + getTicket() + ", type=" + type + ", seekBarSteps=" + seekBarSteps + ", balance=" + getDepositValue() + ", userDeposit=" + getDefaultDeposit() + ", depositLoggingTextWatcher=" + getTextWatcher() + ", enableSeekBar=" + getEnabled() + "}" + super.toString();
  }
}
