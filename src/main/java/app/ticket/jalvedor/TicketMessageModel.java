/*
 * Supplies the layout and a MessageHolder for a ticket message row, and keeps the message in
 * TicketMessageAdapter through setMessage. Before and after binding it checks that nothing has
 * changed since the model was added to an EpoxyController. The message is the only value of its
 * own that enters equals and hashCode.
 */
package app.ticket.jalvedor;

import com.airbnb.epoxy.EpoxyController;

import cz.pelvalin.fortuna.ro.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * With no explicit constructor, the class relies on the no-argument constructor of
 * TicketMessageAdapter.
 */
public class TicketMessageModel extends TicketMessageAdapter implements GeneratedModel<TicketMessageAdapter.MessageHolder>, TicketMessageBuilder {

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_ticket_message;
    }

    @Override
    public TicketMessageAdapter.MessageHolder createNewHolder(android.view.ViewParent parent) {
        return new TicketMessageAdapter.MessageHolder();
    }

    @Override
    public TicketMessageModel setMessage(java.lang.String value) {
        onMutation();
        // The text goes unchanged to setMessageHtml and is read back through getMessageHtml for
        // comparison.
        super.setMessageHtml(value);
        return this;
    }


    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final TicketMessageAdapter.MessageHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final TicketMessageAdapter.MessageHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Registration comes first, then the state snapshot that handlePreBind and handlePostBind
        // compare against.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public void unbind(final TicketMessageAdapter.MessageHolder object) {
        super.unbind(object);
    }


    @Override
    public TicketMessageModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TicketMessageModel setId(CharSequence id) {
        // The text id is hashed by Epoxy to a long that identifies the row.
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TicketMessageModel)) return false;
        if (!super.equals(o)) return false;
        TicketMessageModel that = (TicketMessageModel) o;
        // Two null messages are equal; otherwise equals compares them.
        if (getMessageHtml() != null ? !getMessageHtml().equals(that.getMessageHtml()) : that.getMessageHtml() != null) return false;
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
        // A null message adds 0, so changing a message from null to a value changes the hash.
        result = 31 * result + (getMessageHtml() != null ? getMessageHtml().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TicketMessageHolderModel_{" +
                "message=" + getMessageHtml() +
                "}" + super.toString();
    }
}
