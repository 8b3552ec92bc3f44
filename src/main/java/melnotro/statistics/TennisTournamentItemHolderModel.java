/*
 * Epoxy model for a tennis tournament entry, built on TournamentPlayerItem and configured with a
 * gender at construction. setTournament stores the TournamentRow in the inherited item field.
 * addTo then records the model's hashCode, and the pre- and post-bind hooks check that the row has
 * not changed since. Equality, hashing and toString each add only that row to what the parent
 * provides.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.tournament.TournamentRow;

public class TennisTournamentItemHolderModel extends TournamentPlayerItem implements com.airbnb.epoxy.GeneratedModel<TournamentPlayerItem.TournamentPlayerHolder>, TennisTournamentItemBuilder {

    public TennisTournamentItemHolderModel(TranslationsRepository translationsRepository, Gender gender) {
        // The gender is fixed for the model and handed to the parent. It is not part of this
        // class's equality.
        super(translationsRepository, gender);
    }

    @Override
    public TennisTournamentItemHolderModel setTournament(TournamentRow tournamentRow) {
        // Called before item is assigned, so an already added model throws and keeps its old
        // item.
        onMutation();
        // A direct field write; the parent has no setter for it here.
        this.item = tournamentRow;
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_matches_stats_tennis_tournament_item;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Stores the hashCode, including the tournament row, right after the parent's add.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(TournamentPlayerItem.TournamentPlayerHolder tournamentPlayerHolder, int position) {
        // Throws if setTournament was called during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, TournamentPlayerItem.TournamentPlayerHolder tournamentPlayerHolder, int position) {
        // Throws if setTournament was called after adding but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TournamentPlayerItem.TournamentPlayerHolder createNewHolder() {
        return new TournamentPlayerItem.TournamentPlayerHolder();
    }

    @Override
    public TennisTournamentItemHolderModel setKey(CharSequence charSequence) {
        // The key is hashed into Epoxy's long id. Entries that share a key are diffed as one item.
        super.id(charSequence);
        return this;
    }

    @Override
    public TennisTournamentItemHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(TournamentPlayerItem.TournamentPlayerHolder tournamentPlayerHolder) {
        super.unbind(tournamentPlayerHolder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TennisTournamentItemHolderModel)) {
            return false;
        }
        // Parent state is compared first; item is checked only when super.equals agrees.
        if (!super.equals(obj)) {
            return false;
        }
        TennisTournamentItemHolderModel another = (TennisTournamentItemHolderModel) obj;
        another.getClass();
        // A null row equals only a null row. Otherwise TournamentRow.equals decides.
        if (this.item != null) {
            if (!this.item.equals(another.item)) {
                return false;
            }
        } else if (another.item != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only item adds to the base hash. With super.hashCode() 1 and a null item the result is
        // 28629151.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.item != null ? this.item.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TennisTournamentItemHolderModel_{item=" + this.item + "}" + super.toString();
    }
}
