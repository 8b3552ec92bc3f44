package melnotro.settings;

import fortuna.feature.jalvedor.ui.settings.JalvedorSettingsState;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class SettingsSection extends JalvedorSettingsState {
    public final String title;
    public final List<SelectionItemState> items;

    public SettingsSection(String title, List<SelectionItemState> items) {
        // super must run first, so the null checks on title and items happen only after the
        // JalvedorSettingsState constructor has received null.
        super(null);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "items");
        this.title = title;
        this.items = items;
    }

    public List<SelectionItemState> getItems() {
        return this.items;
    }

    public String getTitle() {
        return this.title;
    }
}
