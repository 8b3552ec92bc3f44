package melnotro.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f;

import melnotro.f4.d1;
import melnotro.mz.Intrinsics;

public final class SlideOutItemAnimator extends f {
    public SlideOutItemAnimator() {
        R(true);
        v(100L);
    }

    @Override // androidx.recyclerview.widget.f
    public boolean A(RecyclerView.d0 holder) {
        Intrinsics.l(holder, "holder");
        // Removal and addition pass the same 100 and minus-width arguments.
        d1.e(holder.itemView).f(100L).m(-holder.itemView.getWidth()).l();
        return true;
    }

    @Override // androidx.recyclerview.widget.f
    public boolean x(RecyclerView.d0 holder) {
        Intrinsics.l(holder, "holder");
        View view = holder.itemView;
        // Added items are first shifted one full width to the right before their animation starts.
        view.setTranslationX(view.getWidth());
        d1.e(holder.itemView).f(100L).m(-holder.itemView.getWidth()).l();
        return true;
    }
}
