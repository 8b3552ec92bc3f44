package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_esports_tab.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentEsportsTabBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final View playerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerViewContent;
    public final TextView radioGroupFilter;
    public final View imageViewBackground;
    public final TextView imageViewPlay;
    public final AppBarLayout appBarLayout;

    private FragmentEsportsTabBinding(FrameLayout rootView, View playerView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerViewContent, TextView radioGroupFilter, View imageViewBackground, TextView imageViewPlay, AppBarLayout appBarLayout) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerViewContent = recyclerViewContent;
        this.radioGroupFilter = radioGroupFilter;
        this.imageViewBackground = imageViewBackground;
        this.imageViewPlay = imageViewPlay;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentEsportsTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEsportsTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_esports_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEsportsTabBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.player_view;
            View playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view_content;
            RecyclerView recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewContent == null) {
                break missingId;
            }
            id = R.id.radio_group_filter;
            TextView radioGroupFilter = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupFilter == null) {
                break missingId;
            }
            id = R.id.image_view_background;
            View imageViewBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBackground == null) {
                break missingId;
            }
            id = R.id.image_view_play;
            TextView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlay == null) {
                break missingId;
            }
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            return new FragmentEsportsTabBinding((FrameLayout) rootView, playerView, swipeRefreshLayout, recyclerViewContent, radioGroupFilter, imageViewBackground, imageViewPlay, appBarLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
