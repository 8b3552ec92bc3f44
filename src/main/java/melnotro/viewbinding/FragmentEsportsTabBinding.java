/*
 * Gives typed access to fourteen views of the inflated fragment_esports_tab tree: an app bar,
 * background and play images, a player container and player view, a progress bar, a radio group
 * with four radio buttons, a recycler view, a swipe-refresh layout and a no-data text. The inflate
 * overloads build the tree and pass its root to bind. bind looks each view up by id in field order
 * and returns the binding only when all fourteen are present; otherwise it throws, naming the
 * first missing id.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_esports_tab, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentEsportsTabBinding implements ViewBinding {

    /**
     * Kept as LinearLayout so getRoot returns that type; bind casts the root to it only after
     * every lookup succeeds.
     */
    private final LinearLayout rootView;

    public final AppBarLayout appBarLayout;
    public final ImageView imageViewBackground;
    public final ImageView imageViewPlay;
    public final FrameLayout playerContainer;
    public final PlayerView playerView;
    public final ProgressBar progressBar;
    public final RadioGroup radioGroupFilter;
    public final RecyclerView recyclerViewContent;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Named text, yet each of these four fields holds a RadioButton found by one of the
     * radio_filter_* ids.
     */
    public final RadioButton textFilterFirst;
    public final RadioButton textFilterFourth;
    public final RadioButton textFilterSecond;
    public final RadioButton textFilterThird;
    public final TextView textViewNoData;

    /**
     * Private; the only caller is bind, so every field is non-null. Arguments are positional, and
     * the four RadioButton parameters share one type, so swapping two of them would still compile.
     */
    private FragmentEsportsTabBinding(LinearLayout rootView, AppBarLayout appBarLayout, ImageView imageViewBackground, ImageView imageViewPlay, FrameLayout playerContainer, PlayerView playerView, ProgressBar progressBar, RadioGroup radioGroupFilter, RecyclerView recyclerViewContent, SwipeRefreshLayout swipeRefreshLayout, RadioButton textFilterFirst, RadioButton textFilterFourth, RadioButton textFilterSecond, RadioButton textFilterThird, TextView textViewNoData) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.imageViewBackground = imageViewBackground;
        this.imageViewPlay = imageViewPlay;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.radioGroupFilter = radioGroupFilter;
        this.recyclerViewContent = recyclerViewContent;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textFilterFirst = textFilterFirst;
        this.textFilterFourth = textFilterFourth;
        this.textFilterSecond = textFilterSecond;
        this.textFilterThird = textFilterThird;
        this.textViewNoData = textViewNoData;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEsportsTabBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root takes no layout params from a parent and is
        // not attached.
        return inflate(inflater, null, false);
    }

    public static FragmentEsportsTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_esports_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEsportsTabBinding bind(View rootView) {
        int id;
        // Each step stores the id before searching, so a break leaves id naming the missing view;
        // the first absent view in this order ends the search.
        missingId: {
            id = R.id.appBarLayout;
            // The result type is inferred from the variable, so a view that has this id but
            // another class fails with ClassCastException here rather than yielding null.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.imageViewBackground;
            ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBackground == null) {
                break missingId;
            }
            id = R.id.imageViewPlay;
            ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlay == null) {
                break missingId;
            }
            id = R.id.playerContainer;
            FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.radioGroupFilter;
            RadioGroup radioGroupFilter = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupFilter == null) {
                break missingId;
            }
            id = R.id.recyclerViewContent;
            RecyclerView recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewContent == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            // The four radio_filter_* ids are looked up in field order: first, fourth, second,
            // third. If several are missing, the error names the earliest in that order, so fourth
            // is reported before second.
            id = R.id.radio_filter_first;
            RadioButton textFilterFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFilterFirst == null) {
                break missingId;
            }
            id = R.id.radio_filter_fourth;
            RadioButton textFilterFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFilterFourth == null) {
                break missingId;
            }
            id = R.id.radio_filter_second;
            RadioButton textFilterSecond = ViewBindings.findChildViewById(rootView, id);
            if (textFilterSecond == null) {
                break missingId;
            }
            id = R.id.radio_filter_third;
            RadioButton textFilterThird = ViewBindings.findChildViewById(rootView, id);
            if (textFilterThird == null) {
                break missingId;
            }
            id = R.id.textViewNoData;
            TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoData == null) {
                break missingId;
            }
            return new FragmentEsportsTabBinding((LinearLayout) rootView, appBarLayout, imageViewBackground, imageViewPlay, playerContainer, playerView, progressBar, radioGroupFilter, recyclerViewContent, swipeRefreshLayout, textFilterFirst, textFilterFourth, textFilterSecond, textFilterThird, textViewNoData);
        }
        // For example, a tree lacking only playerView gives a message ending in id/playerView,
        // since the four lookups before it passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
