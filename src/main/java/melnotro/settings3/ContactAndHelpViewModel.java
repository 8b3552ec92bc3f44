/*
 * Builds the contact-and-help list once, in the constructor. It loads items from the use case,
 * keeps those that are visible and have a type, sorts them by order, and turns each into a
 * ContactAndHelpState with a localised label and an icon. After that the title and the list are
 * fixed, and the getters only return them. Clicks come back through onItemClick, which sends each
 * known item type to one DebugMenuActions call.
 */
package melnotro.settings3;

import androidx.lifecycle.ViewModel;

import fortuna.core.config.data.ContactAndHelp;
import fortuna.core.localisation.domain.StringKey;

import app.debugmenu.DebugMenuActions;
import app.debugmenu.ContactAndHelpUseCase;
import melnotro.localisation.LocalisationService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class ContactAndHelpViewModel extends ViewModel {

    public final ContactAndHelpIconProvider iconProvider;
    public final DebugMenuActions controller;
    public final LocalisationService stringProvider;
    public final String title;
    public final List<ContactAndHelpState> items;

    public ContactAndHelpViewModel(ContactAndHelpUseCase loadContactAndHelpItemsUseCase,
                                   ContactAndHelpIconProvider iconProvider,
                                   DebugMenuActions controller,
                                   LocalisationService string) {
        Intrinsics.checkNotNullParameter(loadContactAndHelpItemsUseCase, "loadContactAndHelpItemsUseCase");
        Intrinsics.checkNotNullParameter(iconProvider, "iconProvider");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(string, "string");
        // These fields must be assigned before the loop below, because toState reads
        // stringProvider through getItemLabel and reads iconProvider directly.
        this.iconProvider = iconProvider;
        this.controller = controller;
        this.stringProvider = string;
        this.title = string.getString(StringKey.SETTINGS_CONTACT_AND_HELP_TITLE);
        // An empty array simply gives an empty items list.
        ContactAndHelp[] contactAndHelp = loadContactAndHelpItemsUseCase.loadContactAndHelp();
        // Only visible items with a known type are shown, ordered by their configured order.
        ArrayList arrayList = new ArrayList();
        for (ContactAndHelp contactAndHelp2 : contactAndHelp) {
            // Dropping items with a null type here is what lets toState assert that every type is
            // non-null.
            if (contactAndHelp2.getVisibility() && contactAndHelp2.getItemType() != null) {
                arrayList.add(contactAndHelp2);
            }
        }
        // Kotlin's sortedWith is stable. For example, items loaded with orders 3, 1, 3 come out as
        // 1, 3, 3, and the two order-3 items keep the order they were loaded in.
        Iterable<ContactAndHelp> sortedItems = CollectionsKt.sortedWith(arrayList, new ItemOrderComparator());
        // The list is sized from the sorted collection's size when it is known, and from 10
        // otherwise.
        Collection collectionArrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedItems, 10));
        Iterator<ContactAndHelp> it = sortedItems.iterator();
        while (it.hasNext()) {
            collectionArrayList.add(toState(it.next()));
        }
        this.items = (List) collectionArrayList;
    }

    public final String getItemLabel(ContactAndHelp.ItemType itemType) {
        // Each of the seven types maps to its own localisation key; for example, SHOPS uses the
        // branches key. Any other value throws NoWhenBranchMatchedException, so this method fails
        // where onItemClick stays silent.
        return switch (itemType) {
            case TICKET_SCANNER -> this.stringProvider.getString(StringKey.SETTINGS_SCANNER);
            case CONTACT_US -> this.stringProvider.getString(StringKey.SETTINGS_CONTACT_US);
            case HELP -> this.stringProvider.getString(StringKey.SETTINGS_HELP);
            case SHOPS -> this.stringProvider.getString(StringKey.SETTINGS_BRANCHES);
            case CAREERS -> this.stringProvider.getString(StringKey.SETTINGS_CAREERS);
            case ABOUT -> this.stringProvider.getString(StringKey.SETTINGS_ABOUT);
            case RESPONSIBLE_GAMING -> this.stringProvider.getString(StringKey.SETTINGS_RESPONSIBILITY);
            default -> throw new NoWhenBranchMatchedException();
        };
    }

    public final void onItemClick(ContactAndHelp.ItemType itemType) {
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        // Each known type triggers exactly one navigation call; any other type is ignored and does
        // nothing.
        switch (itemType) {
            case TICKET_SCANNER:
                this.controller.openTicketScanner();
                return;
            case CONTACT_US:
                this.controller.openContactUs();
                return;
            case HELP:
                this.controller.openHelp();
                return;
            case SHOPS:
                this.controller.openShops();
                return;
            case CAREERS:
                this.controller.openCareers();
                return;
            case ABOUT:
                this.controller.openAbout();
                return;
            case RESPONSIBLE_GAMING:
                this.controller.openResponsibleGaming();
                return;
            default:
                return;
        }
    }

    /**
     * Requires a non-null item type, which only the constructor's filter guarantees. The type is
     * read and checked before each use.
     */
    public final ContactAndHelpState toState(ContactAndHelp contactAndHelp) {
        ContactAndHelp.ItemType itemType = contactAndHelp.getItemType();
        Intrinsics.checkNotNull(itemType);
        ContactAndHelp.ItemType itemType2 = contactAndHelp.getItemType();
        Intrinsics.checkNotNull(itemType2);
        String itemLabel = getItemLabel(itemType2);
        ContactAndHelpIconProvider contactAndHelpIconProvider = this.iconProvider;
        ContactAndHelp.ItemType itemType3 = contactAndHelp.getItemType();
        Intrinsics.checkNotNull(itemType3);
        // The stored type, the label and the icon all come from the same item type, so the three
        // fields always agree.
        return new ContactAndHelpState(itemType, itemLabel, contactAndHelpIconProvider.getIconResource(itemType3));
    }

    public final List<ContactAndHelpState> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }
}
