/*
 * Binds the quick_bet layout to twenty-seven children. These are thirteen texts, a LinearLayout, a
 * progress bar, a custom spinner, two plain views and nine included layouts wrapped in their own
 * bindings. bind walks the IDs in field order and passes each included view to its nested bind
 * right after it is found, before the next ID is tried. An absent view breaks out with id naming
 * it, while a nested bind throws its own error about an inner child. The root must be a
 * LinearLayout and is cast only when everything is found.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import cz.pelvalin.fortuna.widgets.ListenableSpinner;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout quick_bet, as the view-binding generator writes it (only the views the code uses).
 */
public final class QuickBetBinding implements ViewBinding {

    /**
     * Root cast from the inflated view; getRoot returns it with its concrete type.
     */
    private final LinearLayout rootView;

    public final TextView currencyLabel;
    public final TextView errormessageTextview;
    public final TextView evkLabel;
    /**
     * Nested bindings such as this one are created during this class's bind from views found in
     * this tree, not by inflating anything new.
     */
    public final QuickBetFooterBinding footer;
    /**
     * Typed as LinearLayout, so the view with ID layoutItems must be one; unlike footer, it gets
     * no nested binding.
     */
    public final LinearLayout layoutItems;
    /**
     * ContentLoadingProgressBar from AndroidX core; the lookup casts to it, so a plain ProgressBar
     * under loadingView fails with ClassCastException.
     */
    public final ContentLoadingProgressBar loadingView;
    public final TicketFooterControlsBinding quickbetControlButtons;
    public final QuickBetSendingBinding sendingLayout;
    public final ListenableSpinner sendingOptionsSpinner;
    public final TextView stakeCurrencyLabel;
    public final TextView stakeLabelTextview;
    public final QuickBetStakeBinding stakeLayout;
    public final TextView stakeValueTextview;
    public final TextView titleText;
    public final TextView totalRateLabelTextview;
    public final TextView totalRateValueTextview;
    public final TextView totalTakingCurrencyLabel;
    public final TextView totalTakingLabelTextview;
    public final TextView totalTakingValueTextview;
    public final TextView totalWinValue;
    public final TicketDetailBinding viewAcceptedTicket;
    /**
     * viewData and viewUnresolved are kept as plain View with no nested binding, so only generic
     * View operations are typed on them.
     */
    public final View viewData;
    public final TicketErrorBinding viewErrorTicket;
    public final TicketOtpErrorBinding viewOtpErrorTicket;
    public final TicketSendingBinding viewRejectedTicket;
    public final TicketSendingRestrictedBinding viewRestrictedTicket;
    public final View viewUnresolved;

    /**
     * Only bind calls this, after every lookup and nested bind has succeeded, so none of the
     * looked-up views is null.
     */
    private QuickBetBinding(LinearLayout rootView, TextView currencyLabel, TextView errormessageTextview, TextView evkLabel, QuickBetFooterBinding footer, LinearLayout layoutItems, ContentLoadingProgressBar loadingView, TicketFooterControlsBinding quickbetControlButtons, QuickBetSendingBinding sendingLayout, ListenableSpinner sendingOptionsSpinner, TextView stakeCurrencyLabel, TextView stakeLabelTextview, QuickBetStakeBinding stakeLayout, TextView stakeValueTextview, TextView titleText, TextView totalRateLabelTextview, TextView totalRateValueTextview, TextView totalTakingCurrencyLabel, TextView totalTakingLabelTextview, TextView totalTakingValueTextview, TextView totalWinValue, TicketDetailBinding viewAcceptedTicket, View viewData, TicketErrorBinding viewErrorTicket, TicketOtpErrorBinding viewOtpErrorTicket, TicketSendingBinding viewRejectedTicket, TicketSendingRestrictedBinding viewRestrictedTicket, View viewUnresolved) {
        this.rootView = rootView;
        this.currencyLabel = currencyLabel;
        this.errormessageTextview = errormessageTextview;
        this.evkLabel = evkLabel;
        this.footer = footer;
        this.layoutItems = layoutItems;
        this.loadingView = loadingView;
        this.quickbetControlButtons = quickbetControlButtons;
        this.sendingLayout = sendingLayout;
        this.sendingOptionsSpinner = sendingOptionsSpinner;
        this.stakeCurrencyLabel = stakeCurrencyLabel;
        this.stakeLabelTextview = stakeLabelTextview;
        this.stakeLayout = stakeLayout;
        this.stakeValueTextview = stakeValueTextview;
        this.titleText = titleText;
        this.totalRateLabelTextview = totalRateLabelTextview;
        this.totalRateValueTextview = totalRateValueTextview;
        this.totalTakingCurrencyLabel = totalTakingCurrencyLabel;
        this.totalTakingLabelTextview = totalTakingLabelTextview;
        this.totalTakingValueTextview = totalTakingValueTextview;
        this.totalWinValue = totalWinValue;
        this.viewAcceptedTicket = viewAcceptedTicket;
        this.viewData = viewData;
        this.viewErrorTicket = viewErrorTicket;
        this.viewOtpErrorTicket = viewOtpErrorTicket;
        this.viewRejectedTicket = viewRejectedTicket;
        this.viewRestrictedTicket = viewRestrictedTicket;
        this.viewUnresolved = viewUnresolved;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root gets no parent-derived layout params and stays detached until the caller
     * adds it.
     */
    public static QuickBetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is false in the inflater call so it returns the quick_bet root instead of the parent.
     * When requested, addView attaches it afterwards, and a null parent then throws.
     */
    public static QuickBetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quick_bet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A labelled block replaces nested ifs: every null check breaks to the shared failure path
     * below, so only the lookups sit inside.
     */
    public static QuickBetBinding bind(View rootView) {
        int id;
        missingId: {
            // This is the first check; if currency_label is absent, nothing else is examined, even
            // when later children are also missing.
            id = R.id.currency_label;
            TextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
            if (currencyLabel == null) {
                break missingId;
            }
            id = R.id.errormessageTextview;
            TextView errormessageTextview = ViewBindings.findChildViewById(rootView, id);
            if (errormessageTextview == null) {
                break missingId;
            }
            id = R.id.evkLabel;
            TextView evkLabel = ViewBindings.findChildViewById(rootView, id);
            if (evkLabel == null) {
                break missingId;
            }
            // footer is found as a plain View and only then handed to its nested binding.
            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // Called before layoutItems is looked up, so a fault inside the footer layout surfaces
            // as that binding's exception even if layoutItems is also missing.
            QuickBetFooterBinding binding_footer = QuickBetFooterBinding.bind(footer);
            id = R.id.layoutItems;
            LinearLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
            if (layoutItems == null) {
                break missingId;
            }
            id = R.id.loadingView;
            ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.quickbetControlButtons;
            View quickbetControlButtons = ViewBindings.findChildViewById(rootView, id);
            if (quickbetControlButtons == null) {
                break missingId;
            }
            // Variables for nested bindings take a binding_ prefix because the found View already
            // uses the plain name in this scope.
            TicketFooterControlsBinding binding_quickbetControlButtons = TicketFooterControlsBinding.bind(quickbetControlButtons);
            id = R.id.sendingLayout;
            View sendingLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendingLayout == null) {
                break missingId;
            }
            QuickBetSendingBinding binding_sendingLayout = QuickBetSendingBinding.bind(sendingLayout);
            // The snake-case ID maps to the camel-case field sendingOptionsSpinner, and the lookup
            // casts to the custom ListenableSpinner class.
            id = R.id.sending_options_spinner;
            ListenableSpinner sendingOptionsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (sendingOptionsSpinner == null) {
                break missingId;
            }
            id = R.id.stakeCurrencyLabel;
            TextView stakeCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
            if (stakeCurrencyLabel == null) {
                break missingId;
            }
            id = R.id.stakeLabelTextview;
            TextView stakeLabelTextview = ViewBindings.findChildViewById(rootView, id);
            if (stakeLabelTextview == null) {
                break missingId;
            }
            // stakeLayout, like sendingLayout, is the root of an included layout handed to its
            // nested bind right after the null check.
            id = R.id.stakeLayout;
            View stakeLayout = ViewBindings.findChildViewById(rootView, id);
            if (stakeLayout == null) {
                break missingId;
            }
            QuickBetStakeBinding binding_stakeLayout = QuickBetStakeBinding.bind(stakeLayout);
            id = R.id.stakeValueTextview;
            TextView stakeValueTextview = ViewBindings.findChildViewById(rootView, id);
            if (stakeValueTextview == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.totalRateLabelTextview;
            TextView totalRateLabelTextview = ViewBindings.findChildViewById(rootView, id);
            if (totalRateLabelTextview == null) {
                break missingId;
            }
            id = R.id.totalRateValueTextview;
            TextView totalRateValueTextview = ViewBindings.findChildViewById(rootView, id);
            if (totalRateValueTextview == null) {
                break missingId;
            }
            id = R.id.totalTakingCurrencyLabel;
            TextView totalTakingCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalTakingCurrencyLabel == null) {
                break missingId;
            }
            id = R.id.totalTakingLabelTextview;
            TextView totalTakingLabelTextview = ViewBindings.findChildViewById(rootView, id);
            if (totalTakingLabelTextview == null) {
                break missingId;
            }
            id = R.id.totalTakingValueTextview;
            TextView totalTakingValueTextview = ViewBindings.findChildViewById(rootView, id);
            if (totalTakingValueTextview == null) {
                break missingId;
            }
            // totalWin_value mixes naming styles, and the field name drops the underscore, so
            // layout files must be searched by the ID rather than the field.
            id = R.id.totalWin_value;
            TextView totalWinValue = ViewBindings.findChildViewById(rootView, id);
            if (totalWinValue == null) {
                break missingId;
            }
            // The ticket views from viewAcceptedTicket through viewRestrictedTicket each get a
            // nested binding in field order, with viewData checked between the first and second.
            id = R.id.viewAcceptedTicket;
            View viewAcceptedTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewAcceptedTicket == null) {
                break missingId;
            }
            TicketDetailBinding binding_viewAcceptedTicket = TicketDetailBinding.bind(viewAcceptedTicket);
            // viewData gets only the null check; no nested bind runs for it.
            id = R.id.viewData;
            View viewData = ViewBindings.findChildViewById(rootView, id);
            if (viewData == null) {
                break missingId;
            }
            id = R.id.viewErrorTicket;
            View viewErrorTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewErrorTicket == null) {
                break missingId;
            }
            TicketErrorBinding binding_viewErrorTicket = TicketErrorBinding.bind(viewErrorTicket);
            id = R.id.viewOtpErrorTicket;
            View viewOtpErrorTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewOtpErrorTicket == null) {
                break missingId;
            }
            TicketOtpErrorBinding binding_viewOtpErrorTicket = TicketOtpErrorBinding.bind(viewOtpErrorTicket);
            id = R.id.viewRejectedTicket;
            View viewRejectedTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewRejectedTicket == null) {
                break missingId;
            }
            TicketSendingBinding binding_viewRejectedTicket = TicketSendingBinding.bind(viewRejectedTicket);
            id = R.id.viewRestrictedTicket;
            View viewRestrictedTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewRestrictedTicket == null) {
                break missingId;
            }
            TicketSendingRestrictedBinding binding_viewRestrictedTicket = TicketSendingRestrictedBinding.bind(viewRestrictedTicket);
            // Last lookup; viewUnresolved is stored as a bare View, so reaching the constructor
            // means all twenty-seven children exist.
            id = R.id.viewUnresolved;
            View viewUnresolved = ViewBindings.findChildViewById(rootView, id);
            if (viewUnresolved == null) {
                break missingId;
            }
            // The nested binding objects go into their fields instead of the raw views found for
            // them, and the root cast here is the last point that can fail.
            return new QuickBetBinding((LinearLayout) rootView, currencyLabel, errormessageTextview, evkLabel, binding_footer, layoutItems, loadingView, binding_quickbetControlButtons, binding_sendingLayout, sendingOptionsSpinner, stakeCurrencyLabel, stakeLabelTextview, binding_stakeLayout, stakeValueTextview, titleText, totalRateLabelTextview, totalRateValueTextview, totalTakingCurrencyLabel, totalTakingLabelTextview, totalTakingValueTextview, totalWinValue, binding_viewAcceptedTicket, viewData, binding_viewErrorTicket, binding_viewOtpErrorTicket, binding_viewRejectedTicket, binding_viewRestrictedTicket, viewUnresolved);
        }
        // id holds the constant of whichever lookup failed, such as R.id.viewUnresolved when only
        // that child is missing, and getResourceName turns it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
