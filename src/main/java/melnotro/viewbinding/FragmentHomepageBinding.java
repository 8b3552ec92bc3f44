/*
 * Gives typed access to five views of the inflated fragment_homepage tree: two progress bars, a
 * quick-navigation recycler view and two text views. The inflate overloads build the tree and pass
 * its root to bind. bind returns the binding only if every id resolves and otherwise throws,
 * naming the first missing one.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout fragment_homepage, as the view-binding generator writes it (only the views the code uses).
 */
public final class FragmentHomepageBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Looked up by R.id.progress_bar, while progressBarBetting has a separate id. Both are
     * ProgressBars, so swapping them in the constructor call would still compile.
     */
    public final ProgressBar progressBar;
    public final ProgressBar progressBarBetting;
    public final RecyclerView recyclerviewQuickNavigation;
    public final TextView textViewTopLeagues;
    public final TextView textViewTopMatches;

    /**
     * Private; only bind calls it, with every view already checked non-null.
     */
    private FragmentHomepageBinding(LinearLayout rootView, ProgressBar progressBar, ProgressBar progressBarBetting, RecyclerView recyclerviewQuickNavigation, TextView textViewTopLeagues, TextView textViewTopMatches) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressBarBetting = progressBarBetting;
        this.recyclerviewQuickNavigation = recyclerviewQuickNavigation;
        this.textViewTopLeagues = textViewTopLeagues;
        this.textViewTopMatches = textViewTopMatches;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomepageBinding inflate(LayoutInflater inflater) {
        // A null parent and false leave the root unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentHomepageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate never attaches here; addView below does so when asked, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_homepage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomepageBinding bind(View rootView) {
        int id;
        // id is set before every search, so a break leaves it naming the absent view. The order is
        // progress_bar, progressBarBetting, recyclerviewQuickNavigation, textViewTopLeagues,
        // textViewTopMatches.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.progressBarBetting;
            ProgressBar progressBarBetting = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBetting == null) {
                break missingId;
            }
            id = R.id.recyclerviewQuickNavigation;
            RecyclerView recyclerviewQuickNavigation = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewQuickNavigation == null) {
                break missingId;
            }
            id = R.id.textViewTopLeagues;
            TextView textViewTopLeagues = ViewBindings.findChildViewById(rootView, id);
            if (textViewTopLeagues == null) {
                break missingId;
            }
            id = R.id.textViewTopMatches;
            TextView textViewTopMatches = ViewBindings.findChildViewById(rootView, id);
            if (textViewTopMatches == null) {
                break missingId;
            }
            return new FragmentHomepageBinding((LinearLayout) rootView, progressBar, progressBarBetting, recyclerviewQuickNavigation, textViewTopLeagues, textViewTopMatches);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If both text views are missing, the message ends in id/textViewTopLeagues, because that
        // lookup comes first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
