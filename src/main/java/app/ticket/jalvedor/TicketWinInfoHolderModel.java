/*
 * Epoxy row inflated from adapter_ticket_wininfo on top of WinInfoAdapter, carrying three strings:
 * winInfoLabel, winInfoValue and currency. They are written only through the TicketTextBuilder
 * setters, each calling onMutation first. The bind hooks check that none of them changed after the
 * model was added to a controller. equals, hashCode and toString add the three strings to the
 * parent's versions, so changing any of them makes the row differ from its previous version.
 */
package app.ticket.jalvedor;

import com.airbnb.epoxy.EpoxyController;

import cz.pelvalin.fortuna.ro.R;

import com.airbnb.epoxy.GeneratedModel;

public class TicketWinInfoHolderModel extends WinInfoAdapter implements GeneratedModel<WinInfoAdapter.WinInfoHolder>, TicketTextBuilder {
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_ticket_wininfo;
    }

    @Override
    public TicketWinInfoHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public WinInfoHolder createNewHolder(android.view.ViewParent parent) {
        return new WinInfoHolder();
    }

    @Override
    public TicketWinInfoHolderModel setTitle(CharSequence charSequence) {
        // Shows nothing; the title only feeds id(CharSequence) and so sets the row's identity.
        super.id(charSequence);
        return this;
    }

    /**
     * Each setter writes one field after onMutation(). The mapping: setHint fills winInfoLabel,
     * setSubtitleText fills winInfoValue, and setTitleText fills currency.
     */
    @Override
    public TicketWinInfoHolderModel setHint(String winInfoLabel) {
        onMutation();
        this.winInfoLabel = winInfoLabel;
        return this;
    }

    @Override
    public TicketWinInfoHolderModel setSubtitleText(String winInfoValue) {
        onMutation();
        this.winInfoValue = winInfoValue;
        return this;
    }

    @Override
    public TicketWinInfoHolderModel setTitleText(String currency) {
        onMutation();
        this.currency = currency;
        return this;
    }

    @Override
    public void handlePostBind(WinInfoHolder winInfoHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, WinInfoHolder winInfoHolder, int i) {
        // Fails when state changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void unbind(WinInfoHolder winInfoHolder) {
        super.unbind(winInfoHolder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TicketWinInfoHolderModel) || !super.equals(obj)) {
            return false;
        }
        TicketWinInfoHolderModel ticketWinInfoHolderModel = (TicketWinInfoHolderModel) obj;
        ticketWinInfoHolderModel.getClass();
        String str = this.winInfoLabel;
        if (str != null) {
            if (!str.equals(ticketWinInfoHolderModel.winInfoLabel)) {
                return false;
            }
        } else if (ticketWinInfoHolderModel.winInfoLabel != null) {
            return false;
        }
        // Same null-safe rule as the label: two nulls match, and a null never equals a set value.
        str = this.winInfoValue;
        if (str != null) {
            if (!str.equals(ticketWinInfoHolderModel.winInfoValue)) {
                return false;
            }
        } else if (ticketWinInfoHolderModel.winInfoValue != null) {
            return false;
        }
        String str2 = this.currency;
        if (str2 != null) {
            if (!str2.equals(ticketWinInfoHolderModel.currency)) {
                return false;
            }
        } else if (ticketWinInfoHolderModel.currency != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Strings are hashed in the order label, value, currency; with all three null the result
        // is the scaled parent hash times 31 squared.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        String str = this.winInfoLabel;
        int i = 0;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.winInfoValue;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.currency;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "TicketWinInfoHolderModel_{winInfoLabel=" + this.winInfoLabel + ", winInfoValue=" + this.winInfoValue + ", currency=" + this.currency + "}" + super.toString();
    }
}
