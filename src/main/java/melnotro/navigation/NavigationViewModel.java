/*
 * Holds a NavigationController supplied by the caller and forwards each navigateTo request with a
 * FilterId straight to its navigate method, adding no state or checks of its own.
 */
package melnotro.navigation;

import androidx.lifecycle.ViewModel;

import app.filter.FilterId;
import melnotro.navigation.NavigationController;

public final class NavigationViewModel extends ViewModel {
    public final NavigationController navigationController;

    public NavigationViewModel(NavigationController navigationController) {
        this.navigationController = navigationController;
    }

    public final void navigateTo(FilterId filterId) {
        this.navigationController.navigate(filterId);
    }
}
