/*
 * Gives typed access to the views of the inflated fragment_forum_base tree: header and body texts,
 * two buttons, a placeholder view, a loading bar, a recycler view, a SensitiveSwipeRefreshLayout,
 * and a nested LayoutForumContentBinding over the forumContent child. The inflate overloads build
 * the tree and pass its root to bind. bind checks nine ids in field order and either builds the
 * binding or throws, naming the first id missing.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import fortuna.core.ui.widgets.SensitiveSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_forum_base, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentForumBaseBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView bodyText;
    public final Button buttonNewFeeds;
    public final Button buttonNoDataTryAgain;
    /**
     * Only this wrapper is kept; the child view found by the forumContent id is not stored as a
     * field of its own.
     */
    public final LayoutForumContentBinding forumContent;
    public final TextView headerText;
    /**
     * Typed as plain View, so bind accepts a view of any class with the placeholder id.
     */
    public final View placeholder;
    public final ContentLoadingProgressBar progressBarLoading;
    public final RecyclerView recyclerViewContent;
    public final SensitiveSwipeRefreshLayout swipeRefreshForum;

    /**
     * Private; bind is its only caller, so no field is ever null.
     */
    private FragmentForumBaseBinding(LinearLayout rootView, TextView bodyText, Button buttonNewFeeds, Button buttonNoDataTryAgain, LayoutForumContentBinding forumContent, TextView headerText, View placeholder, ContentLoadingProgressBar progressBarLoading, RecyclerView recyclerViewContent, SensitiveSwipeRefreshLayout swipeRefreshForum) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.buttonNewFeeds = buttonNewFeeds;
        this.buttonNoDataTryAgain = buttonNoDataTryAgain;
        this.forumContent = forumContent;
        this.headerText = headerText;
        this.placeholder = placeholder;
        this.progressBarLoading = progressBarLoading;
        this.recyclerViewContent = recyclerViewContent;
        this.swipeRefreshForum = swipeRefreshForum;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentForumBaseBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from one.
        return inflate(inflater, null, false);
    }

    public static FragmentForumBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaches by addView rather than through inflate; parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_forum_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentForumBaseBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id, so on a break id holds the view found missing; the
        // search stops at the first gap.
        missingId: {
            id = R.id.bodyText;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }
            id = R.id.buttonNewFeeds;
            Button buttonNewFeeds = ViewBindings.findChildViewById(rootView, id);
            if (buttonNewFeeds == null) {
                break missingId;
            }
            id = R.id.buttonNoDataTryAgain;
            Button buttonNoDataTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (buttonNoDataTryAgain == null) {
                break missingId;
            }
            id = R.id.forumContent;
            View forumContentView = ViewBindings.findChildViewById(rootView, id);
            if (forumContentView == null) {
                break missingId;
            }
            // The nested bind runs between lookups, so any exception it throws appears before the
            // checks of headerText and the views after it.
            LayoutForumContentBinding forumContent = LayoutForumContentBinding.bind(forumContentView);
            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.placeholder;
            View placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            id = R.id.progressBar_loading;
            ContentLoadingProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }
            id = R.id.recyclerViewContent;
            RecyclerView recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewContent == null) {
                break missingId;
            }
            id = R.id.swipeRefreshForum;
            SensitiveSwipeRefreshLayout swipeRefreshForum = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshForum == null) {
                break missingId;
            }
            // The cast happens after all nine checks; a root that is not a LinearLayout fails here
            // with ClassCastException.
            return new FragmentForumBaseBinding((LinearLayout) rootView, bodyText, buttonNewFeeds, buttonNoDataTryAgain, forumContent, headerText, placeholder, progressBarLoading, recyclerViewContent, swipeRefreshForum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a tree lacking only headerText yields a message ending in id/headerText,
        // since bodyText, both buttons and forumContent were found first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
