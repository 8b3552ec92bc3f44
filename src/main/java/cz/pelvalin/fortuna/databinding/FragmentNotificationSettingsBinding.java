/*
 * Collects the notification-settings screen's views into one object so the screen code reads and
 * updates them through fields. These are status and description texts, four switches, a
 * channel-settings container and a settings button. inflate creates the layout and passes its root
 * to bind, which resolves sixteen child views one after another and stops at the first that cannot
 * be found. Only when all sixteen are present does bind call the private constructor, so every
 * public field of a returned binding is non-null. The root is kept separately and returned by
 * getRoot for display.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_notification_settings, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentNotificationSettingsBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * betReceiptsDescription and betreceiptsDescription differ only in letter case. They are bound
     * from two separate IDs, so edits must target the right one.
     */
    public final TextView betReceiptsDescription;
    public final TextView betReceiptsStatus;
    public final TextView betReceiptsTitle;
    public final TextView betreceiptsDescription;
    public final Switch betreceiptsSwitch;
    /**
     * Typed as LinearLayout, so the view under this ID must be a LinearLayout or the assignment in
     * bind fails with ClassCastException.
     */
    public final LinearLayout channelSettings;
    public final TextView disabledNotificationsBody;
    public final TextView disabledNotificationsTitle;
    public final TextView marketingDescription;
    public final Switch marketingSwitch;
    public final TextView notificationInfoText;
    public final TextView offersDescription;
    public final Switch quietHoursSwitch;
    public final Button settingsButton;
    public final TextView silentModeDescription;
    public final Switch winSwitch;

    /**
     * Ten of the parameters are TextViews and four are Switches, so swapping two of the same type
     * still compiles. Keep this order identical to the field list and to the call in bind.
     */
    private FragmentNotificationSettingsBinding(LinearLayout rootView, TextView betReceiptsDescription, TextView betReceiptsStatus, TextView betReceiptsTitle, TextView betreceiptsDescription, Switch betreceiptsSwitch, LinearLayout channelSettings, TextView disabledNotificationsBody, TextView disabledNotificationsTitle, TextView marketingDescription, Switch marketingSwitch, TextView notificationInfoText, TextView offersDescription, Switch quietHoursSwitch, Button settingsButton, TextView silentModeDescription, Switch winSwitch) {
        this.rootView = rootView;
        this.betReceiptsDescription = betReceiptsDescription;
        this.betReceiptsStatus = betReceiptsStatus;
        this.betReceiptsTitle = betReceiptsTitle;
        this.betreceiptsDescription = betreceiptsDescription;
        this.betreceiptsSwitch = betreceiptsSwitch;
        this.channelSettings = channelSettings;
        this.disabledNotificationsBody = disabledNotificationsBody;
        this.disabledNotificationsTitle = disabledNotificationsTitle;
        this.marketingDescription = marketingDescription;
        this.marketingSwitch = marketingSwitch;
        this.notificationInfoText = notificationInfoText;
        this.offersDescription = offersDescription;
        this.quietHoursSwitch = quietHoursSwitch;
        this.settingsButton = settingsButton;
        this.silentModeDescription = silentModeDescription;
        this.winSwitch = winSwitch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The container supplies layout parameters, while the false flag defers attachment to
        // addView below. parent must therefore not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNotificationSettingsBinding bind(View rootView) {
        int id;
        // The block runs the lookups in declaration order. Each failure breaks out with id still
        // holding the ID just tried, which is what the error message then reports.
        missingId: {
            id = R.id.betReceiptsDescription;
            TextView betReceiptsDescription = ViewBindings.findChildViewById(rootView, id);
            if (betReceiptsDescription == null) {
                break missingId;
            }
            id = R.id.betReceiptsStatus;
            TextView betReceiptsStatus = ViewBindings.findChildViewById(rootView, id);
            if (betReceiptsStatus == null) {
                break missingId;
            }
            id = R.id.betReceiptsTitle;
            TextView betReceiptsTitle = ViewBindings.findChildViewById(rootView, id);
            if (betReceiptsTitle == null) {
                break missingId;
            }
            id = R.id.betreceiptsDescription;
            TextView betreceiptsDescription = ViewBindings.findChildViewById(rootView, id);
            if (betreceiptsDescription == null) {
                break missingId;
            }
            id = R.id.betreceiptsSwitch;
            // findChildViewById is generic, so the Switch type is taken from this variable. A view
            // of another class under betreceiptsSwitch would throw ClassCastException here rather
            // than return null.
            Switch betreceiptsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (betreceiptsSwitch == null) {
                break missingId;
            }
            id = R.id.channelSettings;
            LinearLayout channelSettings = ViewBindings.findChildViewById(rootView, id);
            if (channelSettings == null) {
                break missingId;
            }
            id = R.id.disabledNotificationsBody;
            TextView disabledNotificationsBody = ViewBindings.findChildViewById(rootView, id);
            if (disabledNotificationsBody == null) {
                break missingId;
            }
            id = R.id.disabledNotificationsTitle;
            TextView disabledNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
            if (disabledNotificationsTitle == null) {
                break missingId;
            }
            id = R.id.marketingDescription;
            TextView marketingDescription = ViewBindings.findChildViewById(rootView, id);
            if (marketingDescription == null) {
                break missingId;
            }
            id = R.id.marketingSwitch;
            Switch marketingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (marketingSwitch == null) {
                break missingId;
            }
            id = R.id.notificationInfoText;
            TextView notificationInfoText = ViewBindings.findChildViewById(rootView, id);
            if (notificationInfoText == null) {
                break missingId;
            }
            id = R.id.offersDescription;
            TextView offersDescription = ViewBindings.findChildViewById(rootView, id);
            if (offersDescription == null) {
                break missingId;
            }
            id = R.id.quietHoursSwitch;
            Switch quietHoursSwitch = ViewBindings.findChildViewById(rootView, id);
            if (quietHoursSwitch == null) {
                break missingId;
            }
            id = R.id.settingsButton;
            Button settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }
            id = R.id.silentModeDescription;
            TextView silentModeDescription = ViewBindings.findChildViewById(rootView, id);
            if (silentModeDescription == null) {
                break missingId;
            }
            id = R.id.winSwitch;
            Switch winSwitch = ViewBindings.findChildViewById(rootView, id);
            if (winSwitch == null) {
                break missingId;
            }
            // Reached only after all sixteen lookups succeed; the cast requires the layout root to
            // be a LinearLayout.
            return new FragmentNotificationSettingsBinding((LinearLayout) rootView, betReceiptsDescription, betReceiptsStatus, betReceiptsTitle, betreceiptsDescription, betreceiptsSwitch, channelSettings, disabledNotificationsBody, disabledNotificationsTitle, marketingDescription, marketingSwitch, notificationInfoText, offersDescription, quietHoursSwitch, settingsButton, silentModeDescription, winSwitch);
        }
        // For example, if marketingSwitch and winSwitch are both missing, the break occurs at
        // marketingSwitch, so id names it. winSwitch is not reported until the first one is
        // restored.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown instead of returning null, so callers never receive a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
