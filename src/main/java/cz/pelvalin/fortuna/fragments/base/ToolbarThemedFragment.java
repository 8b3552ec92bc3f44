/*
 * Fragment base that returns a fixed toolbar style resource and reports itself as a ticket screen
 * only when showNavigation is set.
 */
package cz.pelvalin.fortuna.fragments.base;

import cz.pelvalin.fortuna.ro.R;

public abstract class ToolbarThemedFragment extends NavigationFragment {

    public final int themeRes;
    public boolean showNavigation;

    public ToolbarThemedFragment(int layoutId) {
        super(layoutId);
        this.themeRes = R.style.ToolbarTheme;
    }

    @Override
    public boolean isTicketScreen() {
        // showNavigation is false unless a subclass or caller sets it.
        return showNavigation;
    }

    @Override
    public int getToolbarTitleRes() {
        // Returns the style resource set in the constructor and not a string resource.
        return themeRes;
    }
}
