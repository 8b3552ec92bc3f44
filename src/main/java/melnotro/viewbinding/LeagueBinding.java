/*
 * Binds the league layout to its icon ImageView and league-name TextView. inflate builds the tree
 * and calls bind, which finds both children by id and throws NullPointerException naming whichever
 * is missing first, imageView_icon before text_league.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout league, as the view-binding generator writes it (only the views the code uses).
 */
public final class LeagueBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView imageViewIcon;
    public final TextView textLeague;

    private LeagueBinding(LinearLayout rootView, ImageView imageViewIcon, TextView textLeague) {
        this.rootView = rootView;
        this.imageViewIcon = imageViewIcon;
        this.textLeague = textLeague;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LeagueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LeagueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A detached inflate keeps the returned view the layout root, so bind receives the
        // LinearLayout it casts, whatever attachToParent says.
        View root = inflater.inflate(R.layout.league, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LeagueBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imageView_icon;
            // Returns null both when no child has this id and when rootView is not a ViewGroup,
            // since only its children are searched.
            ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewIcon == null) {
                break missingId;
            }
            id = R.id.text_league;
            TextView textLeague = ViewBindings.findChildViewById(rootView, id);
            if (textLeague == null) {
                break missingId;
            }
            return new LeagueBinding((LinearLayout) rootView, imageViewIcon, textLeague);
        }
        // Only a break reaches here; id is the one whose lookup returned null, and getResourceName
        // gives its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
