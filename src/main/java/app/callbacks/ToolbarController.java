/*
 * Declares toolbar operations for implementers to provide: title and subtitle, menu lookup and
 * item labels, elevation, navigation and search visibility, item binding, touch consumption and
 * styling. Its nested helper fills in defaults for setupToolbarStyle's three arguments and then
 * forwards to the implementer's own method.
 */
package app.callbacks;

import android.view.Menu;
import android.view.View;

import cz.pelvalin.fortuna.ro.R;

import app.branch.detail.GravityOverlay;

public interface ToolbarController {
    void bindItem(GravityOverlay branchOutletDetailItem, boolean enabled);

    boolean consumeTouch(IntPairCallback touchConsumer);

    View findMenuView(int id);

    View findViewById2(int id);

    Menu getMenu();

    void removeCollapsingScrimContent(View view);

    void setElevation(boolean enabled, boolean animated);

    void setMenuItemLabel(int itemId, String label);

    void setNavigationVisible(boolean visible);

    void setSearchVisible(boolean visible);

    void setSubtitle(CharSequence subtitle);

    void setTitle(CharSequence title, boolean animated);

    void setupToolbarStyle(boolean addToolbarSpacer, int pageStyle, int backgroundColor);

    void showItem(GravityOverlay branchOutletDetailItem);

    public static final class DefaultImpls {
        /**
         * Each set bit in mask replaces one argument: bit 1 makes addToolbarSpacer false, bit 2
         * uses R.style.ToolbarTheme and bit 4 uses R.color.toolbarBg. Mask 6, for example, keeps
         * the caller's spacer flag and defaults both style and color.
         */
        public static void setupToolbarStyle$default(ToolbarController toolbarController, boolean addToolbarSpacer, int pageStyle, int backgroundColor, int mask, Object superMarker) {
            // A non-null superMarker is rejected because defaults can't be applied to a super call
            // here.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setupToolbarStyle");
            }
            if ((mask & 1) != 0) {
                addToolbarSpacer = false;
            }
            if ((mask & 2) != 0) {
                pageStyle = R.style.ToolbarTheme;
            }
            if ((mask & 4) != 0) {
                backgroundColor = R.color.toolbarBg;
            }
            toolbarController.setupToolbarStyle(addToolbarSpacer, pageStyle, backgroundColor);
        }
    }
}
