/*
 * Turns a contact-and-help item type into an icon resource id; ContactAndHelpIconMapper implements
 * it.
 */
package melnotro.settings3;

import fortuna.core.config.data.ContactAndHelp;

public interface ContactAndHelpIconProvider {
    int getIconResource(ContactAndHelp.ItemType itemType);
}
