/*
 * Row model over PlayerStatsAdapter2 that shows one PlayerPointsItem with the hockey detail
 * scorers layout. The translations repository and the flag go unchanged to the superclass. The
 * item is set with setModel. After addTo the model's hash is recorded, so onMutation and the bind
 * hooks reject any later change. Equality and hashing combine the superclass state with getItem(),
 * and these are what Epoxy compares when it diffs rows.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import melnotro.players.PlayerPointsItem;

public class HockeyScorersDetailModel extends PlayerStatsAdapter2 implements com.airbnb.epoxy.GeneratedModel<PlayerStatsAdapter2.PlayerStatsHolder>, StatsEntryBuilder {
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HockeyScorersDetailModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HockeyScorersDetailModel that = (HockeyScorersDetailModel) obj;
        that.getClass();
        // Both items null counts as equal; a null on only one side does not.
        return getItem() != null ? getItem().equals(that.getItem()) : that.getItem() == null;
    }

    @Override
    public int hashCode() {
        // The zero terms add nothing: with a super hash of 2 and a null item the result is 2 ×
        // 28629151 = 57258302, and overflow wraps silently.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getItem() != null ? getItem().hashCode() : 0);
    }

    @Override
    public void handlePostBind(PlayerStatsHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, PlayerStatsHolder holder, int i) {
        // Catches changes made between addTo and binding; i is the position reported in the error.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "HockeyScorersDetailHolderModel_{item=" + getItem() + "}" + super.toString();
    }

    @Override
    public HockeyScorersDetailModel setModel(PlayerPointsItem playerPointsItem) {
        // Runs before the write, so a model already in a controller throws instead of changing
        // under a bound view.
        onMutation();
        super.setItem(playerPointsItem);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_hockey_detail_scorers;
    }

    public HockeyScorersDetailModel(TranslationsRepository translationsRepository, boolean flag) {
        super(translationsRepository, flag);
    }

    @Override
    public PlayerStatsHolder createNewHolder(android.view.ViewParent parent) {
        return new PlayerStatsHolder();
    }

    @Override
    public HockeyScorersDetailModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HockeyScorersDetailModel setId(CharSequence charSequence) {
        // Epoxy hashes the text into a numeric id; the same string always yields the same id.
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(PlayerStatsHolder playerStatsHolder) {
        super.unbind(playerStatsHolder);
    }
}
