/*
 * Binds the fragment_vegas_cross_sell layout. bind finds ten child views under the root, each as
 * its declared widget class, and the private constructor stores them in public final fields beside
 * the root LinearLayout that getRoot returns. The inflate overloads only inflate the layout, add
 * it to a parent if asked, and pass the root to bind. bind stops at the first id it cannot find
 * and throws a NullPointerException carrying that id's resource name, so no instance exists unless
 * all ten views are present.
 */
package melnotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_vegas_cross_sell, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentVegasCrossSellBinding implements ViewBinding {

    /**
     * Top view of the layout as a LinearLayout, exposed only through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Each field is non-null once constructed, since bind rejects every missing id first. Three
     * fields are Buttons and two are ContentLoadingProgressBars, so the ids for those must point
     * at views of those classes.
     */
    public final Button backButton;
    public final TextView howTo;
    public final ImageView imgCrossSellIcon;
    public final ImageView imgPreview;
    public final ContentLoadingProgressBar progressIcon;
    public final ContentLoadingProgressBar progressPreview;
    public final Button retryButton;
    public final TextView title;
    public final Button download;
    public final TextView message;

    /**
     * Stores the looked-up views unchanged; the argument order must match the call at the end of
     * bind, because several parameters share a type.
     */
    private FragmentVegasCrossSellBinding(LinearLayout rootView, Button backButton, TextView howTo, ImageView imgCrossSellIcon, ImageView imgPreview, ContentLoadingProgressBar progressIcon, ContentLoadingProgressBar progressPreview, Button retryButton, TextView title, Button download, TextView message) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.howTo = howTo;
        this.imgCrossSellIcon = imgCrossSellIcon;
        this.imgPreview = imgPreview;
        this.progressIcon = progressIcon;
        this.progressPreview = progressPreview;
        this.retryButton = retryButton;
        this.title = title;
        this.download = download;
        this.message = message;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentVegasCrossSellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, or addView throws NullPointerException.
     */
    public static FragmentVegasCrossSellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that root is the layout's own top view, then adds it by
        // hand if requested.
        View root = inflater.inflate(R.layout.fragment_vegas_cross_sell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVegasCrossSellBinding bind(View rootView) {
        int id;
        // Labelled block: a failed lookup breaks to the throw below while id still holds the
        // failing id.
        missingId: {
            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.howTo;
            TextView howTo = ViewBindings.findChildViewById(rootView, id);
            if (howTo == null) {
                break missingId;
            }
            id = R.id.imgCrossSellIcon;
            ImageView imgCrossSellIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgCrossSellIcon == null) {
                break missingId;
            }
            id = R.id.imgPreview;
            ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }
            id = R.id.progressIcon;
            ContentLoadingProgressBar progressIcon = ViewBindings.findChildViewById(rootView, id);
            if (progressIcon == null) {
                break missingId;
            }
            id = R.id.progressPreview;
            ContentLoadingProgressBar progressPreview = ViewBindings.findChildViewById(rootView, id);
            if (progressPreview == null) {
                break missingId;
            }
            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            // Each lookup takes the first matching descendant under rootView in child order, so a
            // repeated id deeper in the hierarchy could resolve to a different view than intended.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.download;
            Button download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all ten lookups succeed, so a wrong root
            // class fails with ClassCastException instead.
            return new FragmentVegasCrossSellBinding((LinearLayout) rootView, backButton, howTo, imgCrossSellIcon, imgPreview, progressIcon, progressPreview, retryButton, title, download, message);
        }
        // Converts the id of the first missing view into its full resource name for the exception
        // message; later ids are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
