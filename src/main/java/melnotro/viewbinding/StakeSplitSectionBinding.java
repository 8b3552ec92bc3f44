/*
 * Binds the stake_split_section layout, whose root is a ConstraintLayout rather than a
 * LinearLayout, so getRoot and the cast in bind use that type. Eleven child views are required:
 * two Guidelines, three ProgressBars, three LinearLayouts, a FrameLayout and two TextViews. bind
 * looks them up one by one and stops at the first null, so an instance is only created when every
 * field is non-null. Both inflate overloads create the tree and then defer to bind.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout stake_split_section, as the view-binding generator writes it (only the views the code uses).
 */
public final class StakeSplitSectionBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FrameLayout emptyLayout;
    public final TextView emptyMessageText;
    /**
     * errorMapper and secondGuideline are Guideline instances, which ConstraintLayout uses for
     * positioning and which are not drawn. They are exposed like the other views.
     */
    public final Guideline errorMapper;
    public final ProgressBar mainProgressbar;
    public final LinearLayout otpGetUrlUseCase;
    public final LinearLayout resultMapper;
    public final Guideline secondGuideline;
    public final ProgressBar secondProgressbar;
    public final LinearLayout shareToEvlaFenUseCase;
    public final ProgressBar thirdProgressbar;
    public final TextView titleText;

    /**
     * Parameter order matches both the field order and the order of lookups in bind. Because
     * several parameters share a type, swapping two arguments of the same type would still
     * compile.
     */
    private StakeSplitSectionBinding(ConstraintLayout rootView, FrameLayout emptyLayout, TextView emptyMessageText, Guideline errorMapper, ProgressBar mainProgressbar, LinearLayout otpGetUrlUseCase, LinearLayout resultMapper, Guideline secondGuideline, ProgressBar secondProgressbar, LinearLayout shareToEvlaFenUseCase, ProgressBar thirdProgressbar, TextView titleText) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.emptyMessageText = emptyMessageText;
        this.errorMapper = errorMapper;
        this.mainProgressbar = mainProgressbar;
        this.otpGetUrlUseCase = otpGetUrlUseCase;
        this.resultMapper = resultMapper;
        this.secondGuideline = secondGuideline;
        this.secondProgressbar = secondProgressbar;
        this.shareToEvlaFenUseCase = shareToEvlaFenUseCase;
        this.thirdProgressbar = thirdProgressbar;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root. The covariant return type lets callers use it without
        // casting from View.
        return rootView;
    }

    public static StakeSplitSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used here only for layout params. The ConstraintLayout root is added to the
     * parent afterwards, and only when attachToParent is true.
     */
    public static StakeSplitSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.stake_split_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow field order, eleven in all, and each reassigns id first. Example: if
     * mainProgressbar is missing, the first three lookups succeed, id becomes
     * R.id.mainProgressbar, the break skips the remaining seven, and the thrown message ends with
     * that ID's resource name.
     */
    public static StakeSplitSectionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.emptyLayout;
            FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.emptyMessageText;
            TextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessageText == null) {
                break missingId;
            }
            id = R.id.errorMapper;
            Guideline errorMapper = ViewBindings.findChildViewById(rootView, id);
            if (errorMapper == null) {
                break missingId;
            }
            id = R.id.mainProgressbar;
            ProgressBar mainProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (mainProgressbar == null) {
                break missingId;
            }
            // otpGetUrlUseCase, resultMapper and shareToEvlaFenUseCase are all read as
            // LinearLayout. A view with one of these IDs but of another type fails at the
            // assignment with ClassCastException, not through the missing-view path.
            id = R.id.otpGetUrlUseCase;
            LinearLayout otpGetUrlUseCase = ViewBindings.findChildViewById(rootView, id);
            if (otpGetUrlUseCase == null) {
                break missingId;
            }
            id = R.id.resultMapper;
            LinearLayout resultMapper = ViewBindings.findChildViewById(rootView, id);
            if (resultMapper == null) {
                break missingId;
            }
            id = R.id.secondGuideline;
            Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
            if (secondGuideline == null) {
                break missingId;
            }
            id = R.id.secondProgressbar;
            ProgressBar secondProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (secondProgressbar == null) {
                break missingId;
            }
            id = R.id.shareToEvlaFenUseCase;
            LinearLayout shareToEvlaFenUseCase = ViewBindings.findChildViewById(rootView, id);
            if (shareToEvlaFenUseCase == null) {
                break missingId;
            }
            id = R.id.thirdProgressbar;
            ProgressBar thirdProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (thirdProgressbar == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The cast to ConstraintLayout means a tree whose root is another type throws
            // ClassCastException, even after all eleven children were found.
            return new StakeSplitSectionBinding((ConstraintLayout) rootView, emptyLayout, emptyMessageText, errorMapper, mainProgressbar, otpGetUrlUseCase, resultMapper, secondGuideline, secondProgressbar, shareToEvlaFenUseCase, thirdProgressbar, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries the missing ID's full resource name, so the failing
        // child can be read from the message without mapping the number back.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
