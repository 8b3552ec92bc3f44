/*
 * Maps each contact-and-help item type to an icon resource id through a fixed lookup table. The
 * single INSTANCE serves as a ContactAndHelpIconProvider.
 */
package melnotro.settings3;

import fortuna.core.config.data.ContactAndHelp;

import melnotro.icons.Icons;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ContactAndHelpIconMapper implements ContactAndHelpIconProvider {
    public static final ContactAndHelpIconMapper INSTANCE = new ContactAndHelpIconMapper();
    /**
     * The table is built once, when the class loads, and covers seven item types; it is only read
     * afterwards.
     */
    public static final Map<ContactAndHelp.ItemType, Integer> iconResources = kotlin.collections.MapsKt.mapOf(
            kotlin.TuplesKt.to(ContactAndHelp.ItemType.TICKET_SCANNER, Integer.valueOf(Icons.ticketScanner)),
            kotlin.TuplesKt.to(ContactAndHelp.ItemType.HELP, Integer.valueOf(Icons.help)),
            kotlin.TuplesKt.to(ContactAndHelp.ItemType.SHOPS, Integer.valueOf(Icons.shops)),
            kotlin.TuplesKt.to(ContactAndHelp.ItemType.CONTACT_US, Integer.valueOf(Icons.contactUs)),
            kotlin.TuplesKt.to(ContactAndHelp.ItemType.CAREERS, Integer.valueOf(Icons.careers)),
            kotlin.TuplesKt.to(ContactAndHelp.ItemType.ABOUT, Integer.valueOf(Icons.about)),
            kotlin.TuplesKt.to(ContactAndHelp.ItemType.RESPONSIBLE_GAMING, Integer.valueOf(Icons.responsibleGaming))
    );

    @Override
    public int getIconResource(ContactAndHelp.ItemType itemType) {
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        Integer iconResId = iconResources.get(itemType);
        // A type with no table entry gets Icons.defaultIcon instead of an error, so the method
        // always returns an id.
        return iconResId != null ? iconResId.intValue() : Icons.defaultIcon;
    }
}
