/*
 * Base for account screens: popBackStack is overridden with an empty body, and the toolbar menu
 * built by the parent has its account action removed.
 */
package cz.pelvalin.fortuna.fragments.base;

import android.view.Menu;
import android.view.MenuInflater;

import cz.pelvalin.fortuna.ro.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class AccountMenuFragment extends ToolbarThemedFragment {

    public AccountMenuFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void popBackStack() {}

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);

        // Removal runs after super builds the menu, so it acts on the items super added; if no
        // item with this id exists, Menu.removeItem leaves the menu as it is.
        menu.removeItem(R.id.action_account);
    }
}
