/*
 * Supplies the layout and a fresh PointsHolder for the points payment row, and its three chained
 * setters pass values into PointsPaymentAdapter after onMutation. Adding the model to an
 * EpoxyController takes a snapshot of its state through addWithDebugValidation, and handlePreBind
 * and handlePostBind compare against that snapshot. For this reason equals and hashCode must both
 * cover the enabled flag, the ticket info and the user points.
 */
package app.ticket.jalvedor;

import com.airbnb.epoxy.EpoxyController;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.functions.Function1;
import melnotro.ticket.Ticket;
import kotlin.Unit;

public class PointsControlModel extends PointsPaymentAdapter implements GeneratedModel<PointsPaymentAdapter.PointsHolder>, PointsControlBuilder {
    /**
     * The repository and click callback go to PointsPaymentAdapter; nothing is stored here.
     */
    public PointsControlModel(TranslationsRepository repository, Function1<? super Boolean, Unit> onPointsPaymentClick) {
        super(repository, onPointsPaymentClick);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_ticket_controls_points;
    }

    @Override
    public PointsPaymentAdapter.PointsHolder createNewHolder(android.view.ViewParent parent) {
        return new PointsPaymentAdapter.PointsHolder();
    }


    @Override
    public PointsControlModel setLogged(boolean value) {
        // onMutation runs before the store so a change made after the model joined a controller
        // can be flagged.
        onMutation();
        super.setPointsEnabled(value);
        return this;
    }

    @Override
    public PointsControlModel setPoints(int value) {
        onMutation();
        // The points value is kept by the superclass setUserPoints.
        super.setUserPoints(value);
        return this;
    }

    @Override
    public PointsControlModel setTicket(Ticket value) {
        onMutation();
        super.setTicketInfo(value);
        return this;
    }


    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final PointsPaymentAdapter.PointsHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final PointsPaymentAdapter.PointsHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Registration comes first, then addWithDebugValidation records the state used by the
        // pre-bind and post-bind checks.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public void unbind(PointsPaymentAdapter.PointsHolder object) {
        super.unbind(object);
    }

    @Override
    public PointsControlModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public PointsControlModel setId(CharSequence id) {
        // Epoxy hashes a CharSequence id to a long, so two models with equal text ids count as the
        // same item.
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PointsControlModel)) return false;
        // Base state such as the id is compared by the superclass before the three values here.
        if (!super.equals(o)) return false;
        PointsControlModel that = (PointsControlModel) o;
        if (getPointsEnabled() != that.getPointsEnabled()) return false;
        if (getTicketInfo() != null ? !getTicketInfo().equals(that.getTicketInfo()) : that.getTicketInfo() != null) return false;
        // Points compare as plain ints; a null ticket info matches only another null.
        return getUserPoints() == that.getUserPoints();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // four constant zero terms
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // Example: true adds 1 and false adds 0 after the multiply, so toggling the flag changes
        // the hash and trips the bind checks.
        result = 31 * result + (getPointsEnabled() ? 1 : 0);
        result = 31 * result + (getTicketInfo() != null ? getTicketInfo().hashCode() : 0);
        result = 31 * result + getUserPoints();
        return result;
    }

    @Override
    public String toString() {
        // The superclass text is appended after the closing brace.
        return "PointsControlHolderModel_{" +
                "logged=" + getPointsEnabled() +
                ", ticket=" + getTicketInfo() +
                ", points=" + getUserPoints() +
                "}" + super.toString();
    }
}
