/*
 * Epoxy row model inflated from adapter_ticket_bonus that carries one TicketItem on top of
 * TicketItemAdapter. A controller adds it through addTo, which also records it for debug
 * validation. The pre- and post-bind hooks then check that nothing changed the model between being
 * added and being bound, or during bind. Setters return the model so calls chain. equals, hashCode
 * and toString extend the parent's versions with ticketItem, so two models with equal parent state
 * and equal items count as the same row.
 */
package app.ticket.jalvedor;

import com.airbnb.epoxy.EpoxyController;

import cz.pelvalin.fortuna.ro.R;

import fortuna.core.ticket.data.TicketItem;

import com.airbnb.epoxy.GeneratedModel;

public class TicketBonusHolderModel extends TicketItemAdapter implements GeneratedModel<TicketItemAdapter.TicketItemHolder>, TicketSystemSetter {
    public TicketBonusHolderModel(String str) {
        super(str);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's hash at add time after super.addTo has added it; the bind hooks
        // compare against that record, which is why every setter calls onMutation.
        addWithDebugValidation(controller);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_ticket_bonus;
    }

    @Override
    public TicketBonusHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TicketBonusHolderModel setTicket(TicketItem ticketItem) {
        // onMutation() runs before the field is written, as in every setter of these models; keep that
        // order in new setters.
        onMutation();
        this.ticketItem = ticketItem;
        return this;
    }

    @Override
    public TicketItemHolder createNewHolder(android.view.ViewParent parent) {
        return new TicketItemHolder();
    }

    @Override
    public TicketBonusHolderModel setValues(Number... numberArr) {
        // id(Number...) combines the numbers into the model id, so setValues changes the row's
        // identity and stores no field.
        super.id(numberArr);
        return this;
    }

    @Override
    public void handlePostBind(TicketItemHolder ticketItemHolder, int i) {
        // Fails when the model's state differs from what was recorded at add time, which catches
        // setters called while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, TicketItemHolder ticketItemHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void unbind(TicketItemHolder ticketItemHolder) {
        super.unbind(ticketItemHolder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TicketBonusHolderModel) || !super.equals(obj)) {
            return false;
        }
        TicketBonusHolderModel ticketBonusHolderModel = (TicketBonusHolderModel) obj;
        ticketBonusHolderModel.getClass();
        TicketItem ticketItem = this.ticketItem;
        if (ticketItem != null) {
            if (!ticketItem.equals(ticketBonusHolderModel.ticketItem)) {
                return false;
            }
        } else if (ticketBonusHolderModel.ticketItem != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four zero terms only scale the parent hash by 31 each; with a null ticketItem the
        // result is super.hashCode() times 31 to the fifth.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        TicketItem ticketItem = this.ticketItem;
        return hashCode + (ticketItem != null ? ticketItem.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TicketBonusHolderModel_{ticketItem=" + this.ticketItem + "}" + super.toString();
    }
}
