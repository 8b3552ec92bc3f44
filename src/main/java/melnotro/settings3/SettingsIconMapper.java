package melnotro.settings3;

import fortuna.core.config.data.Settings;

import melnotro.icons.Icons;
import melnotro.mz.m;

import java.util.Map;

public final class SettingsIconMapper implements SettingsIconProvider {
    public static final SettingsIconMapper INSTANCE = new SettingsIconMapper();
    /**
     * Only these three types have icons; any other Settings type gets the default icon.
     */
    public static final Map<Settings.ItemType, Integer> iconResources = kotlin.collections.b.k(
            melnotro.yy.i.a(Settings.ItemType.BIOMETRICS, Integer.valueOf(Icons.biometrics)),
            melnotro.yy.i.a(Settings.ItemType.DARK_MODE, Integer.valueOf(Icons.darkMode)),
            melnotro.yy.i.a(Settings.ItemType.NOTIFICATIONS, Integer.valueOf(Icons.notifications))
    );

    @Override
    public int getIconResource(Settings.ItemType itemType) {
        m.l(itemType, "itemType");
        Integer iconResId = iconResources.get(itemType);
        // A missing entry falls back to the default icon instead of failing.
        return iconResId != null ? iconResId.intValue() : Icons.defaultIcon;
    }
}
