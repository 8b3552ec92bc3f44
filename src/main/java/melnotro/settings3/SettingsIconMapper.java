/*
 * Maps settings item types to icon resource ids through a fixed table of three entries. The single
 * INSTANCE serves as a SettingsIconProvider.
 */
package melnotro.settings3;

import fortuna.core.config.data.Settings;

import melnotro.icons.Icons;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class SettingsIconMapper implements SettingsIconProvider {
    public static final SettingsIconMapper INSTANCE = new SettingsIconMapper();
    public static final Map<Settings.ItemType, Integer> iconResources = kotlin.collections.MapsKt.mapOf(
            kotlin.TuplesKt.to(Settings.ItemType.BIOMETRICS, Integer.valueOf(Icons.biometrics)),
            kotlin.TuplesKt.to(Settings.ItemType.DARK_MODE, Integer.valueOf(Icons.darkMode)),
            kotlin.TuplesKt.to(Settings.ItemType.NOTIFICATIONS, Integer.valueOf(Icons.notifications))
    );

    @Override
    public int getIconResource(Settings.ItemType itemType) {
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        Integer iconResId = iconResources.get(itemType);
        // Any type outside the table, meaning anything but biometrics, dark mode or notifications,
        // gets Icons.defaultIcon.
        return iconResId != null ? iconResId.intValue() : Icons.defaultIcon;
    }
}
