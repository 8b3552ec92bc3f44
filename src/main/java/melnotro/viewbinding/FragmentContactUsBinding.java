package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_contact_us.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentContactUsBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView openingHours;
    public final TextView helpdeskLabel;
    public final TextView contactFormLabel;
    public final TextView emailLabel;
    public final TextView visitOurShops;
    public final TextView branchesLabel;
    public final TextView findUsSocialLabel;
    public final TextView callLabel;
    public final Button contactFormButton;
    public final Button callButton;
    public final Button emailButton;
    public final FrameLayout shopLocatorLayout;
    public final Button facebookButton;
    public final Button twitterButton;
    public final Button googlePlusButton;
    public final Button youtubeButton;
    public final Button instagramButton;
    public final TextView callUsNumber;
    public final FrameLayout callLayout;
    public final TextView emailText;
    public final FrameLayout emailLayout;

    private FragmentContactUsBinding(FrameLayout rootView, TextView openingHours, TextView helpdeskLabel, TextView contactFormLabel, TextView emailLabel, TextView visitOurShops, TextView branchesLabel, TextView findUsSocialLabel, TextView callLabel, Button contactFormButton, Button callButton, Button emailButton, FrameLayout shopLocatorLayout, Button facebookButton, Button twitterButton, Button googlePlusButton, Button youtubeButton, Button instagramButton, TextView callUsNumber, FrameLayout callLayout, TextView emailText, FrameLayout emailLayout) {
        this.rootView = rootView;
        this.openingHours = openingHours;
        this.helpdeskLabel = helpdeskLabel;
        this.contactFormLabel = contactFormLabel;
        this.emailLabel = emailLabel;
        this.visitOurShops = visitOurShops;
        this.branchesLabel = branchesLabel;
        this.findUsSocialLabel = findUsSocialLabel;
        this.callLabel = callLabel;
        this.contactFormButton = contactFormButton;
        this.callButton = callButton;
        this.emailButton = emailButton;
        this.shopLocatorLayout = shopLocatorLayout;
        this.facebookButton = facebookButton;
        this.twitterButton = twitterButton;
        this.googlePlusButton = googlePlusButton;
        this.youtubeButton = youtubeButton;
        this.instagramButton = instagramButton;
        this.callUsNumber = callUsNumber;
        this.callLayout = callLayout;
        this.emailText = emailText;
        this.emailLayout = emailLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentContactUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentContactUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContactUsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.opening_hours;
            TextView openingHours = ViewBindings.findChildViewById(rootView, id);
            if (openingHours == null) {
                break missingId;
            }
            id = R.id.helpdesk_label;
            TextView helpdeskLabel = ViewBindings.findChildViewById(rootView, id);
            if (helpdeskLabel == null) {
                break missingId;
            }
            id = R.id.contact_form_label;
            TextView contactFormLabel = ViewBindings.findChildViewById(rootView, id);
            if (contactFormLabel == null) {
                break missingId;
            }
            id = R.id.email_label;
            TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }
            id = R.id.visit_our_shops;
            TextView visitOurShops = ViewBindings.findChildViewById(rootView, id);
            if (visitOurShops == null) {
                break missingId;
            }
            id = R.id.branches_label;
            TextView branchesLabel = ViewBindings.findChildViewById(rootView, id);
            if (branchesLabel == null) {
                break missingId;
            }
            id = R.id.find_us_social_label;
            TextView findUsSocialLabel = ViewBindings.findChildViewById(rootView, id);
            if (findUsSocialLabel == null) {
                break missingId;
            }
            id = R.id.call_label;
            TextView callLabel = ViewBindings.findChildViewById(rootView, id);
            if (callLabel == null) {
                break missingId;
            }
            id = R.id.contact_form_button;
            Button contactFormButton = ViewBindings.findChildViewById(rootView, id);
            if (contactFormButton == null) {
                break missingId;
            }
            id = R.id.call_button;
            Button callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }
            id = R.id.email_button;
            Button emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }
            id = R.id.shop_locator_layout;
            FrameLayout shopLocatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (shopLocatorLayout == null) {
                break missingId;
            }
            id = R.id.facebook_button;
            Button facebookButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }
            id = R.id.twitter_button;
            Button twitterButton = ViewBindings.findChildViewById(rootView, id);
            if (twitterButton == null) {
                break missingId;
            }
            id = R.id.google_plus_button;
            Button googlePlusButton = ViewBindings.findChildViewById(rootView, id);
            if (googlePlusButton == null) {
                break missingId;
            }
            id = R.id.youtube_button;
            Button youtubeButton = ViewBindings.findChildViewById(rootView, id);
            if (youtubeButton == null) {
                break missingId;
            }
            id = R.id.instagram_button;
            Button instagramButton = ViewBindings.findChildViewById(rootView, id);
            if (instagramButton == null) {
                break missingId;
            }
            id = R.id.call_us_number;
            TextView callUsNumber = ViewBindings.findChildViewById(rootView, id);
            if (callUsNumber == null) {
                break missingId;
            }
            id = R.id.call_layout;
            FrameLayout callLayout = ViewBindings.findChildViewById(rootView, id);
            if (callLayout == null) {
                break missingId;
            }
            id = R.id.email_text;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }
            id = R.id.email_layout;
            FrameLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
            return new FragmentContactUsBinding((FrameLayout) rootView, openingHours, helpdeskLabel, contactFormLabel, emailLabel, visitOurShops, branchesLabel, findUsSocialLabel, callLabel, contactFormButton, callButton, emailButton, shopLocatorLayout, facebookButton, twitterButton, googlePlusButton, youtubeButton, instagramButton, callUsNumber, callLayout, emailText, emailLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
