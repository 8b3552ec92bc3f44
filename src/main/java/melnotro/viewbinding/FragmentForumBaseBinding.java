package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_forum_base.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentForumBaseBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView recyclerViewContent;
    public final TextView swipeRefreshForum;
    public final TextView buttonNewFeeds;
    public final TextView progressBarLoading;
    public final TextView buttonNoDataTryAgain;
    public final TextView placeholder;
    public final TextView headerText;
    public final TextView bodyText;

    private FragmentForumBaseBinding(FrameLayout rootView, TextView recyclerViewContent, TextView swipeRefreshForum, TextView buttonNewFeeds, TextView progressBarLoading, TextView buttonNoDataTryAgain, TextView placeholder, TextView headerText, TextView bodyText) {
        this.rootView = rootView;
        this.recyclerViewContent = recyclerViewContent;
        this.swipeRefreshForum = swipeRefreshForum;
        this.buttonNewFeeds = buttonNewFeeds;
        this.progressBarLoading = progressBarLoading;
        this.buttonNoDataTryAgain = buttonNoDataTryAgain;
        this.placeholder = placeholder;
        this.headerText = headerText;
        this.bodyText = bodyText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentForumBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentForumBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_forum_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentForumBaseBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view_content;
            TextView recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewContent == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_forum;
            TextView swipeRefreshForum = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshForum == null) {
                break missingId;
            }
            id = R.id.button_new_feeds;
            TextView buttonNewFeeds = ViewBindings.findChildViewById(rootView, id);
            if (buttonNewFeeds == null) {
                break missingId;
            }
            id = R.id.progress_bar_loading;
            TextView progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }
            id = R.id.button_no_data_try_again;
            TextView buttonNoDataTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (buttonNoDataTryAgain == null) {
                break missingId;
            }
            id = R.id.placeholder;
            TextView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.body_text;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }
            return new FragmentForumBaseBinding((FrameLayout) rootView, recyclerViewContent, swipeRefreshForum, buttonNewFeeds, progressBarLoading, buttonNoDataTryAgain, placeholder, headerText, bodyText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
