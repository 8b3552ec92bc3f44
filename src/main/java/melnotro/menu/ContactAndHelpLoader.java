/*
 * Reads contact-and-help entries from the app configuration's structure. It returns an empty array
 * when either the structure or its entry array is null, so callers never receive null.
 */
package melnotro.menu;

import fortuna.core.config.data.ContactAndHelp;

import app.config.AppConfiguration;
import app.config.AppStructure;
import app.debugmenu.ContactAndHelpSource;
import kotlin.jvm.internal.Intrinsics;

public final class ContactAndHelpLoader implements ContactAndHelpSource {
    public final AppConfiguration configuration;

    public ContactAndHelpLoader(AppConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.configuration = configuration;
    }

    @Override
    public ContactAndHelp[] load() {
        ContactAndHelp[] appStructure;
        AppStructure structure = configuration.getAppStructure();
        if (structure != null) {
            ContactAndHelp[] contactAndHelp = structure.getContactAndHelp();
            appStructure = contactAndHelp == null ? new ContactAndHelp[0] : contactAndHelp;
        } else {
            appStructure = null;
        }
        // A missing structure and a missing array both end in an empty array; only a present array
        // is returned as is.
        return appStructure != null ? appStructure : new ContactAndHelp[0];
    }
}
