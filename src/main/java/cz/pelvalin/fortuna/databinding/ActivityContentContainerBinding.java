/*
 * Wraps the inflated activity_content_container tree and holds typed references to the ten views
 * the rest of the app uses from it. Both inflate overloads end in bind, which looks up each
 * required id in a fixed order and stops at the first one it cannot find. When every lookup
 * succeeds, bind passes the root and the found views to the private constructor, and the resulting
 * object only hands them out. ticketFabContainer is the one field that is another binding rather
 * than a view, so it is built from its own sub-tree while bind runs.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout activity_content_container, as the view-binding generator writes it (only the views the code uses).
 */
public final class ActivityContentContainerBinding implements ViewBinding {

    /**
     * Holds the same view that was passed to bind, cast to CoordinatorLayout; getRoot returns it,
     * so a caller attaches or shows the whole layout through it.
     */
    private final CoordinatorLayout rootView;

    public final View backgroundView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AppBarLayout errorMapper;
    public final View fab;
    public final View fabTutorial;
    public final FrameLayout frameLayoutContainer;
    public final ProgressBar progressBar;
    /**
     * A nested binding built from the view found under R.id.ticketFabContainer, so its child views
     * are reached through this field rather than through separate fields here.
     */
    public final TicketFabContainerBinding ticketFabContainer;
    public final View toastAnchor;
    public final Toolbar toolbar;

    /**
     * Only bind calls this constructor, and bind reaches it only after every lookup has returned
     * non-null, so each public field of a built instance refers to a real view.
     */
    private ActivityContentContainerBinding(CoordinatorLayout rootView, View backgroundView, CollapsingToolbarLayout collapsingToolbar, AppBarLayout errorMapper, View fab, View fabTutorial, FrameLayout frameLayoutContainer, ProgressBar progressBar, TicketFabContainerBinding ticketFabContainer, View toastAnchor, Toolbar toolbar) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.collapsingToolbar = collapsingToolbar;
        this.errorMapper = errorMapper;
        this.fab = fab;
        this.fabTutorial = fabTutorial;
        this.frameLayoutContainer = frameLayoutContainer;
        this.progressBar = progressBar;
        this.ticketFabContainer = ticketFabContainer;
        this.toastAnchor = toastAnchor;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityContentContainerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ActivityContentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards lets the parent supply layout params
        // during inflation while inflate still returns the layout's own root; with true, inflate
        // would return the parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.activity_content_container, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityContentContainerBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block and skips the return, so control
        // reaches the throw below with id still holding the id that was missing.
        missingId: {
            id = R.id.backgroundView;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }
            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.errorMapper;
            AppBarLayout errorMapper = ViewBindings.findChildViewById(rootView, id);
            if (errorMapper == null) {
                break missingId;
            }
            id = R.id.fab;
            View fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }
            id = R.id.fab_tutorial;
            View fabTutorial = ViewBindings.findChildViewById(rootView, id);
            if (fabTutorial == null) {
                break missingId;
            }
            id = R.id.frameLayout_container;
            FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutContainer == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.ticketFabContainer;
            View ticketFabContainerView = ViewBindings.findChildViewById(rootView, id);
            if (ticketFabContainerView == null) {
                break missingId;
            }
            // The nested binding is built at this point in the sequence, so any exception from it
            // is raised before toastAnchor and toolbar are checked.
            TicketFabContainerBinding ticketFabContainer = TicketFabContainerBinding.bind(ticketFabContainerView);
            id = R.id.toastAnchor;
            View toastAnchor = ViewBindings.findChildViewById(rootView, id);
            if (toastAnchor == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast without a check; a layout whose root is not a CoordinatorLayout
            // fails here with ClassCastException rather than with the missing-view error.
            return new ActivityContentContainerBinding((CoordinatorLayout) rootView, backgroundView, collapsingToolbar, errorMapper, fab, fabTutorial, frameLayoutContainer, progressBar, ticketFabContainer, toastAnchor, toolbar);
        }
        // getResourceName gives the full "package:id/entry" name; if fab and toolbar were both
        // absent, the message names fab, because fab is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
