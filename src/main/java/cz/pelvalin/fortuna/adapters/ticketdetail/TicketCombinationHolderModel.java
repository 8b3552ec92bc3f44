/*
 * Builds the combination-bet input row for an Epoxy list by wrapping BetInputAdapter, which holds
 * the callbacks and the bet data and does the binding. Each setter calls onMutation() before it
 * changes state. addTo registers the model and then turns on debug validation, and handlePreBind
 * and handlePostBind then check that nothing changed after the model was added. equals, hashCode
 * and toString combine the parent's values with the stored bet info, so two models with equal bet
 * info and equal parent state count as the same row.
 */
package cz.pelvalin.fortuna.adapters.ticketdetail;

import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.EditTextSelect;

import kotlin.jvm.functions.Function2;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Also implements TicketCombinationModelBuilder, so builder calls return this concrete type and
 * can be chained.
 */
public class TicketCombinationHolderModel extends BetInputAdapter
    implements GeneratedModel<BetInputAdapter.BetInputHolder>, TicketCombinationModelBuilder {
    /**
     * onMutation() runs before the bet info is stored. The other setters in these models keep the same
     * order.
     */
    @Override
  public TicketCombinationHolderModel setListener(BetInputAdapter.IndexedBetInfo betInfo) {
    onMutation();
    super.setBetInfo(betInfo);
    return this;
  }

  @Override
  public void handlePostBind(BetInputAdapter.BetInputHolder targetView, int index) {
    // Runs after the row is bound and fails if binding changed the model, which would make the
    // model's equality unreliable for diffing.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, BetInputAdapter.BetInputHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController up) {
    // The model is added to the controller first, so the validation that follows has an added
    // model to check.
    super.addTo(up);
    addWithDebugValidation(up);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TicketCombinationHolderModel)) return false;
    if (!super.equals(o)) return false;
    TicketCombinationHolderModel that = (TicketCombinationHolderModel) o;
    // Null-safe comparison: two null bet infos are equal, while a null and a non-null are not.
    if (getBetInfo() == null ? that.getBetInfo() != null : !getBetInfo().equals(that.getBetInfo())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The four zero terms only multiply the parent hash by 31 each time, so the result is
    // super*31^5 + betInfoHash; with null bet info it is super*31^5.
    int result = super.hashCode();
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (getBetInfo() != null ? getBetInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
      return "TicketCombinationHolderModel_{" +
          "data=" + getBetInfo() +
          "}" + super.toString();
  }

    /**
     * Passes all six callbacks and the keyboard listener to BetInputAdapter unchanged and in the
     * same order.
     */
    public TicketCombinationHolderModel(
            kotlin.jvm.functions.Function0<kotlin.Unit> onCombinationsButtonClick,
            kotlin.jvm.functions.Function0<kotlin.Unit> onStartEditing,
            kotlin.jvm.functions.Function0<kotlin.Unit> onCombinationMarked,
            Function2<? super Double, ? super Integer, kotlin.Unit> onBetSumGroupChanged,
            Function2<? super Double, ? super Integer, kotlin.Unit> onCombinationChanged,
            EditTextSelect.KeyboardListener keyboardListener
    ) {
        super(
            onCombinationsButtonClick,
            onStartEditing,
            onCombinationMarked,
            onBetSumGroupChanged,
            onCombinationChanged,
            keyboardListener
        );
    }

    @Override
    public TicketCombinationHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TicketCombinationHolderModel setTitle(CharSequence title) {
        // The title sets the model id through id(CharSequence) and is not stored as shown text, so
        // rows with the same title get the same id.
        super.id(title);
        return this;
    }

    @Override
    public void unbind(cz.pelvalin.fortuna.adapters.ticketdetail.BetInputAdapter.BetInputHolder holder) {
        super.unbind(holder);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_ticket_combination;
    }

    @Override
    public cz.pelvalin.fortuna.adapters.ticketdetail.BetInputAdapter.BetInputHolder createNewHolder(android.view.ViewParent parent) {
        // The holder is created without using the parent; its views come from the layout returned
        // above.
        return new BetInputAdapter.BetInputHolder();
    }
}
