/*
 * A ConstraintLayout that shows a label and a value through a view binding. The constructor
 * inflates the binding and then styles it from the SummaryView XML attributes. Later, the setters
 * and color methods change the same two TextViews and the root background.
 */
package cz.pelvalin.fortuna.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cz.pelvalin.fortuna.ro.R;

import melnotro.viewbinding.SummaryViewBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SummaryView extends ConstraintLayout {
    public final SummaryViewBinding binding;

    public SummaryView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SummaryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot true places the inflated views inside this layout. binding has to be
        // assigned before applyAttributes, because that method writes through it.
        SummaryViewBinding inflated = SummaryViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflated;
        applyAttributes(attributeSet);
    }

    public SummaryView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void applyAttributes(AttributeSet attributeSet) {
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.SummaryView);
        Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr\u2026 R.styleable.SummaryView)");
        String label = attributes.getString(1);
        // Index 0 supplies the background color and defaults to R.color.zxing_transparent. Index 2
        // supplies the label color and index 3 the value color, and both default to
        // R.color.ftn_black. Each resource id is resolved to a color int before applyColors.
        applyColors(ContextCompat.getColor(getContext(), attributes.getResourceId(0, R.color.zxing_transparent)), ContextCompat.getColor(getContext(), attributes.getResourceId(2, R.color.ftn_black)), ContextCompat.getColor(getContext(), attributes.getResourceId(3, R.color.ftn_black)));
        // Index 1 is read as text. When the attribute is absent it is null, and the label shows
        // empty.
        this.binding.label.setText(label);
        // Recycled after the last read, because a TypedArray must not be read once returned to the
        // pool.
        attributes.recycle();
    }

    public final void applyColors(int backgroundColor, int labelColor, int valueColor) {
        this.binding.getRoot().setBackgroundColor(backgroundColor);
        this.binding.label.setTextColor(labelColor);
        this.binding.value.setTextColor(valueColor);
    }

    public final void applyTwoColors(int backgroundColor, int textColor) {
        // The label and value get the same text color, and the background is set separately.
        applyColors(backgroundColor, textColor, textColor);
    }

    public final String getLabel() {
        // toString drops any spans on the label text.
        return this.binding.label.getText().toString();
    }

    public final String getValue() {
        return this.binding.value.getText().toString();
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "v");
        this.binding.label.setText(label);
    }

    public final void setValue(CharSequence value) {
        Intrinsics.checkNotNullParameter(value, "v");
        // Takes a CharSequence, unlike setLabel, so styled spans passed here reach the value view.
        this.binding.value.setText(value);
    }
}
