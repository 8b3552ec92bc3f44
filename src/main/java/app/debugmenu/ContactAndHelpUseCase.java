/*
 * Returns the contact-and-help entries by passing each call straight to the injected source and
 * returning its array directly, with no caching or filtering added here.
 */
package app.debugmenu;

import fortuna.core.config.data.ContactAndHelp;
import kotlin.jvm.internal.Intrinsics;

public final class ContactAndHelpUseCase {
    public final ContactAndHelpSource repository;

    public ContactAndHelpUseCase(ContactAndHelpSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final ContactAndHelp[] loadContactAndHelp() {
        return this.repository.load();
    }
}
