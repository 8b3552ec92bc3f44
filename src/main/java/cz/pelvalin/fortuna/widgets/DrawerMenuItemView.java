/*
 * Builds a drawer menu row from an inflated layout with an icon, a title and an arrow. It fills
 * these from the menuItemTitle, menuItemStartIcon and menuItemShowArrow attributes, and falls back
 * to the drawerMenuItemStyle theme style.
 */
package cz.pelvalin.fortuna.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cz.pelvalin.fortuna.ro.R;

import melnotro.viewbinding.DrawerMenuItemBinding;

public final class DrawerMenuItemView extends LinearLayout {
	public DrawerMenuItemBinding binding;

	public DrawerMenuItemView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.drawerMenuItemStyle);
	}

	public DrawerMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// The binding must exist before the setters below run, since each setter writes straight
		// into a bound view.
		this.binding = DrawerMenuItemBinding.inflate(LayoutInflater.from(context), this);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawerMenuItemView, R.attr.drawerMenuItemStyle, 0);
		String titleText = typedArray.getString(R.styleable.DrawerMenuItemView_menuItemTitle);
		Drawable startIconDrawable = typedArray.getDrawable(R.styleable.DrawerMenuItemView_menuItemStartIcon);
		setTitle(titleText);
		setStartIcon(startIconDrawable);
		// The default is the arrow's visibility as inflated, so leaving the attribute out keeps
		// the layout's own setting.
		setShowArrow(typedArray.getBoolean(R.styleable.DrawerMenuItemView_menuItemShowArrow, this.getShowArrow()));
		typedArray.recycle();
	}

	public final boolean getShowArrow() {
		return this.binding.imageViewArrow.getVisibility() == View.VISIBLE;
	}

	/**
	 * Hiding uses GONE, so the arrow takes no space in the row.
	 */
	public final void setShowArrow(boolean value) {
		this.binding.imageViewArrow.setVisibility(value ? View.VISIBLE : View.GONE);
	}

	public final Drawable getStartIcon() {
		return this.binding.imageViewIcon.getDrawable();
	}

	public final CharSequence getTitle() {
		return this.binding.textViewTitle.getText();
	}

	public final void setStartIcon(Drawable drawable) {
		this.binding.imageViewIcon.setImageDrawable(drawable);
	}

	public final void setTitle(CharSequence title) {
		this.binding.textViewTitle.setText(title);
	}
}
