package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/quick_bet.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class QuickBetBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView currencyLabel;
    public final TextView titleText;
    public final TextView evkLabel;
    public final FrameLayout stakeLayout;
    public final TextView viewRejectedTicket;
    public final TextView viewErrorTicket;
    public final TextView viewAcceptedTicket;
    public final TextView viewOtpErrorTicket;
    public final TextView quickbetControlButtons;
    public final TextView viewRestrictedTicket;
    public final TextView layoutItems;
    public final TextView sendingOptionsSpinner;
    public final FrameLayout sendingLayout;
    public final TextView viewData;
    public final TextView errormessageTextview;
    public final TextView viewUnresolved;
    public final ContentLoadingProgressBar loadingView;
    public final TextView stakeCurrencyLabel;
    public final TextView stakeLabelTextview;
    public final TextView stakeValueTextview;
    public final TextView totalRateLabelTextview;
    public final TextView totalRateValueTextview;
    public final TextView totalTakingCurrencyLabel;
    public final TextView totalTakingLabelTextview;
    public final TextView totalTakingValueTextview;
    public final TextView totalWinValue;

    private QuickBetBinding(FrameLayout rootView, TextView currencyLabel, TextView titleText, TextView evkLabel, FrameLayout stakeLayout, TextView viewRejectedTicket, TextView viewErrorTicket, TextView viewAcceptedTicket, TextView viewOtpErrorTicket, TextView quickbetControlButtons, TextView viewRestrictedTicket, TextView layoutItems, TextView sendingOptionsSpinner, FrameLayout sendingLayout, TextView viewData, TextView errormessageTextview, TextView viewUnresolved, ContentLoadingProgressBar loadingView, TextView stakeCurrencyLabel, TextView stakeLabelTextview, TextView stakeValueTextview, TextView totalRateLabelTextview, TextView totalRateValueTextview, TextView totalTakingCurrencyLabel, TextView totalTakingLabelTextview, TextView totalTakingValueTextview, TextView totalWinValue) {
        this.rootView = rootView;
        this.currencyLabel = currencyLabel;
        this.titleText = titleText;
        this.evkLabel = evkLabel;
        this.stakeLayout = stakeLayout;
        this.viewRejectedTicket = viewRejectedTicket;
        this.viewErrorTicket = viewErrorTicket;
        this.viewAcceptedTicket = viewAcceptedTicket;
        this.viewOtpErrorTicket = viewOtpErrorTicket;
        this.quickbetControlButtons = quickbetControlButtons;
        this.viewRestrictedTicket = viewRestrictedTicket;
        this.layoutItems = layoutItems;
        this.sendingOptionsSpinner = sendingOptionsSpinner;
        this.sendingLayout = sendingLayout;
        this.viewData = viewData;
        this.errormessageTextview = errormessageTextview;
        this.viewUnresolved = viewUnresolved;
        this.loadingView = loadingView;
        this.stakeCurrencyLabel = stakeCurrencyLabel;
        this.stakeLabelTextview = stakeLabelTextview;
        this.stakeValueTextview = stakeValueTextview;
        this.totalRateLabelTextview = totalRateLabelTextview;
        this.totalRateValueTextview = totalRateValueTextview;
        this.totalTakingCurrencyLabel = totalTakingCurrencyLabel;
        this.totalTakingLabelTextview = totalTakingLabelTextview;
        this.totalTakingValueTextview = totalTakingValueTextview;
        this.totalWinValue = totalWinValue;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static QuickBetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QuickBetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quick_bet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuickBetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.currency_label;
            TextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
            if (currencyLabel == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.evk_label;
            TextView evkLabel = ViewBindings.findChildViewById(rootView, id);
            if (evkLabel == null) {
                break missingId;
            }
            id = R.id.stake_layout;
            FrameLayout stakeLayout = ViewBindings.findChildViewById(rootView, id);
            if (stakeLayout == null) {
                break missingId;
            }
            id = R.id.view_rejected_ticket;
            TextView viewRejectedTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewRejectedTicket == null) {
                break missingId;
            }
            id = R.id.view_error_ticket;
            TextView viewErrorTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewErrorTicket == null) {
                break missingId;
            }
            id = R.id.view_accepted_ticket;
            TextView viewAcceptedTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewAcceptedTicket == null) {
                break missingId;
            }
            id = R.id.view_otp_error_ticket;
            TextView viewOtpErrorTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewOtpErrorTicket == null) {
                break missingId;
            }
            id = R.id.quickbet_control_buttons;
            TextView quickbetControlButtons = ViewBindings.findChildViewById(rootView, id);
            if (quickbetControlButtons == null) {
                break missingId;
            }
            id = R.id.view_restricted_ticket;
            TextView viewRestrictedTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewRestrictedTicket == null) {
                break missingId;
            }
            id = R.id.layout_items;
            TextView layoutItems = ViewBindings.findChildViewById(rootView, id);
            if (layoutItems == null) {
                break missingId;
            }
            id = R.id.sending_options_spinner;
            TextView sendingOptionsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (sendingOptionsSpinner == null) {
                break missingId;
            }
            id = R.id.sending_layout;
            FrameLayout sendingLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendingLayout == null) {
                break missingId;
            }
            id = R.id.view_data;
            TextView viewData = ViewBindings.findChildViewById(rootView, id);
            if (viewData == null) {
                break missingId;
            }
            id = R.id.errormessage_textview;
            TextView errormessageTextview = ViewBindings.findChildViewById(rootView, id);
            if (errormessageTextview == null) {
                break missingId;
            }
            id = R.id.view_unresolved;
            TextView viewUnresolved = ViewBindings.findChildViewById(rootView, id);
            if (viewUnresolved == null) {
                break missingId;
            }
            id = R.id.loading_view;
            ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.stake_currency_label;
            TextView stakeCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
            if (stakeCurrencyLabel == null) {
                break missingId;
            }
            id = R.id.stake_label_textview;
            TextView stakeLabelTextview = ViewBindings.findChildViewById(rootView, id);
            if (stakeLabelTextview == null) {
                break missingId;
            }
            id = R.id.stake_value_textview;
            TextView stakeValueTextview = ViewBindings.findChildViewById(rootView, id);
            if (stakeValueTextview == null) {
                break missingId;
            }
            id = R.id.total_rate_label_textview;
            TextView totalRateLabelTextview = ViewBindings.findChildViewById(rootView, id);
            if (totalRateLabelTextview == null) {
                break missingId;
            }
            id = R.id.total_rate_value_textview;
            TextView totalRateValueTextview = ViewBindings.findChildViewById(rootView, id);
            if (totalRateValueTextview == null) {
                break missingId;
            }
            id = R.id.total_taking_currency_label;
            TextView totalTakingCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalTakingCurrencyLabel == null) {
                break missingId;
            }
            id = R.id.total_taking_label_textview;
            TextView totalTakingLabelTextview = ViewBindings.findChildViewById(rootView, id);
            if (totalTakingLabelTextview == null) {
                break missingId;
            }
            id = R.id.total_taking_value_textview;
            TextView totalTakingValueTextview = ViewBindings.findChildViewById(rootView, id);
            if (totalTakingValueTextview == null) {
                break missingId;
            }
            id = R.id.total_win_value;
            TextView totalWinValue = ViewBindings.findChildViewById(rootView, id);
            if (totalWinValue == null) {
                break missingId;
            }
            return new QuickBetBinding((FrameLayout) rootView, currencyLabel, titleText, evkLabel, stakeLayout, viewRejectedTicket, viewErrorTicket, viewAcceptedTicket, viewOtpErrorTicket, quickbetControlButtons, viewRestrictedTicket, layoutItems, sendingOptionsSpinner, sendingLayout, viewData, errormessageTextview, viewUnresolved, loadingView, stakeCurrencyLabel, stakeLabelTextview, stakeValueTextview, totalRateLabelTextview, totalRateValueTextview, totalTakingCurrencyLabel, totalTakingLabelTextview, totalTakingValueTextview, totalWinValue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
