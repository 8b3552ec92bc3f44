/*
 * Loads the list of home page widgets in one synchronous call.
 */
package melnotro.home;

import fortuna.feature.home.model.HomePageWidget;

import java.util.List;

public interface HomeWidgetSource {
    List<HomePageWidget> load();
}
