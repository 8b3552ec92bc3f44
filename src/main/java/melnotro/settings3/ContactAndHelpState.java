/*
 * Holds one contact-and-help entry as immutable data: its item type, display label and icon
 * resource id. ContactAndHelpViewModel.toState builds these objects, and equality and hash cover
 * all three fields.
 */
package melnotro.settings3;

import fortuna.core.config.data.ContactAndHelp;

import kotlin.jvm.internal.Intrinsics;

public final class ContactAndHelpState {
    public final ContactAndHelp.ItemType itemType;
    public final String itemName;
    public final int icon;

    public ContactAndHelpState(ContactAndHelp.ItemType itemType, String itemName, int icon) {
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.itemType = itemType;
        this.itemName = itemName;
        this.icon = icon;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final ContactAndHelp.ItemType getItemType() {
        return this.itemType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactAndHelpState)) {
            return false;
        }
        ContactAndHelpState contactAndHelpState = (ContactAndHelpState) obj;
        // Enum constants are singletons, so comparing them by reference is enough here.
        if (this.itemType != contactAndHelpState.itemType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemName, contactAndHelpState.itemName)) {
            return false;
        }
        if (this.icon != contactAndHelpState.icon) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with a multiplier of 31. The type hash times 31
        // plus the name hash gives a sum, and that sum times 31 plus the icon id gives the result;
        // int overflow simply wraps.
        return (((this.itemType.hashCode() * 31) + this.itemName.hashCode()) * 31) + this.icon;
    }

    @Override
    public String toString() {
        return "ContactAndHelpState(itemType=" + this.itemType + ", itemName=" + this.itemName + ", icon=" + this.icon + ")";
    }
}
