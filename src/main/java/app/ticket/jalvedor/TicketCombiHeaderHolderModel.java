/*
 * Epoxy row for a combi group header, inflated from adapter_ticket_combi_header and built on
 * TicketGroupModel with a translations repository and a click callback that takes a String. It
 * holds a GroupInfo in a field and an expanded flag that the parent keeps through updateExpanded
 * and reads back with isExpanded. Every setter calls onMutation before changing state, and the
 * bind hooks then check that the state still matches what was recorded when the model was added.
 * equals, hashCode and toString add groupInfo and the expanded flag to the parent's versions.
 */
package app.ticket.jalvedor;

import com.airbnb.epoxy.EpoxyController;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import com.airbnb.epoxy.GeneratedModel;
import melnotro.ticket.GroupInfo;

public class TicketCombiHeaderHolderModel extends TicketGroupModel implements GeneratedModel<TicketGroupModel.TicketGroupHolder>, TicketCombiHeaderModelBuilder {
    public TicketCombiHeaderHolderModel(TranslationsRepository translationsRepository, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onGroupClick) {
        super(translationsRepository, onGroupClick);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_ticket_combi_header;
    }

    @Override
    public TicketCombiHeaderHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TicketCombiHeaderHolderModel setSubtitle(CharSequence charSequence) {
        // Stores no subtitle: the text goes to id(CharSequence), so it sets the row's identity.
        super.id(charSequence);
        return this;
    }

    @Override
    public TicketGroupHolder createNewHolder(android.view.ViewParent parent) {
        return new TicketGroupHolder();
    }

    @Override
    public TicketCombiHeaderHolderModel setGroupInfo(GroupInfo groupInfo) {
        onMutation();
        this.groupInfo = groupInfo;
        return this;
    }

    @Override
    public TicketCombiHeaderHolderModel setExpanded(boolean expanded) {
        onMutation();
        // The flag lives in the parent, so equals and hashCode reach it through isExpanded rather
        // than a field.
        super.updateExpanded(expanded);
        return this;
    }

    @Override
    public void handlePostBind(TicketGroupHolder ticketGroupHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, TicketGroupHolder ticketGroupHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void unbind(TicketGroupHolder ticketGroupHolder) {
        super.unbind(ticketGroupHolder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TicketCombiHeaderHolderModel) || !super.equals(obj)) {
            return false;
        }
        TicketCombiHeaderHolderModel ticketCombiHeaderHolderModel = (TicketCombiHeaderHolderModel) obj;
        ticketCombiHeaderHolderModel.getClass();
        GroupInfo groupInfo = this.groupInfo;
        if (groupInfo != null) {
            if (!groupInfo.equals(ticketCombiHeaderHolderModel.groupInfo)) {
                return false;
            }
        } else if (ticketCombiHeaderHolderModel.groupInfo != null) {
            return false;
        }
        if (isExpanded() != ticketCombiHeaderHolderModel.isExpanded()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        GroupInfo groupInfo = this.groupInfo;
        // groupInfo is hashed before the flag; with groupInfo null and expanded true the result is
        // super.hashCode() times 31 to the sixth, plus 1.
        return ((hashCode + (groupInfo != null ? groupInfo.hashCode() : 0)) * 31) + (isExpanded() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TicketCombiHeaderHolderModel_{groupInfo=" + this.groupInfo + ", expanded=" + isExpanded() + "}" + super.toString();
    }
}
