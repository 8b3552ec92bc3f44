/*
 * Shows a divider row whose background color comes from its Type. The color is read from the
 * holder view's context at bind time. The no-argument constructor uses ITEM, and HEADER gives a
 * separator for header rows.
 */
package cz.pelvalin.fortuna.adapters.ticketdetail;

import cz.pelvalin.fortuna.adapters.holders.KotlinHolder;
import cz.pelvalin.fortuna.ro.R;

import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class TicketDividerHolderModel extends EpoxyModelWithHolder<TicketDividerHolderModel.TicketDividerHolder> {

    public final Type type;

    public TicketDividerHolderModel(Type type) {
        // A null type is rejected here, so bind can call getColorRes without a null check.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    public TicketDividerHolderModel() {
        this(Type.ITEM);
    }

    @Override
    public void bind(TicketDividerHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The enum holds a color resource id, which ContextCompat turns into an actual color using
        // the view's own context.
        holder.getView().setBackgroundColor(
            androidx.core.content.ContextCompat.getColor(
                holder.getView().getContext(),
                this.type.getColorRes()
            )
        );
    }

    public enum Type {
        ITEM(R.color.ticketJalvedorDivider),
        HEADER(R.color.separatorHeaderColor);

        private final int colorRes;

        Type(int colorRes) {
            this.colorRes = colorRes;
        }

        public final int getColorRes() {
            return colorRes;
        }
    }

    public final class TicketDividerHolder extends KotlinHolder {}
}
