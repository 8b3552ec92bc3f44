/*
 * Header row holder that shows an event name as its title and a competition-order line under it,
 * both from an inflated CompetitionOrderBinding.
 */
package melnotro.esports;

import kotlin.jvm.internal.Intrinsics;
import melnotro.viewbinding.CompetitionOrderBinding;
import melnotro.viewholders.TitleViewHolder;

public final class CompetitionOrderViewHolder extends TitleViewHolder {
    public final CompetitionOrderBinding binding;

    public CompetitionOrderViewHolder(CompetitionOrderBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * The title goes through TitleViewHolder.setTitle, while eventOrder is shown as given, so
     * callers format it first.
     */
    public final void bind(String name, String eventOrder) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(eventOrder, "eventOrder");
        super.setTitle(name);
        binding.orderText.setText(eventOrder);
    }
}
