package melnotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_account_overview.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentAccountOverviewBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView titleText;
    public final SwitchCompat hideBalanceSwitch;
    public final FrameLayout balanceContainer;
    public final TextView pointsText;
    public final TextView balanceText;
    public final Button depositButton;
    public final FrameLayout dualCurrencyContainer;
    public final TextView exchangeRateLabel;
    public final TextView exchangeRateText;
    public final Button logoutButton;
    public final LinearLayout sectionsContainer;
    public final TextView countryCodeText;
    public final TextView nicknameText;
    public final TextView alertText;
    public final ImageView refreshIcon;
    public final ScrollView scrollView;

    private FragmentAccountOverviewBinding(FrameLayout rootView, TextView titleText, SwitchCompat hideBalanceSwitch, FrameLayout balanceContainer, TextView pointsText, TextView balanceText, Button depositButton, FrameLayout dualCurrencyContainer, TextView exchangeRateLabel, TextView exchangeRateText, Button logoutButton, LinearLayout sectionsContainer, TextView countryCodeText, TextView nicknameText, TextView alertText, ImageView refreshIcon, ScrollView scrollView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.hideBalanceSwitch = hideBalanceSwitch;
        this.balanceContainer = balanceContainer;
        this.pointsText = pointsText;
        this.balanceText = balanceText;
        this.depositButton = depositButton;
        this.dualCurrencyContainer = dualCurrencyContainer;
        this.exchangeRateLabel = exchangeRateLabel;
        this.exchangeRateText = exchangeRateText;
        this.logoutButton = logoutButton;
        this.sectionsContainer = sectionsContainer;
        this.countryCodeText = countryCodeText;
        this.nicknameText = nicknameText;
        this.alertText = alertText;
        this.refreshIcon = refreshIcon;
        this.scrollView = scrollView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentAccountOverviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountOverviewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.hide_balance_switch;
            SwitchCompat hideBalanceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (hideBalanceSwitch == null) {
                break missingId;
            }
            id = R.id.balance_container;
            FrameLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
            if (balanceContainer == null) {
                break missingId;
            }
            id = R.id.points_text;
            TextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }
            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }
            id = R.id.deposit_button;
            Button depositButton = ViewBindings.findChildViewById(rootView, id);
            if (depositButton == null) {
                break missingId;
            }
            id = R.id.dual_currency_container;
            FrameLayout dualCurrencyContainer = ViewBindings.findChildViewById(rootView, id);
            if (dualCurrencyContainer == null) {
                break missingId;
            }
            id = R.id.exchange_rate_label;
            TextView exchangeRateLabel = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateLabel == null) {
                break missingId;
            }
            id = R.id.exchange_rate_text;
            TextView exchangeRateText = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateText == null) {
                break missingId;
            }
            id = R.id.logout_button;
            Button logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }
            id = R.id.sections_container;
            LinearLayout sectionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (sectionsContainer == null) {
                break missingId;
            }
            id = R.id.country_code_text;
            TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeText == null) {
                break missingId;
            }
            id = R.id.nickname_text;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }
            id = R.id.alert_text;
            TextView alertText = ViewBindings.findChildViewById(rootView, id);
            if (alertText == null) {
                break missingId;
            }
            id = R.id.refresh_icon;
            ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
            if (refreshIcon == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            return new FragmentAccountOverviewBinding((FrameLayout) rootView, titleText, hideBalanceSwitch, balanceContainer, pointsText, balanceText, depositButton, dualCurrencyContainer, exchangeRateLabel, exchangeRateText, logoutButton, sectionsContainer, countryCodeText, nicknameText, alertText, refreshIcon, scrollView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
