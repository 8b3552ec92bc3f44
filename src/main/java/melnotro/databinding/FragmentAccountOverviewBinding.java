/*
 * Binds the fragment_account_overview layout: a SwipeRefreshLayout root and sixteen named views
 * below it. inflate builds the layout detached and attaches it only on request, then hands the
 * root to bind. bind looks up every view in field order and builds the binding only when all are
 * found, so each public field is non-null for as long as the binding exists. The first missing
 * view ends the search with an exception that names its resource.
 */
package melnotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_account_overview, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentAccountOverviewBinding implements ViewBinding {

    /**
     * Held privately and exposed only through getRoot, typed as the SwipeRefreshLayout that the
     * layout root must be.
     */
    private final SwipeRefreshLayout rootView;

    /**
     * Each public view below is non-null, since bind throws before construction if any lookup
     * fails.
     */
    public final TextView alertText;
    public final FrameLayout balanceContainer;
    public final TextView balanceText;
    public final TextView countryCodeText;
    public final Button depositButton;
    public final FrameLayout dualCurrencyContainer;
    public final TextView exchangeRateLabel;
    public final TextView exchangeRateText;
    public final SwitchCompat hideBalanceSwitch;
    public final Button logoutButton;
    public final TextView nicknameText;
    public final TextView pointsText;
    public final ImageView refreshIcon;
    public final NestedScrollView scrollView;
    public final LinearLayout sectionsContainer;
    public final TextView titleText;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private FragmentAccountOverviewBinding(SwipeRefreshLayout rootView, TextView alertText, FrameLayout balanceContainer, TextView balanceText, TextView countryCodeText, Button depositButton, FrameLayout dualCurrencyContainer, TextView exchangeRateLabel, TextView exchangeRateText, SwitchCompat hideBalanceSwitch, Button logoutButton, TextView nicknameText, TextView pointsText, ImageView refreshIcon, NestedScrollView scrollView, LinearLayout sectionsContainer, TextView titleText) {
        this.rootView = rootView;
        this.alertText = alertText;
        this.balanceContainer = balanceContainer;
        this.balanceText = balanceText;
        this.countryCodeText = countryCodeText;
        this.depositButton = depositButton;
        this.dualCurrencyContainer = dualCurrencyContainer;
        this.exchangeRateLabel = exchangeRateLabel;
        this.exchangeRateText = exchangeRateText;
        this.hideBalanceSwitch = hideBalanceSwitch;
        this.logoutButton = logoutButton;
        this.nicknameText = nicknameText;
        this.pointsText = pointsText;
        this.refreshIcon = refreshIcon;
        this.scrollView = scrollView;
        this.sectionsContainer = sectionsContainer;
        this.titleText = titleText;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent inflates the layout detached; the root is then added nowhere, and the caller
     * must attach it.
     */
    public static FragmentAccountOverviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, which bind
        // needs for its search and for the cast to SwipeRefreshLayout.
        View root = inflater.inflate(R.layout.fragment_account_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in field order. The first missing one ends the search, so the error names
     * only that id, even if later views are missing too.
     */
    public static FragmentAccountOverviewBinding bind(View rootView) {
        // Declared outside the block so that the error path after it still sees the last id tried.
        int id;
        // Breaking out of this label skips the return and reaches the shared error below.
        missingId: {
            id = R.id.alertText;
            // findChildViewById searches below the root; assigning the result to a typed local
            // casts it, so a view with this id but another type throws ClassCastException instead
            // of giving null.
            TextView alertText = ViewBindings.findChildViewById(rootView, id);
            if (alertText == null) {
                break missingId;
            }
            id = R.id.balanceContainer;
            FrameLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
            if (balanceContainer == null) {
                break missingId;
            }
            id = R.id.balanceText;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }
            id = R.id.countryCodeText;
            TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeText == null) {
                break missingId;
            }
            id = R.id.depositButton;
            Button depositButton = ViewBindings.findChildViewById(rootView, id);
            if (depositButton == null) {
                break missingId;
            }
            id = R.id.dualCurrencyContainer;
            FrameLayout dualCurrencyContainer = ViewBindings.findChildViewById(rootView, id);
            if (dualCurrencyContainer == null) {
                break missingId;
            }
            id = R.id.exchangeRateLabel;
            TextView exchangeRateLabel = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateLabel == null) {
                break missingId;
            }
            id = R.id.exchangeRateText;
            TextView exchangeRateText = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateText == null) {
                break missingId;
            }
            id = R.id.hideBalanceSwitch;
            // Must be a SwitchCompat; a plain Switch with this id fails the cast on assignment.
            SwitchCompat hideBalanceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (hideBalanceSwitch == null) {
                break missingId;
            }
            id = R.id.logoutButton;
            Button logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }
            id = R.id.nicknameText;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }
            id = R.id.pointsText;
            TextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }
            id = R.id.refreshIcon;
            ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
            if (refreshIcon == null) {
                break missingId;
            }
            id = R.id.scrollView;
            // The scroll container is looked up like any other child; nesting inside the swipe
            // root does not change the search.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.sectionsContainer;
            LinearLayout sectionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (sectionsContainer == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Every lookup succeeded; the cast requires the layout root to be a
            // SwipeRefreshLayout.
            return new FragmentAccountOverviewBinding((SwipeRefreshLayout) rootView, alertText, balanceContainer, balanceText, countryCodeText, depositButton, dualCurrencyContainer, exchangeRateLabel, exchangeRateText, hideBalanceSwitch, logoutButton, nicknameText, pointsText, refreshIcon, scrollView, sectionsContainer, titleText);
        }
        // getResourceName turns the id into its package:type/name form for the message; it throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no caller ever receives a binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
