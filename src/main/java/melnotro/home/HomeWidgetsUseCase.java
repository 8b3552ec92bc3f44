/*
 * Returns the home page widgets straight from its HomeWidgetSource, with no filtering or caching
 * of its own.
 */
package melnotro.home;

import fortuna.feature.home.model.HomePageWidget;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeWidgetsUseCase {
    public final HomeWidgetSource repository;

    public HomeWidgetsUseCase(HomeWidgetSource homeWidgetSource) {
        Intrinsics.checkNotNullParameter(homeWidgetSource, "repository");
        this.repository = homeWidgetSource;
    }

    public final List<HomePageWidget> loadWidgets() {
        return this.repository.load();
    }
}
