package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/fragment_esports.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class FragmentEsportsBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView viewPagerContent;
    public final Toolbar bindingRecyclerViewNoData;
    public final TextView textViewIvgAlert;
    public final LinearLayout tabLayoutFilter;
    public final TextView progressBarEsportsLoading;

    private FragmentEsportsBinding(FrameLayout rootView, TextView viewPagerContent, Toolbar bindingRecyclerViewNoData, TextView textViewIvgAlert, LinearLayout tabLayoutFilter, TextView progressBarEsportsLoading) {
        this.rootView = rootView;
        this.viewPagerContent = viewPagerContent;
        this.bindingRecyclerViewNoData = bindingRecyclerViewNoData;
        this.textViewIvgAlert = textViewIvgAlert;
        this.tabLayoutFilter = tabLayoutFilter;
        this.progressBarEsportsLoading = progressBarEsportsLoading;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentEsportsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEsportsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_esports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEsportsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.view_pager_content;
            TextView viewPagerContent = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerContent == null) {
                break missingId;
            }
            id = R.id.binding_recycler_view_no_data;
            Toolbar bindingRecyclerViewNoData = ViewBindings.findChildViewById(rootView, id);
            if (bindingRecyclerViewNoData == null) {
                break missingId;
            }
            id = R.id.text_view_ivg_alert;
            TextView textViewIvgAlert = ViewBindings.findChildViewById(rootView, id);
            if (textViewIvgAlert == null) {
                break missingId;
            }
            id = R.id.tab_layout_filter;
            LinearLayout tabLayoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutFilter == null) {
                break missingId;
            }
            id = R.id.progress_bar_esports_loading;
            TextView progressBarEsportsLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarEsportsLoading == null) {
                break missingId;
            }
            return new FragmentEsportsBinding((FrameLayout) rootView, viewPagerContent, bindingRecyclerViewNoData, textViewIvgAlert, tabLayoutFilter, progressBarEsportsLoading);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
