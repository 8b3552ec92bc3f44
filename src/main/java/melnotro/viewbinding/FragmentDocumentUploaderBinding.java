package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_document_uploader.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentDocumentUploaderBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView firstDocTitle;
    public final TextView secondDocTitle;
    public final TextView infoText;
    public final Toolbar toolbar;
    public final Button helpButton;
    public final TextView firstFrontLabel;
    public final TextView firstRearLabel;
    public final TextView secondFrontLabel;
    public final TextView secondRearLabel;
    public final TextView firstFrontDelete;
    public final TextView firstRearDelete;
    public final TextView secondFrontDelete;
    public final TextView secondRearDelete;
    public final Button uploadButton;
    public final TextView firstFrontFileName;
    public final TextView firstRearFileName;
    public final TextView secondFrontFileName;
    public final TextView secondRearFileName;
    public final FrameLayout firstFrontLayout;
    public final FrameLayout firstRearLayout;
    public final FrameLayout secondFrontLayout;
    public final FrameLayout secondRearLayout;
    public final TextView firstTypeSpinner;
    public final TextView secondTypeSpinner;
    public final FrameLayout progressLayout;

    private FragmentDocumentUploaderBinding(FrameLayout rootView, TextView titleText, TextView subtitleText, TextView firstDocTitle, TextView secondDocTitle, TextView infoText, Toolbar toolbar, Button helpButton, TextView firstFrontLabel, TextView firstRearLabel, TextView secondFrontLabel, TextView secondRearLabel, TextView firstFrontDelete, TextView firstRearDelete, TextView secondFrontDelete, TextView secondRearDelete, Button uploadButton, TextView firstFrontFileName, TextView firstRearFileName, TextView secondFrontFileName, TextView secondRearFileName, FrameLayout firstFrontLayout, FrameLayout firstRearLayout, FrameLayout secondFrontLayout, FrameLayout secondRearLayout, TextView firstTypeSpinner, TextView secondTypeSpinner, FrameLayout progressLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstDocTitle = firstDocTitle;
        this.secondDocTitle = secondDocTitle;
        this.infoText = infoText;
        this.toolbar = toolbar;
        this.helpButton = helpButton;
        this.firstFrontLabel = firstFrontLabel;
        this.firstRearLabel = firstRearLabel;
        this.secondFrontLabel = secondFrontLabel;
        this.secondRearLabel = secondRearLabel;
        this.firstFrontDelete = firstFrontDelete;
        this.firstRearDelete = firstRearDelete;
        this.secondFrontDelete = secondFrontDelete;
        this.secondRearDelete = secondRearDelete;
        this.uploadButton = uploadButton;
        this.firstFrontFileName = firstFrontFileName;
        this.firstRearFileName = firstRearFileName;
        this.secondFrontFileName = secondFrontFileName;
        this.secondRearFileName = secondRearFileName;
        this.firstFrontLayout = firstFrontLayout;
        this.firstRearLayout = firstRearLayout;
        this.secondFrontLayout = secondFrontLayout;
        this.secondRearLayout = secondRearLayout;
        this.firstTypeSpinner = firstTypeSpinner;
        this.secondTypeSpinner = secondTypeSpinner;
        this.progressLayout = progressLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentDocumentUploaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDocumentUploaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_document_uploader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDocumentUploaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.first_doc_title;
            TextView firstDocTitle = ViewBindings.findChildViewById(rootView, id);
            if (firstDocTitle == null) {
                break missingId;
            }
            id = R.id.second_doc_title;
            TextView secondDocTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondDocTitle == null) {
                break missingId;
            }
            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.help_button;
            Button helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }
            id = R.id.first_front_label;
            TextView firstFrontLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstFrontLabel == null) {
                break missingId;
            }
            id = R.id.first_rear_label;
            TextView firstRearLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstRearLabel == null) {
                break missingId;
            }
            id = R.id.second_front_label;
            TextView secondFrontLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondFrontLabel == null) {
                break missingId;
            }
            id = R.id.second_rear_label;
            TextView secondRearLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondRearLabel == null) {
                break missingId;
            }
            id = R.id.first_front_delete;
            TextView firstFrontDelete = ViewBindings.findChildViewById(rootView, id);
            if (firstFrontDelete == null) {
                break missingId;
            }
            id = R.id.first_rear_delete;
            TextView firstRearDelete = ViewBindings.findChildViewById(rootView, id);
            if (firstRearDelete == null) {
                break missingId;
            }
            id = R.id.second_front_delete;
            TextView secondFrontDelete = ViewBindings.findChildViewById(rootView, id);
            if (secondFrontDelete == null) {
                break missingId;
            }
            id = R.id.second_rear_delete;
            TextView secondRearDelete = ViewBindings.findChildViewById(rootView, id);
            if (secondRearDelete == null) {
                break missingId;
            }
            id = R.id.upload_button;
            Button uploadButton = ViewBindings.findChildViewById(rootView, id);
            if (uploadButton == null) {
                break missingId;
            }
            id = R.id.first_front_file_name;
            TextView firstFrontFileName = ViewBindings.findChildViewById(rootView, id);
            if (firstFrontFileName == null) {
                break missingId;
            }
            id = R.id.first_rear_file_name;
            TextView firstRearFileName = ViewBindings.findChildViewById(rootView, id);
            if (firstRearFileName == null) {
                break missingId;
            }
            id = R.id.second_front_file_name;
            TextView secondFrontFileName = ViewBindings.findChildViewById(rootView, id);
            if (secondFrontFileName == null) {
                break missingId;
            }
            id = R.id.second_rear_file_name;
            TextView secondRearFileName = ViewBindings.findChildViewById(rootView, id);
            if (secondRearFileName == null) {
                break missingId;
            }
            id = R.id.first_front_layout;
            FrameLayout firstFrontLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstFrontLayout == null) {
                break missingId;
            }
            id = R.id.first_rear_layout;
            FrameLayout firstRearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstRearLayout == null) {
                break missingId;
            }
            id = R.id.second_front_layout;
            FrameLayout secondFrontLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondFrontLayout == null) {
                break missingId;
            }
            id = R.id.second_rear_layout;
            FrameLayout secondRearLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondRearLayout == null) {
                break missingId;
            }
            id = R.id.first_type_spinner;
            TextView firstTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (firstTypeSpinner == null) {
                break missingId;
            }
            id = R.id.second_type_spinner;
            TextView secondTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (secondTypeSpinner == null) {
                break missingId;
            }
            id = R.id.progress_layout;
            FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            return new FragmentDocumentUploaderBinding((FrameLayout) rootView, titleText, subtitleText, firstDocTitle, secondDocTitle, infoText, toolbar, helpButton, firstFrontLabel, firstRearLabel, secondFrontLabel, secondRearLabel, firstFrontDelete, firstRearDelete, secondFrontDelete, secondRearDelete, uploadButton, firstFrontFileName, firstRearFileName, secondFrontFileName, secondRearFileName, firstFrontLayout, firstRearLayout, secondFrontLayout, secondRearLayout, firstTypeSpinner, secondTypeSpinner, progressLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
