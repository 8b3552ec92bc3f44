/*
 * Builds the header row on JalvedorModeModel. The list of modes sits in a field of this class,
 * while the chosen mode, the retail flag and the ticket source are handed to the parent's update
 * methods and read back through its getters. Each setter calls onMutation before writing and
 * returns the model. addTo records the model so the bind hooks can check that no setter ran after
 * it was added or while it was being bound. equals and hashCode extend the parent's versions with
 * modes, mode, retail flag and source, in that order.
 */
package app.ticket.jalvedor;

import com.airbnb.epoxy.EpoxyController;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.ListenableSpinner;

import fortuna.core.ticket.data.TicketMode;
import fortuna.core.ticket.data.TicketSource;

import com.airbnb.epoxy.GeneratedModel;

import java.util.List;

/**
 * Epoxy row for the jalvedor header, inflated from adapter_ticket_header, covering mode choice, the
 * retail flag and the ticket source. Callbacks and sourceVisible go straight to JalvedorModeModel.
 */
public class TicketHeaderHolderModel extends JalvedorModeModel implements GeneratedModel<JalvedorModeModel.JalvedorModeHolder>, TicketHeaderModelBuilder {
    /**
     * Passes all six arguments to the parent unchanged and in the same order.
     */
    public TicketHeaderHolderModel(kotlin.jvm.functions.Function0<kotlin.Unit> onClearClicked, kotlin.jvm.functions.Function1<? super TicketMode, kotlin.Unit> onModeSelected, ListenableSpinner.OnSpinnerEventsListener spinnerEventsListener, TranslationsRepository translationsRepository, boolean sourceVisible, kotlin.jvm.functions.Function1<? super TicketSource, kotlin.Unit> onSourceChanged) {
        super(onClearClicked, onModeSelected, spinnerEventsListener, translationsRepository, sourceVisible, onSourceChanged);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_ticket_header;
    }

    @Override
    public TicketHeaderHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TicketHeaderHolderModel setSubtitle(CharSequence charSequence) {
        // Keeps no subtitle; the text becomes the row's id through id(CharSequence).
        super.id(charSequence);
        return this;
    }

    @Override
    public JalvedorModeHolder createNewHolder(android.view.ViewParent parent) {
        return new JalvedorModeHolder();
    }

    @Override
    public TicketHeaderHolderModel setModes(List<? extends TicketMode> list) {
        onMutation();
        // Stores the caller's list itself, so editing it later bypasses onMutation and changes
        // equals and hashCode after the model was added.
        this.modes = list;
        return this;
    }

    @Override
    public TicketHeaderHolderModel setMode(TicketMode ticketMode) {
        onMutation();
        // Goes through updateMode rather than a field write, so equals and hashCode read the value
        // back with getMode.
        super.updateMode(ticketMode);
        return this;
    }

    @Override
    public TicketHeaderHolderModel setRetailTicketEnabled(boolean retailTicketEnabled) {
        onMutation();
        super.updateRetailTicketEnabled(retailTicketEnabled);
        return this;
    }

    @Override
    public TicketHeaderHolderModel setSource(TicketSource ticketSource) {
        onMutation();
        super.updateTicketSource(ticketSource);
        return this;
    }

    @Override
    public void handlePostBind(JalvedorModeHolder jalvedorModeHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, JalvedorModeHolder jalvedorModeHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void unbind(JalvedorModeHolder jalvedorModeHolder) {
        super.unbind(jalvedorModeHolder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TicketHeaderHolderModel) || !super.equals(obj)) {
            return false;
        }
        TicketHeaderHolderModel ticketHeaderHolderModel = (TicketHeaderHolderModel) obj;
        ticketHeaderHolderModel.getClass();
        List list = this.modes;
        if (list != null) {
            if (!list.equals(ticketHeaderHolderModel.modes)) {
                return false;
            }
        } else if (ticketHeaderHolderModel.modes != null) {
            return false;
        }
        // Null-safe comparison: two null modes match, and a null mode never equals a set one.
        if (getMode() != null) {
            if (!getMode().equals(ticketHeaderHolderModel.getMode())) {
                return false;
            }
        } else if (ticketHeaderHolderModel.getMode() != null) {
            return false;
        }
        if (isRetailTicketEnabled() != ticketHeaderHolderModel.isRetailTicketEnabled()) {
            return false;
        }
        if (getTicketSource() != null) {
            if (!getTicketSource().equals(ticketHeaderHolderModel.getTicketSource())) {
                return false;
            }
        } else if (ticketHeaderHolderModel.getTicketSource() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With modes, mode and source all null and retail off, the result is the scaled parent
        // hash times 31 cubed; turning retail on adds 31.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        List list = this.modes;
        int i = 0;
        hashCode += list != null ? list.hashCode() : 0;
        hashCode *= 31;
        hashCode += getMode() != null ? getMode().hashCode() : 0;
        hashCode *= 31;
        hashCode += isRetailTicketEnabled() ? 1 : 0;
        hashCode *= 31;
        if (getTicketSource() != null) {
            i = getTicketSource().hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // The chosen mode is printed under the label "selected".
        return "TicketHeaderHolderModel_{modes=" + this.modes + ", selected=" + getMode() + ", retailTicketEnabled=" + isRetailTicketEnabled() + ", ticketSource=" + getTicketSource() + "}" + super.toString();
    }
}
