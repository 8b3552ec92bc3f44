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
 * View binding for res/layout/stake_split_section.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class StakeSplitSectionBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final TextView titleText;
    public final TextView mainProgressbar;
    public final TextView emptyMessageText;
    public final FrameLayout emptyLayout;
    public final TextView secondGuideline;
    public final TextView secondProgressbar;
    public final TextView thirdProgressbar;

    private StakeSplitSectionBinding(FrameLayout rootView, TextView titleText, TextView mainProgressbar, TextView emptyMessageText, FrameLayout emptyLayout, TextView secondGuideline, TextView secondProgressbar, TextView thirdProgressbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.mainProgressbar = mainProgressbar;
        this.emptyMessageText = emptyMessageText;
        this.emptyLayout = emptyLayout;
        this.secondGuideline = secondGuideline;
        this.secondProgressbar = secondProgressbar;
        this.thirdProgressbar = thirdProgressbar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static StakeSplitSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StakeSplitSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.stake_split_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StakeSplitSectionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.main_progressbar;
            TextView mainProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (mainProgressbar == null) {
                break missingId;
            }
            id = R.id.empty_message_text;
            TextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessageText == null) {
                break missingId;
            }
            id = R.id.empty_layout;
            FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.second_guideline;
            TextView secondGuideline = ViewBindings.findChildViewById(rootView, id);
            if (secondGuideline == null) {
                break missingId;
            }
            id = R.id.second_progressbar;
            TextView secondProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (secondProgressbar == null) {
                break missingId;
            }
            id = R.id.third_progressbar;
            TextView thirdProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (thirdProgressbar == null) {
                break missingId;
            }
            return new StakeSplitSectionBinding((FrameLayout) rootView, titleText, mainProgressbar, emptyMessageText, emptyLayout, secondGuideline, secondProgressbar, thirdProgressbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
