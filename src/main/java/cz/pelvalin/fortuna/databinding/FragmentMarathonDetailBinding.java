/*
 * Binds fragment_marathon_detail, the largest layout here: twenty-nine views below a LinearLayout
 * root, including two ring charts, a NestedScrollView and a row of label and value text views.
 * bind looks up every id in a fixed order and stops at the first miss with a NullPointerException
 * naming it. Only when all twenty-nine are found does it hand them, in that same order, to the
 * private constructor. The resulting object only exposes these references, so any filling of text,
 * images and charts is done by its user.
 */
package cz.pelvalin.fortuna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import cz.pelvalin.fortuna.widgets.statistics.RingChart;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_marathon_detail, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentMarathonDetailBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it for attaching.
     */
    private final LinearLayout rootView;

    public final ImageView imageBackground;
    public final ImageView imageStatus;
    /**
     * Typed only as View, so any view type under this id is accepted.
     */
    public final View layoutPlayer;
    /**
     * RingChart is the app's own widget; both rings are required, so a layout without either one
     * fails in bind.
     */
    public final RingChart ringDay;
    public final RingChart ringPlayer;
    /**
     * The scroll container is exposed as well, so users can control its scrolling directly.
     */
    public final NestedScrollView scrollView;
    /**
     * Most text fields come in Label and Value pairs; each half is a separate required id.
     */
    public final TextView textDateEndLabel;
    public final TextView textDateEndValue;
    public final TextView textDateStartLabel;
    public final TextView textDateStartValue;
    public final TextView textDay;
    public final TextView textJokersLabel;
    public final TextView textJokersValue;
    public final TextView textMarathonInfo;
    public final TextView textMarathonInfoTitle;
    public final TextView textMinPrizeLabel;
    public final TextView textMinPrizeValue;
    public final TextView textPlayer;
    public final TextView textPriceLabel;
    public final TextView textPriceValue;
    public final TextView textPrizeLabel;
    public final TextView textPrizeValue;
    public final TextView textRemainDaysLabel;
    public final TextView textRemainDaysValue;
    public final TextView textRemainPlayerLabel;
    public final TextView textRemainPlayerValue;
    public final TextView textStatus;
    public final TextView textSummary;
    public final TextView textTitle;

    /**
     * The arguments are positional and almost all TextView, so putting two of them in the wrong
     * order would still compile but bind the wrong view; the order must match the call at the end
     * of bind.
     */
    private FragmentMarathonDetailBinding(LinearLayout rootView, ImageView imageBackground, ImageView imageStatus, View layoutPlayer, RingChart ringDay, RingChart ringPlayer, NestedScrollView scrollView, TextView textDateEndLabel, TextView textDateEndValue, TextView textDateStartLabel, TextView textDateStartValue, TextView textDay, TextView textJokersLabel, TextView textJokersValue, TextView textMarathonInfo, TextView textMarathonInfoTitle, TextView textMinPrizeLabel, TextView textMinPrizeValue, TextView textPlayer, TextView textPriceLabel, TextView textPriceValue, TextView textPrizeLabel, TextView textPrizeValue, TextView textRemainDaysLabel, TextView textRemainDaysValue, TextView textRemainPlayerLabel, TextView textRemainPlayerValue, TextView textStatus, TextView textSummary, TextView textTitle) {
        this.rootView = rootView;
        this.imageBackground = imageBackground;
        this.imageStatus = imageStatus;
        this.layoutPlayer = layoutPlayer;
        this.ringDay = ringDay;
        this.ringPlayer = ringPlayer;
        this.scrollView = scrollView;
        this.textDateEndLabel = textDateEndLabel;
        this.textDateEndValue = textDateEndValue;
        this.textDateStartLabel = textDateStartLabel;
        this.textDateStartValue = textDateStartValue;
        this.textDay = textDay;
        this.textJokersLabel = textJokersLabel;
        this.textJokersValue = textJokersValue;
        this.textMarathonInfo = textMarathonInfo;
        this.textMarathonInfoTitle = textMarathonInfoTitle;
        this.textMinPrizeLabel = textMinPrizeLabel;
        this.textMinPrizeValue = textMinPrizeValue;
        this.textPlayer = textPlayer;
        this.textPriceLabel = textPriceLabel;
        this.textPriceValue = textPriceValue;
        this.textPrizeLabel = textPrizeLabel;
        this.textPrizeValue = textPrizeValue;
        this.textRemainDaysLabel = textRemainDaysLabel;
        this.textRemainDaysValue = textRemainDaysValue;
        this.textRemainPlayerLabel = textRemainPlayerLabel;
        this.textRemainPlayerValue = textRemainPlayerValue;
        this.textStatus = textStatus;
        this.textSummary = textSummary;
        this.textTitle = textTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMarathonDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMarathonDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation but is attached only afterwards, so
        // bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_marathon_detail, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMarathonDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imageBackground;
            // Each lookup searches every child's subtree of rootView, but not rootView itself, so
            // these ids must belong to descendants of the root.
            ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageBackground == null) {
                break missingId;
            }
            id = R.id.imageStatus;
            ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageStatus == null) {
                break missingId;
            }
            id = R.id.layoutPlayer;
            View layoutPlayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayer == null) {
                break missingId;
            }
            id = R.id.ringDay;
            // The generic lookup casts on assignment, so a view under ringDay that is not a
            // RingChart throws ClassCastException rather than the missing-view error.
            RingChart ringDay = ViewBindings.findChildViewById(rootView, id);
            if (ringDay == null) {
                break missingId;
            }
            id = R.id.ringPlayer;
            RingChart ringPlayer = ViewBindings.findChildViewById(rootView, id);
            if (ringPlayer == null) {
                break missingId;
            }
            id = R.id.scrollView;
            // Views nested inside this scroll view are still found by the later lookups, because
            // each search descends through every child's subtree.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // Labels and values are checked one by one, so a layout with textDateEndLabel but no
            // textDateEndValue still reaches the throw.
            id = R.id.textDateEndLabel;
            TextView textDateEndLabel = ViewBindings.findChildViewById(rootView, id);
            if (textDateEndLabel == null) {
                break missingId;
            }
            id = R.id.textDateEndValue;
            TextView textDateEndValue = ViewBindings.findChildViewById(rootView, id);
            if (textDateEndValue == null) {
                break missingId;
            }
            id = R.id.textDateStartLabel;
            TextView textDateStartLabel = ViewBindings.findChildViewById(rootView, id);
            if (textDateStartLabel == null) {
                break missingId;
            }
            id = R.id.textDateStartValue;
            TextView textDateStartValue = ViewBindings.findChildViewById(rootView, id);
            if (textDateStartValue == null) {
                break missingId;
            }
            id = R.id.textDay;
            TextView textDay = ViewBindings.findChildViewById(rootView, id);
            if (textDay == null) {
                break missingId;
            }
            id = R.id.textJokersLabel;
            TextView textJokersLabel = ViewBindings.findChildViewById(rootView, id);
            if (textJokersLabel == null) {
                break missingId;
            }
            // For example, if textJokersValue and textTitle are both absent, the failure names
            // textJokersValue, because it comes earlier in this sequence.
            id = R.id.textJokersValue;
            TextView textJokersValue = ViewBindings.findChildViewById(rootView, id);
            if (textJokersValue == null) {
                break missingId;
            }
            id = R.id.textMarathonInfo;
            TextView textMarathonInfo = ViewBindings.findChildViewById(rootView, id);
            if (textMarathonInfo == null) {
                break missingId;
            }
            id = R.id.textMarathonInfoTitle;
            TextView textMarathonInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (textMarathonInfoTitle == null) {
                break missingId;
            }
            id = R.id.textMinPrizeLabel;
            TextView textMinPrizeLabel = ViewBindings.findChildViewById(rootView, id);
            if (textMinPrizeLabel == null) {
                break missingId;
            }
            id = R.id.textMinPrizeValue;
            TextView textMinPrizeValue = ViewBindings.findChildViewById(rootView, id);
            if (textMinPrizeValue == null) {
                break missingId;
            }
            // textPlayer is a separate id from layoutPlayer; both have to be present.
            id = R.id.textPlayer;
            TextView textPlayer = ViewBindings.findChildViewById(rootView, id);
            if (textPlayer == null) {
                break missingId;
            }
            id = R.id.textPriceLabel;
            TextView textPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (textPriceLabel == null) {
                break missingId;
            }
            id = R.id.textPriceValue;
            TextView textPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (textPriceValue == null) {
                break missingId;
            }
            id = R.id.textPrizeLabel;
            TextView textPrizeLabel = ViewBindings.findChildViewById(rootView, id);
            if (textPrizeLabel == null) {
                break missingId;
            }
            id = R.id.textPrizeValue;
            TextView textPrizeValue = ViewBindings.findChildViewById(rootView, id);
            if (textPrizeValue == null) {
                break missingId;
            }
            id = R.id.textRemainDaysLabel;
            TextView textRemainDaysLabel = ViewBindings.findChildViewById(rootView, id);
            if (textRemainDaysLabel == null) {
                break missingId;
            }
            id = R.id.textRemainDaysValue;
            TextView textRemainDaysValue = ViewBindings.findChildViewById(rootView, id);
            if (textRemainDaysValue == null) {
                break missingId;
            }
            id = R.id.textRemainPlayerLabel;
            TextView textRemainPlayerLabel = ViewBindings.findChildViewById(rootView, id);
            if (textRemainPlayerLabel == null) {
                break missingId;
            }
            id = R.id.textRemainPlayerValue;
            TextView textRemainPlayerValue = ViewBindings.findChildViewById(rootView, id);
            if (textRemainPlayerValue == null) {
                break missingId;
            }
            // The status text and the status image found earlier are independent lookups; each one
            // is required.
            id = R.id.textStatus;
            TextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }
            id = R.id.textSummary;
            TextView textSummary = ViewBindings.findChildViewById(rootView, id);
            if (textSummary == null) {
                break missingId;
            }
            // The last check; reaching the return below means all twenty-nine ids were found.
            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout root is not a LinearLayout, even after every
            // child has been found.
            return new FragmentMarathonDetailBinding((LinearLayout) rootView, imageBackground, imageStatus, layoutPlayer, ringDay, ringPlayer, scrollView, textDateEndLabel, textDateEndValue, textDateStartLabel, textDateStartValue, textDay, textJokersLabel, textJokersValue, textMarathonInfo, textMarathonInfoTitle, textMinPrizeLabel, textMinPrizeValue, textPlayer, textPriceLabel, textPriceValue, textPrizeLabel, textPrizeValue, textRemainDaysLabel, textRemainDaysValue, textRemainPlayerLabel, textRemainPlayerValue, textStatus, textSummary, textTitle);
        }
        // getResourceName turns the saved id into "package:id/entry" form, for example
        // "<package>:id/textTitle" when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
