package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_contact_us, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentContactUsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button callButton;
    public final TextView callUsNumber;
    public final Button contactFormButton;
    public final TextView contactFormLabel;
    public final Button emailButton;
    public final Button facebookButton;
    public final TextView findUsSocialLabel;
    public final Button googlePlusButton;
    public final Button instagramButton;
    public final TextView openingHours;
    public final Button twitterButton;
    public final TextView visitOurShops;

    private FragmentContactUsBinding(LinearLayout rootView, Button callButton, TextView callUsNumber, Button contactFormButton, TextView contactFormLabel, Button emailButton, Button facebookButton, TextView findUsSocialLabel, Button googlePlusButton, Button instagramButton, TextView openingHours, Button twitterButton, TextView visitOurShops) {
        this.rootView = rootView;
        this.callButton = callButton;
        this.callUsNumber = callUsNumber;
        this.contactFormButton = contactFormButton;
        this.contactFormLabel = contactFormLabel;
        this.emailButton = emailButton;
        this.facebookButton = facebookButton;
        this.findUsSocialLabel = findUsSocialLabel;
        this.googlePlusButton = googlePlusButton;
        this.instagramButton = instagramButton;
        this.openingHours = openingHours;
        this.twitterButton = twitterButton;
        this.visitOurShops = visitOurShops;
    }

    @Override
    public LinearLayout getRoot() {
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
            id = R.id.callButton;
            Button callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }
            id = R.id.callUsNumber;
            TextView callUsNumber = ViewBindings.findChildViewById(rootView, id);
            if (callUsNumber == null) {
                break missingId;
            }
            id = R.id.contactFormButton;
            Button contactFormButton = ViewBindings.findChildViewById(rootView, id);
            if (contactFormButton == null) {
                break missingId;
            }
            id = R.id.contactFormLabel;
            TextView contactFormLabel = ViewBindings.findChildViewById(rootView, id);
            if (contactFormLabel == null) {
                break missingId;
            }
            id = R.id.emailButton;
            Button emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }
            id = R.id.facebookButton;
            Button facebookButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }
            id = R.id.findUsSocialLabel;
            TextView findUsSocialLabel = ViewBindings.findChildViewById(rootView, id);
            if (findUsSocialLabel == null) {
                break missingId;
            }
            id = R.id.googlePlusButton;
            Button googlePlusButton = ViewBindings.findChildViewById(rootView, id);
            if (googlePlusButton == null) {
                break missingId;
            }
            id = R.id.instagramButton;
            Button instagramButton = ViewBindings.findChildViewById(rootView, id);
            if (instagramButton == null) {
                break missingId;
            }
            id = R.id.openingHours;
            TextView openingHours = ViewBindings.findChildViewById(rootView, id);
            if (openingHours == null) {
                break missingId;
            }
            id = R.id.twitterButton;
            Button twitterButton = ViewBindings.findChildViewById(rootView, id);
            if (twitterButton == null) {
                break missingId;
            }
            id = R.id.visitOurShops;
            TextView visitOurShops = ViewBindings.findChildViewById(rootView, id);
            if (visitOurShops == null) {
                break missingId;
            }
            return new FragmentContactUsBinding((LinearLayout) rootView, callButton, callUsNumber, contactFormButton, contactFormLabel, emailButton, facebookButton, findUsSocialLabel, googlePlusButton, instagramButton, openingHours, twitterButton, visitOurShops);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
