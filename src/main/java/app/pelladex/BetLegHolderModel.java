/*
 * Epoxy list model for one bet leg, adding the generated-model hooks on top of PellaDexLegAdapter,
 * which holds the sub-market info, translations and bullet flag. An EpoxyController adds the model
 * through addTo, which also registers it for debug validation. The pre-bind and post-bind hooks
 * then check that the model's state has not changed since it was added, and has not changed during
 * the bind itself. Both id and setText2 set the Epoxy id and return this for chaining. Equality
 * and hashing defer to the superclass, because the class adds no fields.
 */
package app.pelladex;

import com.airbnb.epoxy.EpoxyController;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import melnotro.sportcast.SportcastPellaDexSubMarketInfo;

public class BetLegHolderModel extends PellaDexLegAdapter implements GeneratedModel<PellaDexLegAdapter.LegHolder>, BetInfoTextBuilder {
    @Override
    public void unbind(PellaDexLegAdapter.LegHolder legHolder) {
        super.unbind(legHolder);
    }

    public BetLegHolderModel(SportcastPellaDexSubMarketInfo sportcastPellaDexSubMarketInfo, TranslationsRepository translationsRepository, boolean showBullet) {
        super(sportcastPellaDexSubMarketInfo, translationsRepository, showBullet);
    }

    @Override
    public void addTo(EpoxyController modelBuilder) {
        super.addTo(modelBuilder);
        // Records the model's state at add time so the later validateStateHasNotChangedSinceAdded
        // calls have something to compare against.
        addWithDebugValidation(modelBuilder);
    }

    @Override
    public PellaDexLegAdapter.LegHolder createNewHolder(android.view.ViewParent parent) {
        return new PellaDexLegAdapter.LegHolder();
    }

    @Override
    public BetLegHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_pelladex_history_item;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BetLegHolderModel)) {
            return false;
        }
        // With no fields of its own, equality depends only on the superclass comparison once the
        // type check passes.
        if (!super.equals(o)) {
            return false;
        }
        ((BetLegHolderModel) o).getClass();
        return true;
    }

    @Override
    public int hashCode() {
        // The zero terms add nothing, so the result is super.hashCode() multiplied by 31 four
        // times, wrapping on int overflow.
        return (((((super.hashCode() * 31) + 0) * 31) + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, PellaDexLegAdapter.LegHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(PellaDexLegAdapter.LegHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public BetLegHolderModel setText2(CharSequence charSequence) {
        // The character sequence becomes the Epoxy model id; it is not written into any view here.
        super.id(charSequence);
        return this;
    }

    @Override
    public String toString() {
        return "TicketInfoPellaDexLegHolderModel_{}" + super.toString();
    }
}
