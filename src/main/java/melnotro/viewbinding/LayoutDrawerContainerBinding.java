/*
 * Binds the drawer container layout: two switches, twelve drawer menu items, a LinearLayout found
 * by the layoutDrawerItems id, and bindings for an included header and footer. bind looks up each
 * id in a fixed order and builds the footer and then the header binding from their found views as
 * it goes. It throws a NullPointerException naming the first id it cannot find. inflate creates
 * the tree from layout_drawer_container and passes the root to bind. The object holds only these
 * final references and adds no behavior of its own.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import cz.pelvalin.fortuna.widgets.DrawerMenuItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout layout_drawer_container, as the view-binding generator writes it (only the views the code uses).
 */
public final class LayoutDrawerContainerBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout only after every lookup
     * succeeds.
     */
    private final LinearLayout rootView;

    /**
     * The two switches are found by their own ids anywhere under the root, independently of the
     * drawerItem_biometrics and drawerItem_darkTheme views.
     */
    public final SwitchCompat biometricsSwitch;
    public final SwitchCompat darkThemeSwitch;
    /**
     * Each menu item is a DrawerMenuItemView; a view of another class under one of these ids makes
     * the typed assignment in bind throw ClassCastException.
     */
    public final DrawerMenuItemView drawerItemScanner;
    public final DrawerMenuItemView drawerItemNotifications;
    public final DrawerMenuItemView drawerItemBiometrics;
    public final DrawerMenuItemView drawerItemDarkTheme;
    public final DrawerMenuItemView drawerItemHelp;
    public final DrawerMenuItemView drawerItemContactUs;
    public final DrawerMenuItemView drawerItemBranches;
    public final DrawerMenuItemView drawerItemResponsibility;
    public final DrawerMenuItemView drawerItemResponsibleGaming;
    public final DrawerMenuItemView drawerItemCareers;
    public final DrawerMenuItemView drawerItemAbout;
    public final DrawerMenuItemView drawerItemLogout;
    /**
     * Nested binding built by LayoutDrawerFooterBinding.bind from the view found under the
     * layoutDrawerFooterContainter id.
     */
    public final LayoutDrawerFooterBinding layoutDrawerFooterContainter;
    /**
     * Nested binding built by LayoutDrawerHeaderBinding.bind from the view found under the
     * layoutDrawerHeaderContainer id, after the footer binding.
     */
    public final LayoutDrawerHeaderBinding layoutDrawerHeaderContainer;
    /**
     * Looked up last, after both nested bindings have been built, so its absence is reported only
     * once those succeed.
     */
    public final LinearLayout layoutDrawerItems;

    private LayoutDrawerContainerBinding(LinearLayout rootView, SwitchCompat biometricsSwitch, SwitchCompat darkThemeSwitch, DrawerMenuItemView drawerItemScanner, DrawerMenuItemView drawerItemNotifications, DrawerMenuItemView drawerItemBiometrics, DrawerMenuItemView drawerItemDarkTheme, DrawerMenuItemView drawerItemHelp, DrawerMenuItemView drawerItemContactUs, DrawerMenuItemView drawerItemBranches, DrawerMenuItemView drawerItemResponsibility, DrawerMenuItemView drawerItemResponsibleGaming, DrawerMenuItemView drawerItemCareers, DrawerMenuItemView drawerItemAbout, DrawerMenuItemView drawerItemLogout, LayoutDrawerFooterBinding layoutDrawerFooterContainter, LayoutDrawerHeaderBinding layoutDrawerHeaderContainer, LinearLayout layoutDrawerItems) {
        this.rootView = rootView;
        this.biometricsSwitch = biometricsSwitch;
        this.darkThemeSwitch = darkThemeSwitch;
        this.drawerItemScanner = drawerItemScanner;
        this.drawerItemNotifications = drawerItemNotifications;
        this.drawerItemBiometrics = drawerItemBiometrics;
        this.drawerItemDarkTheme = drawerItemDarkTheme;
        this.drawerItemHelp = drawerItemHelp;
        this.drawerItemContactUs = drawerItemContactUs;
        this.drawerItemBranches = drawerItemBranches;
        this.drawerItemResponsibility = drawerItemResponsibility;
        this.drawerItemResponsibleGaming = drawerItemResponsibleGaming;
        this.drawerItemCareers = drawerItemCareers;
        this.drawerItemAbout = drawerItemAbout;
        this.drawerItemLogout = drawerItemLogout;
        this.layoutDrawerFooterContainter = layoutDrawerFooterContainter;
        this.layoutDrawerHeaderContainer = layoutDrawerHeaderContainer;
        this.layoutDrawerItems = layoutDrawerItems;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutDrawerContainerBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the tree is created standalone.
        return inflate(inflater, null, false);
    }

    public static LayoutDrawerContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout root. addView then
        // attaches it when requested and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.layout_drawer_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutDrawerContainerBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups follow a fixed sequence starting here. Each stores its id first, and the
            // first null leaves the labeled block with that id intact for the error message.
            id = R.id.biometricsSwitch;
            SwitchCompat biometricsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (biometricsSwitch == null) {
                break missingId;
            }
            id = R.id.darkThemeSwitch;
            SwitchCompat darkThemeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (darkThemeSwitch == null) {
                break missingId;
            }
            id = R.id.drawerItem_scanner;
            DrawerMenuItemView drawerItemScanner = ViewBindings.findChildViewById(rootView, id);
            if (drawerItemScanner == null) {
                break missingId;
            }
            id = R.id.drawerItem_notifications;
            DrawerMenuItemView drawerItemNotifications = ViewBindings.findChildViewById(rootView, id);
            if (drawerItemNotifications == null) {
                break missingId;
            }
            id = R.id.drawerItem_biometrics;
            DrawerMenuItemView drawerItemBiometrics = ViewBindings.findChildViewById(rootView, id);
            if (drawerItemBiometrics == null) {
                break missingId;
            }
            id = R.id.drawerItem_darkTheme;
            DrawerMenuItemView drawerItemDarkTheme = ViewBindings.findChildViewById(rootView, id);
            if (drawerItemDarkTheme == null) {
                break missingId;
            }
            id = R.id.drawerItem_help;
            DrawerMenuItemView drawerItemHelp = ViewBindings.findChildViewById(rootView, id);
            if (drawerItemHelp == null) {
                break missingId;
            }
            id = R.id.drawerItem_contactUs;
            DrawerMenuItemView drawerItemContactUs = ViewBindings.findChildViewById(rootView, id);
            if (drawerItemContactUs == null) {
                break missingId;
            }
            id = R.id.drawerItem_branches;
            DrawerMenuItemView drawerItemBranches = ViewBindings.findChildViewById(rootView, id);
            if (drawerItemBranches == null) {
                break missingId;
            }
            id = R.id.drawerItem_responsibility;
            DrawerMenuItemView drawerItemResponsibility = ViewBindings.findChildViewById(rootView, id);
            if (drawerItemResponsibility == null) {
                break missingId;
            }
            id = R.id.drawerItem_responsible_gaming;
            DrawerMenuItemView drawerItemResponsibleGaming = ViewBindings.findChildViewById(rootView, id);
            if (drawerItemResponsibleGaming == null) {
                break missingId;
            }
            id = R.id.drawerItem_careers;
            DrawerMenuItemView drawerItemCareers = ViewBindings.findChildViewById(rootView, id);
            if (drawerItemCareers == null) {
                break missingId;
            }
            id = R.id.drawerItem_about;
            DrawerMenuItemView drawerItemAbout = ViewBindings.findChildViewById(rootView, id);
            if (drawerItemAbout == null) {
                break missingId;
            }
            id = R.id.drawerItem_logout;
            DrawerMenuItemView drawerItemLogout = ViewBindings.findChildViewById(rootView, id);
            if (drawerItemLogout == null) {
                break missingId;
            }
            id = R.id.layoutDrawerFooterContainter;
            // The included footer is found as a plain View and only then handed to its own
            // binding, so this null check catches a missing include before
            // LayoutDrawerFooterBinding.bind sees it.
            View layoutDrawerFooterContainterView = ViewBindings.findChildViewById(rootView, id);
            if (layoutDrawerFooterContainterView == null) {
                break missingId;
            }
            // Runs before the header lookup; anything this call throws propagates out of bind, and
            // the later ids are not checked.
            LayoutDrawerFooterBinding layoutDrawerFooterContainter = LayoutDrawerFooterBinding.bind(layoutDrawerFooterContainterView);
            id = R.id.layoutDrawerHeaderContainer;
            View layoutDrawerHeaderContainerView = ViewBindings.findChildViewById(rootView, id);
            if (layoutDrawerHeaderContainerView == null) {
                break missingId;
            }
            // Same pattern for the header include: found as a View, null-checked, then bound,
            // still ahead of the layoutDrawerItems lookup.
            LayoutDrawerHeaderBinding layoutDrawerHeaderContainer = LayoutDrawerHeaderBinding.bind(layoutDrawerHeaderContainerView);
            id = R.id.layoutDrawerItems;
            LinearLayout layoutDrawerItems = ViewBindings.findChildViewById(rootView, id);
            if (layoutDrawerItems == null) {
                break missingId;
            }
            // All seventeen field values plus the root reach the constructor in parameter order.
            // With two switches and twelve items of one type each, a swapped argument would
            // compile unnoticed.
            return new LayoutDrawerContainerBinding((LinearLayout) rootView, biometricsSwitch, darkThemeSwitch, drawerItemScanner, drawerItemNotifications, drawerItemBiometrics, drawerItemDarkTheme, drawerItemHelp, drawerItemContactUs, drawerItemBranches, drawerItemResponsibility, drawerItemResponsibleGaming, drawerItemCareers, drawerItemAbout, drawerItemLogout, layoutDrawerFooterContainter, layoutDrawerHeaderContainer, layoutDrawerItems);
        }
        // Example: if every menu item and the footer are found but layoutDrawerHeaderContainer is
        // absent, id was last set to R.id.layoutDrawerHeaderContainer, so its resource name ends
        // the message even though the footer binding was already built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
