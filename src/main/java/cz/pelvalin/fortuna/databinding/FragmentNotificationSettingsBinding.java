package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_notification_settings, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentNotificationSettingsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final CheckBox betReceiptsStatus;
    public final SwitchCompat betreceiptsSwitch;
    public final View channelSettings;
    public final SwitchCompat marketingSwitch;
    public final SwitchCompat quietHoursSwitch;
    public final TextView silentModeDescription;
    public final SwitchCompat winSwitch;

    private FragmentNotificationSettingsBinding(LinearLayout rootView, CheckBox betReceiptsStatus, SwitchCompat betreceiptsSwitch, View channelSettings, SwitchCompat marketingSwitch, SwitchCompat quietHoursSwitch, TextView silentModeDescription, SwitchCompat winSwitch) {
        this.rootView = rootView;
        this.betReceiptsStatus = betReceiptsStatus;
        this.betreceiptsSwitch = betreceiptsSwitch;
        this.channelSettings = channelSettings;
        this.marketingSwitch = marketingSwitch;
        this.quietHoursSwitch = quietHoursSwitch;
        this.silentModeDescription = silentModeDescription;
        this.winSwitch = winSwitch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNotificationSettingsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.betReceiptsStatus;
            CheckBox betReceiptsStatus = ViewBindings.findChildViewById(rootView, id);
            if (betReceiptsStatus == null) {
                break missingId;
            }
            id = R.id.betreceiptsSwitch;
            SwitchCompat betreceiptsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (betreceiptsSwitch == null) {
                break missingId;
            }
            id = R.id.channelSettings;
            View channelSettings = ViewBindings.findChildViewById(rootView, id);
            if (channelSettings == null) {
                break missingId;
            }
            id = R.id.marketingSwitch;
            SwitchCompat marketingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (marketingSwitch == null) {
                break missingId;
            }
            id = R.id.quietHoursSwitch;
            SwitchCompat quietHoursSwitch = ViewBindings.findChildViewById(rootView, id);
            if (quietHoursSwitch == null) {
                break missingId;
            }
            id = R.id.silentModeDescription;
            TextView silentModeDescription = ViewBindings.findChildViewById(rootView, id);
            if (silentModeDescription == null) {
                break missingId;
            }
            id = R.id.winSwitch;
            SwitchCompat winSwitch = ViewBindings.findChildViewById(rootView, id);
            if (winSwitch == null) {
                break missingId;
            }
            return new FragmentNotificationSettingsBinding((LinearLayout) rootView, betReceiptsStatus, betreceiptsSwitch, channelSettings, marketingSwitch, quietHoursSwitch, silentModeDescription, winSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
