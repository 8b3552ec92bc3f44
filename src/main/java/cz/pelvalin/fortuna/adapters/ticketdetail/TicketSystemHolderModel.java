/*
 * Builds the system-bet row for an Epoxy list on top of CombinationAdapter, which holds the
 * callbacks, the selected bet and the kind field and binds the views. setOptions stores the
 * selected bet and setKind assigns kind; both call onMutation() first. addTo registers the model
 * and then enables debug validation, and the pre-bind and post-bind hooks check that the model was
 * not changed after it was added. equals, hashCode and toString all use the selected bet and the
 * kind, so changing either one makes a different model.
 */
package cz.pelvalin.fortuna.adapters.ticketdetail;

import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.EditTextSelect;

import fortuna.core.ticket.data.TicketKind;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TicketSystemHolderModel extends CombinationAdapter
    implements GeneratedModel<CombinationAdapter.CombinationHolder>, TicketSystemModelBuilder {

  @Override
  public void handlePostBind(CombinationAdapter.CombinationHolder targetView, int index) {
    // Fails if the bind call itself changed the model's state.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      CombinationAdapter.CombinationHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * onMutation() runs before kind is assigned, as in setOptions.
   */
  public TicketSystemHolderModel setKind(TicketKind kind) {
    onMutation();
    // kind is a field of CombinationAdapter that is written directly here, with no setter.
    this.kind = kind;
    return this;
  }

  @Override
  public TicketSystemHolderModel setOptions(CombinationAdapter.IndexedBetInfo selectedBet) {
    onMutation();
    // The value goes to the parent's selected bet, which getSelectedBet later reads for equality
    // and hashing.
    super.setSelectedBet(selectedBet);
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController up) {
    // The model is registered before validation is turned on, so the check has an added model to
    // compare against.
    super.addTo(up);
    addWithDebugValidation(up);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TicketSystemHolderModel)) return false;
    if (!super.equals(o)) return false;
    TicketSystemHolderModel that = (TicketSystemHolderModel) o;
    // Both comparisons are null-safe: two nulls are equal, and a null against a non-null is not.
    if (getSelectedBet() == null ? that.getSelectedBet() != null : !getSelectedBet().equals(that.getSelectedBet())) return false;
    if (kind != null ? !kind.equals(that.kind) : that.kind != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The four zero terms multiply the parent hash by 31^4. The final result is super*31^6 +
    // 31*selectedHash + kindHash; for example, with a null bet and a null kind it is super*31^6.
    int result = super.hashCode();
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (getSelectedBet() != null ? getSelectedBet().hashCode() : 0);
    result = 31 * result + (kind != null ? kind.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
      return "TicketSystemHolderModel_{" +
          "data=" + getSelectedBet() +
          ", kind=" + kind +
          "}" + super.toString();
  }

    /**
     * Here onCombinationMarked comes first and takes the kind, an index and a flag. The arguments
     * are passed to CombinationAdapter in exactly this order.
     */
    public TicketSystemHolderModel(
            Function3<? super TicketKind, ? super Integer, ? super Boolean, kotlin.Unit> onCombinationMarked,
            kotlin.jvm.functions.Function0<kotlin.Unit> onStartEditing,
            kotlin.jvm.functions.Function0<kotlin.Unit> onCombinationsButtonClick,
            Function2<? super Double, ? super Integer, kotlin.Unit> onBetSumGroupChanged,
            Function2<? super Double, ? super Integer, kotlin.Unit> onCombinationChanged,
            EditTextSelect.KeyboardListener keyboardListener
    ) {
        super(
            onCombinationMarked,
            onStartEditing,
            onCombinationsButtonClick,
            onBetSumGroupChanged,
            onCombinationChanged,
            keyboardListener
        );
    }

    @Override
    public TicketSystemHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TicketSystemHolderModel setTitle(CharSequence title) {
        // The title only sets the model id through id(CharSequence).
        super.id(title);
        return this;
    }

    @Override
    public void unbind(cz.pelvalin.fortuna.adapters.ticketdetail.CombinationAdapter.CombinationHolder holder) {
        super.unbind(holder);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_ticket_system;
    }

    @Override
    public cz.pelvalin.fortuna.adapters.ticketdetail.CombinationAdapter.CombinationHolder createNewHolder(android.view.ViewParent parent) {
        return new CombinationHolder();
    }
}
