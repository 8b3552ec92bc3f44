/*
 * Wraps TicketDividerHolderModel as an Epoxy model with a layout, a holder factory and Epoxy's
 * validation hooks. addTo registers the model and then enables debug validation. The pre-bind and
 * post-bind hooks check that the model did not change after it was added. Both constructors pass
 * straight to the parent, so a model built with no arguments has the ITEM type.
 */
package cz.pelvalin.fortuna.adapters.ticketdetail;

import cz.pelvalin.fortuna.ro.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TicketDividerHolderModelEpoxy extends TicketDividerHolderModel
    implements GeneratedModel<TicketDividerHolderModel.TicketDividerHolder>, TicketDividerModelBuilder {
  @Override
  public void handlePostBind(TicketDividerHolderModel.TicketDividerHolder targetView, int index) {
    // Fails if binding changed the model, since its equality has to stay fixed while it is in the
    // list.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      TicketDividerHolderModel.TicketDividerHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController up) {
    // Registration comes before addWithDebugValidation, so the validation has an added model to
    // check.
    super.addTo(up);
    addWithDebugValidation(up);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TicketDividerHolderModelEpoxy)) return false;
    // Equality goes only through the parent's equals, after the class check.
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The four zero terms turn the parent hash into super*31^4 and add nothing more.
    int result = super.hashCode();
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    return result;
  }

  @Override
  public String toString() {
      return "TicketDividerHolderModel_{" +
          "}" + super.toString();
  }

    public TicketDividerHolderModelEpoxy(
            TicketDividerHolderModel.Type type
    ) {
        super(type);
    }

    public TicketDividerHolderModelEpoxy() {
        super();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_ticket_divider;
    }

    @Override
    public TicketDividerHolderModelEpoxy id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TicketDividerHolderModelEpoxy setTitle(CharSequence title) {
        // The title is used as the id through id(CharSequence) and is not stored for display.
        super.id(title);
        return this;
    }

    @Override
    public void unbind(cz.pelvalin.fortuna.adapters.ticketdetail.TicketDividerHolderModel.TicketDividerHolder holder) {
        super.unbind(holder);
    }

    @Override
    public TicketDividerHolder createNewHolder(android.view.ViewParent parent) {
        return new TicketDividerHolder();
    }
}
