package melnotro.settings3;

import fortuna.core.config.data.ContactAndHelp;

import melnotro.icons.Icons;
import melnotro.mz.m;

import java.util.Map;

public final class ContactAndHelpIconMapper implements ContactAndHelpIconProvider {
    public static final ContactAndHelpIconMapper INSTANCE = new ContactAndHelpIconMapper();
    /**
     * Covers the seven types that ContactAndHelpViewModel labels; a type added without an entry
     * here gets the default icon.
     */
    public static final Map<ContactAndHelp.ItemType, Integer> iconResources = kotlin.collections.b.k(
            melnotro.yy.i.a(ContactAndHelp.ItemType.TICKET_SCANNER, Integer.valueOf(Icons.ticketScanner)),
            melnotro.yy.i.a(ContactAndHelp.ItemType.HELP, Integer.valueOf(Icons.help)),
            melnotro.yy.i.a(ContactAndHelp.ItemType.SHOPS, Integer.valueOf(Icons.shops)),
            melnotro.yy.i.a(ContactAndHelp.ItemType.CONTACT_US, Integer.valueOf(Icons.contactUs)),
            melnotro.yy.i.a(ContactAndHelp.ItemType.CAREERS, Integer.valueOf(Icons.careers)),
            melnotro.yy.i.a(ContactAndHelp.ItemType.ABOUT, Integer.valueOf(Icons.about)),
            melnotro.yy.i.a(ContactAndHelp.ItemType.RESPONSIBLE_GAMING, Integer.valueOf(Icons.responsibleGaming))
    );

    @Override
    public int getIconResource(ContactAndHelp.ItemType itemType) {
        m.l(itemType, "itemType");
        Integer iconResId = iconResources.get(itemType);
        // A type missing from the map falls back to the default icon, so a non-null type always
        // gets an icon.
        return iconResId != null ? iconResId.intValue() : Icons.defaultIcon;
    }
}
