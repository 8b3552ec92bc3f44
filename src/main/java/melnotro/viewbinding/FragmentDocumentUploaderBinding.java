/*
 * Wraps an inflated fragment_document_uploader view tree and holds typed references to two
 * parallel groups of document views. Each group has a title, a type spinner, and front and rear
 * slots made of a layout, a Label, a file-name text and a delete view. The tree also has shared
 * texts, help and upload buttons, a progress layout and a nested toolbar binding. The inflate
 * overloads build the tree and hand it to bind, and bind can also be used on a root inflated
 * elsewhere. bind resolves ids in a fixed order and reports the first missing one through a
 * NullPointerException. The toolbar is bound as a nested binding rather than as a plain view, so
 * its own children are reached through that binding.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.Label;

/**
 * View binding of layout fragment_document_uploader, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentDocumentUploaderBinding implements ViewBinding {

    /**
     * Root of the tree. bind casts the given view to LinearLayout only after all lookups,
     * including the nested toolbar bind, have succeeded.
     */
    private final LinearLayout rootView;

    /**
     * All fields are final and non-null once built, since the private constructor is reached only
     * after every lookup returned a view.
     */
    public final TextView firstDocTitle;
    /**
     * The four delete fields are typed plain View, so any view class is accepted under those ids,
     * and only View methods are available on them without a cast.
     */
    public final View firstFrontDelete;
    public final TextView firstFrontFileName;
    /**
     * Label is a View subclass imported from outside this package. Lookups typed to it fail with a
     * ClassCastException if the layout puts another class under these ids.
     */
    public final Label firstFrontLabel;
    public final RelativeLayout firstFrontLayout;
    public final View firstRearDelete;
    public final TextView firstRearFileName;
    public final Label firstRearLabel;
    public final RelativeLayout firstRearLayout;
    public final Spinner firstTypeSpinner;
    public final Button helpButton;
    public final TextView infoText;
    public final RelativeLayout progressLayout;
    public final TextView secondDocTitle;
    public final View secondFrontDelete;
    public final TextView secondFrontFileName;
    public final Label secondFrontLabel;
    public final RelativeLayout secondFrontLayout;
    public final View secondRearDelete;
    public final TextView secondRearFileName;
    public final Label secondRearLabel;
    public final RelativeLayout secondRearLayout;
    public final Spinner secondTypeSpinner;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Unlike the other fields, toolbar holds a nested binding instead of a view. Its root is the
     * view found under R.id.toolbar.
     */
    public final NativeFormToolbarBinding toolbar;
    public final Button uploadButton;

    /**
     * Argument order must match the parameter list exactly. The first and second groups use
     * identical types in the same order, so mixing up their arguments would compile but bind the
     * wrong group.
     */
    private FragmentDocumentUploaderBinding(LinearLayout rootView, TextView firstDocTitle, View firstFrontDelete, TextView firstFrontFileName, Label firstFrontLabel, RelativeLayout firstFrontLayout, View firstRearDelete, TextView firstRearFileName, Label firstRearLabel, RelativeLayout firstRearLayout, Spinner firstTypeSpinner, Button helpButton, TextView infoText, RelativeLayout progressLayout, TextView secondDocTitle, View secondFrontDelete, TextView secondFrontFileName, Label secondFrontLabel, RelativeLayout secondFrontLayout, View secondRearDelete, TextView secondRearFileName, Label secondRearLabel, RelativeLayout secondRearLayout, Spinner secondTypeSpinner, TextView subtitleText, TextView titleText, NativeFormToolbarBinding toolbar, Button uploadButton) {
        this.rootView = rootView;
        this.firstDocTitle = firstDocTitle;
        this.firstFrontDelete = firstFrontDelete;
        this.firstFrontFileName = firstFrontFileName;
        this.firstFrontLabel = firstFrontLabel;
        this.firstFrontLayout = firstFrontLayout;
        this.firstRearDelete = firstRearDelete;
        this.firstRearFileName = firstRearFileName;
        this.firstRearLabel = firstRearLabel;
        this.firstRearLayout = firstRearLayout;
        this.firstTypeSpinner = firstTypeSpinner;
        this.helpButton = helpButton;
        this.infoText = infoText;
        this.progressLayout = progressLayout;
        this.secondDocTitle = secondDocTitle;
        this.secondFrontDelete = secondFrontDelete;
        this.secondFrontFileName = secondFrontFileName;
        this.secondFrontLabel = secondFrontLabel;
        this.secondFrontLayout = secondFrontLayout;
        this.secondRearDelete = secondRearDelete;
        this.secondRearFileName = secondRearFileName;
        this.secondRearLabel = secondRearLabel;
        this.secondRearLayout = secondRearLayout;
        this.secondTypeSpinner = secondTypeSpinner;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.uploadButton = uploadButton;
    }

    /**
     * Returns the root given to bind as a LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and without attaching, so the root comes back detached.
     */
    public static FragmentDocumentUploaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is then called
     * on it.
     */
    public static FragmentDocumentUploaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. A non-null parent only supplies layout parameters for
        // the root, and attaching happens on the next lines before bind runs.
        View root = inflater.inflate(R.layout.fragment_document_uploader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failure inside it leaves the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Looks up views only, with no inflation, so it also serves roots inflated by other code.
     */
    public static FragmentDocumentUploaderBinding bind(View rootView) {
        int id;
        // Leaving this labeled block is the only path to the throw below, and full success returns
        // from inside it.
        missingId: {
            id = R.id.firstDocTitle;
            // Each lookup searches below rootView and returns null when the id is absent. A view
            // of another class under the id fails with a ClassCastException at this assignment.
            TextView firstDocTitle = ViewBindings.findChildViewById(rootView, id);
            if (firstDocTitle == null) {
                break missingId;
            }
            id = R.id.firstFrontDelete;
            View firstFrontDelete = ViewBindings.findChildViewById(rootView, id);
            if (firstFrontDelete == null) {
                break missingId;
            }
            id = R.id.firstFrontFileName;
            TextView firstFrontFileName = ViewBindings.findChildViewById(rootView, id);
            if (firstFrontFileName == null) {
                break missingId;
            }
            id = R.id.firstFrontLabel;
            Label firstFrontLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstFrontLabel == null) {
                break missingId;
            }
            id = R.id.firstFrontLayout;
            RelativeLayout firstFrontLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstFrontLayout == null) {
                break missingId;
            }
            id = R.id.firstRearDelete;
            View firstRearDelete = ViewBindings.findChildViewById(rootView, id);
            if (firstRearDelete == null) {
                break missingId;
            }
            id = R.id.firstRearFileName;
            TextView firstRearFileName = ViewBindings.findChildViewById(rootView, id);
            if (firstRearFileName == null) {
                break missingId;
            }
            id = R.id.firstRearLabel;
            Label firstRearLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstRearLabel == null) {
                break missingId;
            }
            id = R.id.firstRearLayout;
            RelativeLayout firstRearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstRearLayout == null) {
                break missingId;
            }
            id = R.id.firstTypeSpinner;
            Spinner firstTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (firstTypeSpinner == null) {
                break missingId;
            }
            id = R.id.helpButton;
            Button helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }
            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.secondDocTitle;
            TextView secondDocTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondDocTitle == null) {
                break missingId;
            }
            id = R.id.secondFrontDelete;
            View secondFrontDelete = ViewBindings.findChildViewById(rootView, id);
            if (secondFrontDelete == null) {
                break missingId;
            }
            id = R.id.secondFrontFileName;
            TextView secondFrontFileName = ViewBindings.findChildViewById(rootView, id);
            if (secondFrontFileName == null) {
                break missingId;
            }
            id = R.id.secondFrontLabel;
            Label secondFrontLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondFrontLabel == null) {
                break missingId;
            }
            id = R.id.secondFrontLayout;
            RelativeLayout secondFrontLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondFrontLayout == null) {
                break missingId;
            }
            id = R.id.secondRearDelete;
            View secondRearDelete = ViewBindings.findChildViewById(rootView, id);
            if (secondRearDelete == null) {
                break missingId;
            }
            id = R.id.secondRearFileName;
            TextView secondRearFileName = ViewBindings.findChildViewById(rootView, id);
            if (secondRearFileName == null) {
                break missingId;
            }
            id = R.id.secondRearLabel;
            Label secondRearLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondRearLabel == null) {
                break missingId;
            }
            id = R.id.secondRearLayout;
            RelativeLayout secondRearLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondRearLayout == null) {
                break missingId;
            }
            id = R.id.secondTypeSpinner;
            Spinner secondTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (secondTypeSpinner == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The toolbar is looked up in the same order as the plain views, so a missing toolbar
            // is reported only after every earlier id was found.
            id = R.id.toolbar;
            // Fetched as a plain View because it is only handed to the nested bind, which decides
            // how its children are typed.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Called only after the toolbar view was found. If this nested bind throws, the
            // exception leaves this method directly, and the message built below is not used.
            NativeFormToolbarBinding toolbar = NativeFormToolbarBinding.bind(toolbarView);
            // id is reassigned after the nested bind, so a missing uploadButton is reported under
            // its own id, not the toolbar's.
            id = R.id.uploadButton;
            Button uploadButton = ViewBindings.findChildViewById(rootView, id);
            if (uploadButton == null) {
                break missingId;
            }
            // Reached only when every lookup and the nested toolbar bind succeeded. The root cast
            // to LinearLayout happens here.
            return new FragmentDocumentUploaderBinding((LinearLayout) rootView, firstDocTitle, firstFrontDelete, firstFrontFileName, firstFrontLabel, firstFrontLayout, firstRearDelete, firstRearFileName, firstRearLabel, firstRearLayout, firstTypeSpinner, helpButton, infoText, progressLayout, secondDocTitle, secondFrontDelete, secondFrontFileName, secondFrontLabel, secondFrontLayout, secondRearDelete, secondRearFileName, secondRearLabel, secondRearLayout, secondTypeSpinner, subtitleText, titleText, toolbar, uploadButton);
        }
        // Turns the last attempted id into its full resource name, of the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as an unchecked NullPointerException. For example, a layout lacking
        // secondTypeSpinner but holding every earlier id produces a message ending in
        // id/secondTypeSpinner.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
