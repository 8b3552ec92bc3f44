/*
 * Binds the ticket_bet layout, gathering its texts, icons, a progress bar, a GlowRecyclerView with
 * its RelativeLayout wrapper, a copy control and a nested binding for an included layout. inflate
 * builds the tree, and bind resolves each view in a fixed sequence and fails on the first absent
 * id, so every field of a returned instance is set. The included part is bound through
 * LayoutLiveDataBinding.bind, which runs before the rest of this layout is searched.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.RelativeLayout;
import cz.pelvalin.fortuna.utils.GlowRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout ticket_bet, as the view-binding generator writes it (only the views the code uses).
 */
public final class TicketBetBinding implements ViewBinding {

    /**
     * Root kept private and returned by getRoot as a LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so the layout may use any widget class for this id without a cast
     * failure in bind.
     */
    public final View btnLegCopy;

    public final TextView datetimeTextview;
    public final TextView eventNameTextview;
    public final TextView infoTextview;
    public final TextView infoTypeTextview;
    /**
     * A nested binding rather than a view: its own fields reach into the included layout found
     * under the layoutLiveData id.
     */
    public final LayoutLiveDataBinding layoutLiveData;
    public final ImageView noteImage;
    public final TextView noteTextview;
    public final ProgressBar pelladexProgress;
    /**
     * Declared as the custom GlowRecyclerView subclass, so the layout must use that class for this
     * id or the assignment in bind throws ClassCastException.
     */
    public final GlowRecyclerView pelladexSubmarkets;
    public final RelativeLayout pelladexWrapper;
    public final TextView rateTextview;
    public final ImageView resultIconImageview;
    public final TextView resultTextview;
    public final ImageView sportIconImageview;
    public final ImageView systemBetFix;

    /**
     * The parameter list ends with btnLegCopy although its field comes first, and bind's call
     * passes it last too. Many parameters share TextView or ImageView, so a reordering would still
     * compile but swap views.
     */
    private TicketBetBinding(LinearLayout rootView, TextView datetimeTextview, TextView eventNameTextview, TextView infoTextview, TextView infoTypeTextview, LayoutLiveDataBinding layoutLiveData, ImageView noteImage, TextView noteTextview, ProgressBar pelladexProgress, GlowRecyclerView pelladexSubmarkets, RelativeLayout pelladexWrapper, TextView rateTextview, ImageView resultIconImageview, TextView resultTextview, ImageView sportIconImageview, ImageView systemBetFix, View btnLegCopy) {
        this.rootView = rootView;
        this.btnLegCopy = btnLegCopy;
        this.datetimeTextview = datetimeTextview;
        this.eventNameTextview = eventNameTextview;
        this.infoTextview = infoTextview;
        this.infoTypeTextview = infoTypeTextview;
        this.layoutLiveData = layoutLiveData;
        this.noteImage = noteImage;
        this.noteTextview = noteTextview;
        this.pelladexProgress = pelladexProgress;
        this.pelladexSubmarkets = pelladexSubmarkets;
        this.pelladexWrapper = pelladexWrapper;
        this.rateTextview = rateTextview;
        this.resultIconImageview = resultIconImageview;
        this.resultTextview = resultTextview;
        this.sportIconImageview = sportIconImageview;
        this.systemBetFix = systemBetFix;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TicketBetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false so the returned view is the layout's own
     * root; parent, if given, only provides layout params until addView attaches it.
     */
    public static TicketBetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ticket_bet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TicketBetBinding bind(View rootView) {
        int id;
        // Sixteen lookups run in order, each assigning id first. When one fails, the break jumps
        // past the return with id still naming that view.
        missingId: {
            id = R.id.datetimeTextview;
            TextView datetimeTextview = ViewBindings.findChildViewById(rootView, id);
            if (datetimeTextview == null) {
                break missingId;
            }
            id = R.id.event_name_textview;
            TextView eventNameTextview = ViewBindings.findChildViewById(rootView, id);
            if (eventNameTextview == null) {
                break missingId;
            }
            id = R.id.infoTextview;
            TextView infoTextview = ViewBindings.findChildViewById(rootView, id);
            if (infoTextview == null) {
                break missingId;
            }
            id = R.id.infoTypeTextview;
            TextView infoTypeTextview = ViewBindings.findChildViewById(rootView, id);
            if (infoTypeTextview == null) {
                break missingId;
            }
            id = R.id.layoutLiveData;
            // Fetched as a plain View because only its presence is checked here; its children are
            // resolved by the nested binding below.
            View layoutLiveDataView = ViewBindings.findChildViewById(rootView, id);
            if (layoutLiveDataView == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything this call throws surfaces first, even
            // when later views of this layout are also missing.
            LayoutLiveDataBinding layoutLiveData = LayoutLiveDataBinding.bind(layoutLiveDataView);
            id = R.id.noteImage;
            ImageView noteImage = ViewBindings.findChildViewById(rootView, id);
            if (noteImage == null) {
                break missingId;
            }
            id = R.id.noteTextview;
            TextView noteTextview = ViewBindings.findChildViewById(rootView, id);
            if (noteTextview == null) {
                break missingId;
            }
            id = R.id.pelladex_progress;
            ProgressBar pelladexProgress = ViewBindings.findChildViewById(rootView, id);
            if (pelladexProgress == null) {
                break missingId;
            }
            id = R.id.pelladex_submarkets;
            GlowRecyclerView pelladexSubmarkets = ViewBindings.findChildViewById(rootView, id);
            if (pelladexSubmarkets == null) {
                break missingId;
            }
            id = R.id.pelladex_wrapper;
            RelativeLayout pelladexWrapper = ViewBindings.findChildViewById(rootView, id);
            if (pelladexWrapper == null) {
                break missingId;
            }
            id = R.id.rate_textview;
            TextView rateTextview = ViewBindings.findChildViewById(rootView, id);
            if (rateTextview == null) {
                break missingId;
            }
            id = R.id.resultIconImageview;
            ImageView resultIconImageview = ViewBindings.findChildViewById(rootView, id);
            if (resultIconImageview == null) {
                break missingId;
            }
            id = R.id.resultTextview;
            TextView resultTextview = ViewBindings.findChildViewById(rootView, id);
            if (resultTextview == null) {
                break missingId;
            }
            id = R.id.sport_icon_imageview;
            ImageView sportIconImageview = ViewBindings.findChildViewById(rootView, id);
            if (sportIconImageview == null) {
                break missingId;
            }
            id = R.id.systemBetFix;
            ImageView systemBetFix = ViewBindings.findChildViewById(rootView, id);
            if (systemBetFix == null) {
                break missingId;
            }
            id = R.id.btnLegCopy;
            // btnLegCopy is checked last, so it is reported only when every other view is present.
            View btnLegCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnLegCopy == null) {
                break missingId;
            }
            return new TicketBetBinding((LinearLayout) rootView, datetimeTextview, eventNameTextview, infoTextview, infoTypeTextview, layoutLiveData, noteImage, noteTextview, pelladexProgress, pelladexSubmarkets, pelladexWrapper, rateTextview, resultIconImageview, resultTextview, sportIconImageview, systemBetFix, btnLegCopy);
        }
        // id holds whichever lookup broke, and getResourceName expands it into the full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
