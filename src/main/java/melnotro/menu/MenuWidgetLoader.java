/*
 * Reads the menu entries from the app configuration and turns them into the widget list a menu
 * screen shows. load filters and sorts the configured items, then passes each one to toMenuWidget,
 * which maps one view type to one widget. A missing structure or menu array gives an empty list
 * rather than null.
 */
package melnotro.menu;

import fortuna.core.config.data.MenuScreenItem;
import fortuna.feature.menu.model.MenuWidget;

import app.config.AppConfiguration;
import app.config.AppStructure;
import app.debugmenu.MenuWidgetSource;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

// Maps visible menu config items with a view, sorted by their order, to menu widgets.
public final class MenuWidgetLoader implements MenuWidgetSource {
    public final AppConfiguration configuration;

    public MenuWidgetLoader(AppConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.configuration = configuration;
    }

    @Override
    public List<MenuWidget> load() {
        AppStructure appStructure = configuration.getAppStructure();
        MenuScreenItem[] menuItems = appStructure != null ? appStructure.getMenu() : null;
        if (menuItems == null) {
            menuItems = new MenuScreenItem[0];
        }
        Collection destination = new ArrayList();
        for (MenuScreenItem item : menuItems) {
            // An item needs both a non-null view and visibility set to true; for example, a
            // visible item without a view is dropped here.
            boolean include = item.getView() != null && item.getVisibility();
            if (include) {
                destination.add(item);
            }
        }
        // sortedWith returns a new list and uses a stable sort, so items with equal order keep
        // their configuration order; orders 3, 1, 2 come out as 1, 2, 3.
        List<MenuScreenItem> ordered = CollectionsKt.sortedWith(
                (List<MenuScreenItem>) destination,
                new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return ComparisonsKt.compareValues(
                                ((MenuScreenItem) first).getOrder(),
                                ((MenuScreenItem) second).getOrder()
                        );
                    }
                }
        );
        List<MenuWidget> widgets = new ArrayList<>();
        for (MenuScreenItem screenItem : ordered) {
            MenuWidget widget = toMenuWidget(screenItem);
            if (widget != null) {
                widgets.add(widget);
            }
        }
        return widgets;
    }

    public final MenuWidget toMenuWidget(MenuScreenItem item) {
        MenuScreenItem.ViewType view = item.getView();
        // A null view maps to null, which load skips when it collects widgets.
        if (view == null) {
            return null;
        }
        switch (view) {
            case APPS:
                return MenuWidget.APPS;
            case CONTACT:
                return MenuWidget.CONTACT;
            case EXPLORE:
                return MenuWidget.EXPLORE;
            case PLAY:
                return MenuWidget.PLAY;
            case SETTINGS:
                return MenuWidget.SETTINGS;
            case CAROUSEL:
                return MenuWidget.CAROUSEL;
            case CROSS_SELL:
                return MenuWidget.CROSS_SELL;
            // Any view type other than the seven listed throws here, and that exception ends the
            // whole load call instead of dropping one item.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

}
