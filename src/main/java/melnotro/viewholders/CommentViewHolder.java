/*
 * Shows a comment string in a list row, with an optional info icon at the start of its text view.
 */
package melnotro.viewholders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cz.pelvalin.fortuna.ro.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class CommentViewHolder extends RecyclerView.ViewHolder {

    public final TextView commentView;

    /**
     * The comment_textview lookup is checked here, so a layout without that id throws when the
     * holder is built rather than when it is bound.
     */
    public CommentViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.comment_textview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.comment_textview)");
        this.commentView = (TextView) findViewById;
    }

    public final void setComment(String comment, boolean hasIcon) {
        Drawable drawable;
        TextView textView = this.commentView;
        textView.setText(comment);
        // Only touch the drawable when the icon state actually changes
        if ((textView.getCompoundDrawables()[0] != null) != hasIcon) {
            if (hasIcon) {
                drawable = ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.ic_info);
            } else {
                drawable = null;
            }
            // Setting the left drawable this way also clears any top, right and bottom drawables
            // on the text view.
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }
}
