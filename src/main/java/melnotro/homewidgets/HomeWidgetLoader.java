/*
 * Builds the ordered list of home page widgets from the homepage items in the app configuration.
 * load keeps only items that have a view type and are marked visible, sorts them by their order
 * value with ItemOrderComparator, and maps each one through toWidget, dropping any null result. A
 * missing app structure or homepage yields an empty list rather than an error.
 */
package melnotro.homewidgets;

import fortuna.core.config.data.HomeScreenItem;
import fortuna.feature.home.model.HomePageWidget;

import app.config.AppConfiguration;
import app.config.AppStructure;
import melnotro.home.HomeWidgetSource;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class HomeWidgetLoader implements HomeWidgetSource {
    public final AppConfiguration configuration;

    public HomeWidgetLoader(AppConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.configuration = configuration;
    }

    /**
     * Builds a new list on each call. For example, items with order 3 (TOP_EVENTS), 1 (CAROUSEL)
     * and 2 (hidden) give CAROUSEL, then TOP_EVENTS.
     */
    @Override
    public List<HomePageWidget> load() {
        HomeScreenItem[] homepage;
        HomeScreenItem[] structure;
        AppStructure appStructure = this.configuration.getAppStructure();
        if (appStructure != null) {
            homepage = appStructure.getHomepage();
        } else {
            homepage = null;
        }
        // A null structure and a null homepage both fall back to an empty array, so the loops
        // below run zero times.
        if (homepage == null) {
            structure = new HomeScreenItem[0];
        } else {
            structure = homepage;
        }
        Collection destination = new ArrayList();
        for (HomeScreenItem item : structure) {
            boolean visible = false;
            // Because this filter drops null views, toWidget never sees a null view from load; its
            // null branch matters only for direct callers.
            if (item.getView() != null && item.getVisibility()) {
                visible = true;
            }
            boolean include = visible;
            if (include) {
                destination.add(item);
            }
        }
        // sortedWith is a stable sort, so items with equal order keep their configuration order.
        Iterable sorted = CollectionsKt.sortedWith(destination, new ItemOrderComparator());
        Collection widgets = new ArrayList();
        for (HomeScreenItem item : (Iterable<HomeScreenItem>) sorted) {
            HomePageWidget homePageWidgetType = toWidget(item);
            if (homePageWidgetType != null) {
                widgets.add(homePageWidgetType);
            }
        }
        return (List) widgets;
    }

    /**
     * Maps each view type to the widget of the same name, and returns null for a null view.
     */
    public final HomePageWidget toWidget(HomeScreenItem item) {
        HomePageWidget homePageWidgetType;
        HomeScreenItem.ViewType view = item.getView();
        if (view == null) {
            homePageWidgetType = null;
        } else {
            switch (view) {
                case CAROUSEL:
                    homePageWidgetType = HomePageWidget.CAROUSEL;
                    break;
                case CROSS_SELL:
                    homePageWidgetType = HomePageWidget.CROSS_SELL;
                    break;
                case KYC:
                    homePageWidgetType = HomePageWidget.KYC;
                    break;
                case LIVE_EVENTS:
                    homePageWidgetType = HomePageWidget.LIVE_EVENTS;
                    break;
                case MARATHONS:
                    homePageWidgetType = HomePageWidget.MARATHONS;
                    break;
                case PREMADE_AKO:
                    homePageWidgetType = HomePageWidget.PREMADE_AKO;
                    break;
                case TICKET_ARENA:
                    homePageWidgetType = HomePageWidget.TICKET_ARENA;
                    break;
                case TOP_COMPETITIONS:
                    homePageWidgetType = HomePageWidget.TOP_COMPETITIONS;
                    break;
                case TOP_EVENTS:
                    homePageWidgetType = HomePageWidget.TOP_EVENTS;
                    break;
                case UPCOMING_EVENTS:
                    homePageWidgetType = HomePageWidget.UPCOMING_EVENTS;
                    break;
                // Reached only by a view type with no case above, so a new ViewType constant needs
                // its own case here, or loading the homepage throws.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return homePageWidgetType;
    }
}
