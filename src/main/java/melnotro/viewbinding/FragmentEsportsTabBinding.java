package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_esports_tab, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentEsportsTabBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final AppBarLayout appBarLayout;
    public final ImageView imageViewBackground;
    public final ImageView imageViewPlay;
    public final PlayerView playerView;
    public final RadioGroup radioGroupFilter;
    public final RecyclerView recyclerViewContent;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentEsportsTabBinding(LinearLayout rootView, AppBarLayout appBarLayout, ImageView imageViewBackground, ImageView imageViewPlay, PlayerView playerView, RadioGroup radioGroupFilter, RecyclerView recyclerViewContent, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.imageViewBackground = imageViewBackground;
        this.imageViewPlay = imageViewPlay;
        this.playerView = playerView;
        this.radioGroupFilter = radioGroupFilter;
        this.recyclerViewContent = recyclerViewContent;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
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
            id = R.id.appBarLayout;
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
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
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
            return new FragmentEsportsTabBinding((LinearLayout) rootView, appBarLayout, imageViewBackground, imageViewPlay, playerView, radioGroupFilter, recyclerViewContent, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
