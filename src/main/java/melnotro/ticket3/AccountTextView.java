/*
 * A text row for one account section. When built, it sizes itself to full width with a one-dp
 * bottom gap. It shows a trailing arrow only while its section has a URL type, and setConfig
 * stores the section and refreshes the arrow through updateDrawable.
 */
package melnotro.ticket3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.pelvalin.fortuna.ro.R;

import fortuna.core.config.data.AccountSection;

import app.util.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AccountTextView extends TextView {
    public AccountSection accountSection;

    public AccountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // This runs in the constructor, so the row has full width, wrapped height and its bottom
        // margin from the start.
        applyDefaultLayout();
    }

    public final void applyDefaultLayout() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The one-dp gap is converted to pixels for the view's own display.
        params.bottomMargin = DimensionUtils.dpToPx(context, 1);
        setLayoutParams(params);
    }

    public final void updateDrawable() {
        Drawable arrow = null;
        if (accountSection != null && accountSection.getUrlType() != null) {
            arrow = getResources().getDrawable(R.drawable.ic_next_large);
        }
        // Passing null for the other three positions also clears any left, top or bottom compound
        // drawable.
        setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
    }

    /**
     * Setting null stores it and clears any arrow shown before.
     */
    public final void setConfig(AccountSection section) {
        accountSection = section;
        if (section != null) {
            updateDrawable();
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public final AccountSection getConfig() {
        return accountSection;
    }
}
