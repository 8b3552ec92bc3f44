/*
 * Sets up a tappable section title row once, at construction. The hidden view is removed, the
 * badge is shown, the title keeps its case, and a tap anywhere on the row runs the given Kotlin
 * callback. bindBadge later updates the badge count and switches the arrow between up and down for
 * the expanded state.
 */
package cz.pelvalin.fortuna.adapters.holders.account;

import android.view.View;

import cz.pelvalin.fortuna.ro.R;

import melnotro.viewbinding.TitleButtonBinding;

public final class TitleButtonHolder extends AccountViewHolder {
    public final TitleButtonBinding binding;

    public TitleButtonHolder(TitleButtonBinding binding, String title, final kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        super(binding.getRoot());
        this.binding = binding;
        // GONE rather than INVISIBLE, so the hidden view takes no space in the row.
        binding.hiddenView.setVisibility(View.GONE);
        binding.badgeView.setVisibility(View.VISIBLE);
        binding.titleView.setAllCaps(false);
        binding.titleView.setText(title);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TitleButtonHolder.invokeOnClick(onClick, view);
            }
        });
    }

    public static final void invokeOnClick(kotlin.jvm.functions.Function0 onClick, View view) {
        onClick.invoke();
    }

    public final void bindBadge(Integer count, boolean expanded) {
        String countText;
        // A null count clears the badge text instead of showing "null".
        if (count == null || (countText = count.toString()) == null) {
            countText = "";
        }

        this.binding.badgeView.setText(countText);
        // Up arrow when expanded, down arrow when collapsed.
        this.binding.arrowView.setImageResource(expanded ? R.drawable.ic_up : R.drawable.ic_down);
    }
}
