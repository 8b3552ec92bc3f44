/*
 * Row model over PlayerStatsAdapter3 that shows one player stats entry with the hockey scorers
 * layout. The translations repository and the flag go unchanged to the superclass. setItem stores
 * the entry through setPlayer and returns this, so calls chain. Once addTo has run, the recorded
 * hash guards the model: onMutation refuses setters, and the bind hooks throw if the hash has
 * moved. equals and hashCode read getPlayer() beside the superclass state, so any new displayed
 * field has to join both.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import melnotro.players.PlayerStatsItem;

public class HockeyScorersHolderModel extends PlayerStatsAdapter3 implements com.airbnb.epoxy.GeneratedModel<PlayerStatsAdapter3.PlayerStatsHolder>, HockeyScorersBuilder {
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
        if (!(obj instanceof HockeyScorersHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HockeyScorersHolderModel that = (HockeyScorersHolderModel) obj;
        that.getClass();
        // A null player equals only another null player; otherwise the player's own equals
        // decides.
        return getPlayer() != null ? getPlayer().equals(that.getPlayer()) : that.getPlayer() == null;
    }

    @Override
    public int hashCode() {
        // The zero terms contribute nothing; with a super hash of 0 and a player hash of 7 the
        // result is 7, since 0 × 31^5 is 0.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getPlayer() != null ? getPlayer().hashCode() : 0);
    }

    @Override
    public void handlePostBind(PlayerStatsHolder holder, int i) {
        // Detects a change made while binding by comparing the current hash with the one recorded
        // at addTo.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, PlayerStatsHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "HockeyScorersHolderModel_{item=" + getPlayer() + "}" + super.toString();
    }

    @Override
    public HockeyScorersHolderModel setItem(PlayerStatsItem playerStatsItem) {
        // Called first so that changing a model that is already added throws before the player is
        // replaced.
        onMutation();
        super.setPlayer(playerStatsItem);
        return this;
    }

    public HockeyScorersHolderModel(TranslationsRepository translationsRepository, boolean flag) {
        super(translationsRepository, flag);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_hockey_scorers;
    }

    @Override
    public PlayerStatsHolder createNewHolder(android.view.ViewParent parent) {
        return new PlayerStatsHolder();
    }

    @Override
    public HockeyScorersHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HockeyScorersHolderModel setId(CharSequence charSequence) {
        // Epoxy hashes this text into the long id, so ids stay stable for equal strings.
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(PlayerStatsHolder playerStatsHolder) {
        super.unbind(playerStatsHolder);
    }
}
