/*
 * Shows a section title in a list row, with an optional arrow image that setTitle hides and
 * setTitleWithArrow shows.
 */
package melnotro.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.pelvalin.fortuna.ro.R;

import kotlin.jvm.internal.Intrinsics;

public class TitleViewHolder extends BaseViewHolder {
    public final TextView titleView;
    public final ImageView arrowView;

    public TitleViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.h1_textview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.h1_textview)");
        this.titleView = (TextView) findViewById;
        // The arrow lookup is not checked, so a layout without h1_imageview still works and both
        // setters skip the arrow when it is null; the title view must exist.
        this.arrowView = (ImageView) view.findViewById(R.id.h1_imageview);
    }

    /**
     * Hides the arrow, so a holder reused after setTitleWithArrow does not keep showing it.
     */
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "name");
        this.titleView.setText(title);
        ImageView imageView = this.arrowView;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    public final void setTitleWithArrow(String title, boolean expanded) {
        Intrinsics.checkNotNullParameter(title, "name");
        this.titleView.setText(title);
        ImageView imageView = this.arrowView;
        if (imageView != null) {
            // An expanded title shows ic_down and a collapsed one shows ic_up.
            imageView.setImageResource(expanded ? R.drawable.ic_down : R.drawable.ic_up);
        }
        ImageView imageView2 = this.arrowView;
        if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
        }
    }
}
