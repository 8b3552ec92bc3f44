/*
 * Wraps an inflated fragment_contact_us view tree and holds typed references to its labels, its
 * buttons and three FrameLayout sections. The inflate overloads create the tree from the layout
 * resource and pass it to bind, and bind can also be called directly on a root that already
 * exists. bind looks up each id in a fixed order and returns a new binding once all are found.
 * Otherwise it throws a NullPointerException naming the first id that was missing. All references
 * are final and set once, so each binding points at the one tree it was built from.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_contact_us, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentContactUsBinding implements ViewBinding {

    /**
     * Root of the tree. bind casts the given view to LinearLayout only after every child lookup
     * has succeeded.
     */
    private final LinearLayout rootView;

    /**
     * Every view field is final and non-null, because the private constructor runs only after bind
     * has found each id.
     */
    public final TextView branchesLabel;
    public final Button callButton;
    public final TextView callLabel;
    public final FrameLayout callLayout;
    public final TextView callUsNumber;
    public final Button contactFormButton;
    public final TextView contactFormLabel;
    public final Button emailButton;
    public final TextView emailLabel;
    public final FrameLayout emailLayout;
    public final TextView emailText;
    public final Button facebookButton;
    public final TextView findUsSocialLabel;
    public final Button googlePlusButton;
    public final TextView helpdeskLabel;
    public final Button instagramButton;
    public final TextView openingHours;
    public final FrameLayout shopLocatorLayout;
    public final Button twitterButton;
    public final TextView visitOurShops;
    public final Button youtubeButton;

    /**
     * Argument order must match the parameter list exactly. Runs of same-typed neighbours, such as
     * the TextView and Button parameters, would still compile if swapped but would bind the wrong
     * views.
     */
    private FragmentContactUsBinding(LinearLayout rootView, TextView branchesLabel, Button callButton, TextView callLabel, FrameLayout callLayout, TextView callUsNumber, Button contactFormButton, TextView contactFormLabel, Button emailButton, TextView emailLabel, FrameLayout emailLayout, TextView emailText, Button facebookButton, TextView findUsSocialLabel, Button googlePlusButton, TextView helpdeskLabel, Button instagramButton, TextView openingHours, FrameLayout shopLocatorLayout, Button twitterButton, TextView visitOurShops, Button youtubeButton) {
        this.rootView = rootView;
        this.branchesLabel = branchesLabel;
        this.callButton = callButton;
        this.callLabel = callLabel;
        this.callLayout = callLayout;
        this.callUsNumber = callUsNumber;
        this.contactFormButton = contactFormButton;
        this.contactFormLabel = contactFormLabel;
        this.emailButton = emailButton;
        this.emailLabel = emailLabel;
        this.emailLayout = emailLayout;
        this.emailText = emailText;
        this.facebookButton = facebookButton;
        this.findUsSocialLabel = findUsSocialLabel;
        this.googlePlusButton = googlePlusButton;
        this.helpdeskLabel = helpdeskLabel;
        this.instagramButton = instagramButton;
        this.openingHours = openingHours;
        this.shopLocatorLayout = shopLocatorLayout;
        this.twitterButton = twitterButton;
        this.visitOurShops = visitOurShops;
        this.youtubeButton = youtubeButton;
    }

    /**
     * Returns the root given to bind, typed as LinearLayout so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root is returned detached.
     */
    public static FragmentContactUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, since parent.addView is then called on
     * it.
     */
    public static FragmentContactUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The parent, when given, only supplies
        // layout parameters for the root, and attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws while the root is already inside
        // parent.
        return bind(root);
    }

    /**
     * Works on any root inflated from this layout, with no inflation of its own.
     */
    public static FragmentContactUsBinding bind(View rootView) {
        // Holds the id being looked up, outside the labeled block, so the code after the block
        // knows which lookup failed.
        int id;
        missingId: {
            id = R.id.branchesLabel;
            // Each lookup searches below rootView. A null result breaks out of the block, and a
            // view of another class under the id fails with a ClassCastException at this
            // assignment.
            TextView branchesLabel = ViewBindings.findChildViewById(rootView, id);
            if (branchesLabel == null) {
                break missingId;
            }
            // Order decides what is reported. For example, if branchesLabel and callButton are
            // both missing, only branchesLabel is named, because the block is left before
            // callButton is looked up.
            id = R.id.callButton;
            Button callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }
            id = R.id.callLabel;
            TextView callLabel = ViewBindings.findChildViewById(rootView, id);
            if (callLabel == null) {
                break missingId;
            }
            id = R.id.callLayout;
            FrameLayout callLayout = ViewBindings.findChildViewById(rootView, id);
            if (callLayout == null) {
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
            id = R.id.emailLabel;
            TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }
            id = R.id.emailLayout;
            FrameLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
            id = R.id.emailText;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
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
            id = R.id.helpdeskLabel;
            TextView helpdeskLabel = ViewBindings.findChildViewById(rootView, id);
            if (helpdeskLabel == null) {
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
            id = R.id.shopLocatorLayout;
            FrameLayout shopLocatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (shopLocatorLayout == null) {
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
            id = R.id.youtubeButton;
            Button youtubeButton = ViewBindings.findChildViewById(rootView, id);
            if (youtubeButton == null) {
                break missingId;
            }
            // Returned only when all lookups succeeded, which is the only way out of the block
            // without reaching the throw.
            return new FragmentContactUsBinding((LinearLayout) rootView, branchesLabel, callButton, callLabel, callLayout, callUsNumber, contactFormButton, contactFormLabel, emailButton, emailLabel, emailLayout, emailText, facebookButton, findUsSocialLabel, googlePlusButton, helpdeskLabel, instagramButton, openingHours, shopLocatorLayout, twitterButton, visitOurShops, youtubeButton);
        }
        // Converts the failing id into its full resource name, of the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as an unchecked NullPointerException. For example, a missing youtubeButton
        // produces a message ending in id/youtubeButton.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
