/*
 * Shows a ScorerRow through an Epoxy model that inflates the football scorers layout and binds
 * through the PlayerStatsAdapter parent and its PlayerHolder. The row is stored as the parent's
 * player: setItem writes it through setPlayer, and equals, hashCode and toString read it back with
 * getPlayer. Once the model has been added to an EpoxyController, the player must stay fixed,
 * because Epoxy checks the hash recorded at add time before and after binding.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import melnotro.scorers.ScorerRow;

public class FootballScorersHolderModel extends PlayerStatsAdapter implements GeneratedModel<PlayerStatsAdapter.PlayerHolder>, FootballScorersModelBuilder {
    /**
     * Epoxy records the hash only after the parent has added the model; the bind checks compare
     * against this record.
     */
    @Override
    public void addTo(EpoxyController c) {
        super.addTo(c);
        addWithDebugValidation(c);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FootballScorersHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FootballScorersHolderModel footballScorersHolderModel = (FootballScorersHolderModel) obj;
        footballScorersHolderModel.getClass();
        // A null player matches only a null player; otherwise the player's equals decides.
        return getPlayer() == null ? footballScorersHolderModel.getPlayer() == null : getPlayer().equals(footballScorersHolderModel.getPlayer());
    }

    @Override
    public int hashCode() {
        // The parent hash is multiplied by 28629151 and the player hash is added. A parent hash of
        // 1 and a player hash of 4 give 28629155.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getPlayer() != null ? getPlayer().hashCode() : 0);
    }

    @Override
    public void handlePostBind(PlayerStatsAdapter.PlayerHolder playerHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, PlayerStatsAdapter.PlayerHolder playerHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        // Although the label says item, the value shown is the player from getPlayer.
        return "FootballScorersHolderModel_{item=" + getPlayer() + "}" + super.toString();
    }

    /**
     * The mutation check precedes setPlayer, so a change to a model already in a controller is
     * caught before the player is replaced.
     */
    @Override // melnotro.statistics.FootballScorersModelBuilder
    public FootballScorersHolderModel setItem(ScorerRow scorerRow) {
        onMutation();
        super.setPlayer(scorerRow);
        return this;
    }

    public FootballScorersHolderModel(TranslationsRepository translationsRepository, boolean z) {
        super(translationsRepository, z);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_football_scorers;
    }

    @Override
    public PlayerHolder createNewHolder() {
        return new PlayerHolder();
    }

    @Override
    public FootballScorersHolderModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public FootballScorersHolderModel setIdText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(PlayerHolder playerHolder) {
        super.unbind(playerHolder);
    }
}
