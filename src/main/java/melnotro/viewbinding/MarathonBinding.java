/*
 * Binds the marathon layout to an icon, a title and a subtitle, plus two groups, player and day,
 * each a LinearLayout holding a RingChart and a TextView. inflate builds the tree and calls bind,
 * which resolves nine ids in field order and throws naming the first missing one. Only when all
 * nine are found does it build the binding, so no field is null.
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
import cz.pelvalin.fortuna.widgets.statistics.RingChart;

/**
 * View binding of layout marathon, as the view-binding generator writes it (only the views the code uses).
 */
public final class MarathonBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView imageIcon;

    public final TextView textTitle;

    public final TextView textSubtitle;

    /**
     * The player group's container. playerChart and textPlayers are looked up separately from
     * rootView, so bind does not check that they sit inside it.
     */
    public final LinearLayout layoutPlayer;

    public final RingChart playerChart;

    public final TextView textPlayers;

    /**
     * Same arrangement as layoutPlayer for the day group, with dayChart and textDay.
     */
    public final LinearLayout layoutDay;

    public final RingChart dayChart;

    public final TextView textDay;

    private MarathonBinding(LinearLayout rootView, ImageView imageIcon, TextView textTitle, TextView textSubtitle, LinearLayout layoutPlayer, RingChart playerChart, TextView textPlayers, LinearLayout layoutDay, RingChart dayChart, TextView textDay) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.layoutPlayer = layoutPlayer;
        this.playerChart = playerChart;
        this.textPlayers = textPlayers;
        this.layoutDay = layoutDay;
        this.dayChart = dayChart;
        this.textDay = textDay;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MarathonBinding inflate(LayoutInflater inflater) {
        // Null parent and false: the view comes back unattached, without parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    public static MarathonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A detached inflate keeps the returned view the marathon root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.marathon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MarathonBinding bind(View rootView) {
        int id;
        // id is set before each findChildViewById call, so a break leaves it at the failing id.
        // For example, with the player group present but day_chart missing, seven lookups succeed
        // and the message names day_chart.
        missingId: {
            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.text_subtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }
            id = R.id.layout_player;
            LinearLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayer == null) {
                break missingId;
            }
            id = R.id.player_chart;
            // RingChart is a custom widget; a view of another class under player_chart throws
            // ClassCastException here rather than reaching the null check.
            RingChart playerChart = ViewBindings.findChildViewById(rootView, id);
            if (playerChart == null) {
                break missingId;
            }
            id = R.id.text_players;
            TextView textPlayers = ViewBindings.findChildViewById(rootView, id);
            if (textPlayers == null) {
                break missingId;
            }
            id = R.id.layout_day;
            LinearLayout layoutDay = ViewBindings.findChildViewById(rootView, id);
            if (layoutDay == null) {
                break missingId;
            }
            id = R.id.day_chart;
            RingChart dayChart = ViewBindings.findChildViewById(rootView, id);
            if (dayChart == null) {
                break missingId;
            }
            id = R.id.text_day;
            TextView textDay = ViewBindings.findChildViewById(rootView, id);
            if (textDay == null) {
                break missingId;
            }
            // Throws ClassCastException if rootView is not a LinearLayout.
            return new MarathonBinding((LinearLayout) rootView, imageIcon, textTitle, textSubtitle, layoutPlayer, playerChart, textPlayers, layoutDay, dayChart, textDay);
        }
        // Only reached through a break; getResourceName turns id into a readable package:type/name
        // string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
