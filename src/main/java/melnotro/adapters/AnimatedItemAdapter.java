/*
 * Binds Marathon2 items into MarathonViewHolder rows. Each item has an animation flag, and that
 * flag is cleared once it has been used in either of two places: the row at animatedPosition in
 * onBindViewHolder, or bindAnimation. onBindViewHolder always runs the base class binding first
 * and then adds the title and state. Holders are built from an inflated MarathonBinding plus the
 * shared translations repository.
 */
package melnotro.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import melnotro.recycler.ClickableAdapter;
import app.ui.homepage.MarathonViewHolder;
import app.home.model2.Marathon2;
import kotlin.jvm.internal.Intrinsics;
import melnotro.viewbinding.MarathonBinding;

import java.util.List;

/**
 * Adapter with item animation. Animation is launched only once, for the item at animatedPosition.
 */
public final class AnimatedItemAdapter extends ClickableAdapter<Marathon2, MarathonViewHolder> {

    /**
     * Row whose binding gets the item's animation flag as the first bindTitleAndState flag. It
     * starts at 0 until setAnimatedPosition is called. Every other row gets the flag in the third
     * argument, and its flag stays set.
     */
    public int animatedPosition;

    public final TranslationsRepository translations;

    public AnimatedItemAdapter(TranslationsRepository translationsRepository) {
        Intrinsics.checkNotNullParameter(translationsRepository, "translations");
        translations = translationsRepository;
    }

    public final void setAnimatedPosition(int position) {
        animatedPosition = position;
    }

    /**
     * Calls bindMarathon only while the item's flag is set, then clears it, so a second call for
     * the same position does nothing. The position must be inside the item list, or list.get
     * throws.
     */
    public final void bindAnimation(MarathonViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<Marathon2> list = getItems();
        if (list != null) {
            Marathon2 event = list.get(position);
            if (event != null) {
                if (event.isEnabledAnimation()) {
                    holder.bindMarathon(event);
                    event.setEnabledAnimation(false);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(MarathonViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onBindViewHolder(viewHolder, position);
        List<Marathon2> list = getItems();
        if (list != null) {
            Marathon2 event = list.get(position);
            if (event != null) {
                // Example: animatedPosition is 2 and the item at 2 has its flag set. It binds as
                // (event, true, false) and the flag is cleared, so a later rebind of row 2 passes
                // false. An item at row 0 with its flag set binds as (event, false, true) and
                // keeps its flag.
                if (position == animatedPosition) {
                    viewHolder.bindTitleAndState(event, event.isEnabledAnimation(), false);
                    event.setEnabledAnimation(false);
                } else {
                    viewHolder.bindTitleAndState(event, false, event.isEnabledAnimation());
                }
            }
        }
    }

    @Override
    public MarathonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        MarathonBinding binding = MarathonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new MarathonViewHolder(
            binding,
            translations
        );
    }
}
