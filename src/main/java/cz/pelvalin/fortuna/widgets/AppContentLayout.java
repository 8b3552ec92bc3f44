package cz.pelvalin.fortuna.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;

/**
 * Always fits system windows and always uses the bottom-inset listener. The two setters below
 * ignore their arguments, so callers cannot undo this.
 */
public final class AppContentLayout extends LinearLayout {
	public AppContentLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AppContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setFitsSystemWindows(true);
		super.setOnApplyWindowInsetsListener(new OnApplyWindowInsetsListener() {
			public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
				return applyBottomInsets(v, insets);
			}
		});
	}

	// Passes the insets without the top inset to the view and returns the original insets
	public static final WindowInsets applyBottomInsets(View v, WindowInsets insets) {
		int bottomInset = insets.getSystemWindowInsetBottom();
		// Left, right and bottom insets are kept and the top one is set to 0, so this layout is
		// never padded at its top edge.
		v.onApplyWindowInsets(insets.replaceSystemWindowInsets(
			insets.getSystemWindowInsetLeft(),
			0,
			insets.getSystemWindowInsetRight(),
			bottomInset
		));
		// The unchanged insets are returned, so nothing is consumed here.
		return insets;
	}

	@Override
	public void setOnApplyWindowInsetsListener(OnApplyWindowInsetsListener listener)
	{
		// No-op, the insets listener set in the constructor cannot be replaced
	}

	@Override
	public void setFitsSystemWindows(boolean fitSystemWindows)
	{
		super.setFitsSystemWindows(true);
	}
}
