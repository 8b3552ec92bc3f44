/*
 * Supplies the contact-and-help configuration entries as an array through a single load method.
 */
package app.debugmenu;

import fortuna.core.config.data.ContactAndHelp;

public interface ContactAndHelpSource {
    ContactAndHelp[] load();
}
