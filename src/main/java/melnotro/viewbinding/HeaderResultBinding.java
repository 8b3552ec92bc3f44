/*
 * Binds the header_result layout: an arrow image and a sport icon image, a nested header frame,
 * and seven text views for title, order, column headers, name, winning and result. bind checks the
 * ten ids one after another in field order and gives up at the first that is not found, so a
 * binding is only built with every reference non-null. inflate wraps this with layout inflation.
 * Its ids and fields match ItemResultBinding, which binds item_result the same way.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding for res/layout/header_result.xml: the views its callers use, looked up by id as AGP's generated
 * bindings do.
 */
public final class HeaderResultBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind requires the view passed in to be a FrameLayout.
     */
    private final FrameLayout rootView;
    public final ImageView arrow;
    public final TextView title;
    public final TextView competitionOrder;
    public final TextView tipsHeader;
    public final TextView resultHeader;
    /**
     * Looked up by the header_layout id beneath the root, separately from rootView.
     */
    public final FrameLayout headerLayout;
    public final ImageView sportIconView;
    public final TextView name;
    public final TextView winning;
    public final TextView result;

    private HeaderResultBinding(FrameLayout rootView, ImageView arrow, TextView title, TextView competitionOrder, TextView tipsHeader, TextView resultHeader, FrameLayout headerLayout, ImageView sportIconView, TextView name, TextView winning, TextView result) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.title = title;
        this.competitionOrder = competitionOrder;
        this.tipsHeader = tipsHeader;
        this.resultHeader = resultHeader;
        this.headerLayout = headerLayout;
        this.sportIconView = sportIconView;
        this.name = name;
        this.winning = winning;
        this.result = result;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HeaderResultBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the result is a detached tree whose root layout parameters
        // are not resolved against a container.
        return inflate(inflater, null, false);
    }

    public static HeaderResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled with addView after inflation, so the method still returns this
        // layout's binding rather than the parent. A null parent with attachToParent true throws
        // at addView.
        View root = inflater.inflate(R.layout.header_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderResultBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.arrow;
            // Lookups run in field order; the first null jumps out of the labeled block with id
            // still set to the id that failed, and all later lookups are skipped.
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.competition_order;
            TextView competitionOrder = ViewBindings.findChildViewById(rootView, id);
            if (competitionOrder == null) {
                break missingId;
            }
            id = R.id.tips_header;
            TextView tipsHeader = ViewBindings.findChildViewById(rootView, id);
            if (tipsHeader == null) {
                break missingId;
            }
            id = R.id.result_header;
            TextView resultHeader = ViewBindings.findChildViewById(rootView, id);
            if (resultHeader == null) {
                break missingId;
            }
            id = R.id.header_layout;
            FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.sport_icon_view;
            ImageView sportIconView = ViewBindings.findChildViewById(rootView, id);
            if (sportIconView == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.winning;
            TextView winning = ViewBindings.findChildViewById(rootView, id);
            if (winning == null) {
                break missingId;
            }
            id = R.id.result;
            TextView result = ViewBindings.findChildViewById(rootView, id);
            if (result == null) {
                break missingId;
            }
            // Every reference is non-null here. The root cast comes last, so a root that is not a
            // FrameLayout fails only once all ten children are found.
            return new HeaderResultBinding((FrameLayout) rootView, arrow, title, competitionOrder, tipsHeader, resultHeader, headerLayout, sportIconView, name, winning, result);
        }
        // Builds the message from the resource name of the failed id; for example, with arrow and
        // title present but competition_order absent, it names competition_order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
