/*
 * Wraps a StreakStandingsRow as an Epoxy list model that inflates the football overview form
 * layout and binds through the StandingsAdapter parent and its StandingsHolder. Callers build it
 * with the translations repository and flag, set the row and an ID through the chained setters,
 * then add it to an EpoxyController. From then on the row must stay fixed. Epoxy compares the hash
 * taken at add time with the hash before and after each bind, so equals and hashCode cover both
 * the parent state and the row.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.competition2.StreakStandingsRow;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class BallSportOverviewFormHolderModel extends StandingsAdapter implements GeneratedModel<StandingsAdapter.StandingsHolder>, BallSportOverviewFormModelBuilder {
    /**
     * The parent adds the model first; Epoxy then records its hash so the bind hooks below can
     * compare against it.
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
        if (!(obj instanceof BallSportOverviewFormHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BallSportOverviewFormHolderModel ballSportOverviewFormHolderModel = (BallSportOverviewFormHolderModel) obj;
        ballSportOverviewFormHolderModel.getClass();
        // A null row matches only a null row; otherwise the row's own equals decides.
        return getItem() == null ? ballSportOverviewFormHolderModel.getItem() == null : getItem().equals(ballSportOverviewFormHolderModel.getItem());
    }

    @Override
    public int hashCode() {
        // The added zeros leave the parent hash times 31 five times plus the row hash. A parent
        // hash of 1 and a row hash of 2 give 28629151 + 2 = 28629153, wrapping on int overflow.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getItem() != null ? getItem().hashCode() : 0);
    }

    @Override
    public void handlePostBind(StandingsAdapter.StandingsHolder standingsHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * This fails if the row or parent state changed after addTo, for example through setItem,
     * because the hash no longer matches.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, StandingsAdapter.StandingsHolder standingsHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "BallSportOverviewFormHolderModel_{item=" + getItem() + "}" + super.toString();
    }

    /**
     * onMutation runs before the row is stored so Epoxy can refuse the change on a model already
     * added. The row goes into the parent through updateItem, and getItem reads it back.
     */
    @Override // melnotro.statistics.BallSportOverviewFormModelBuilder
    public BallSportOverviewFormHolderModel setItem(StreakStandingsRow streakStandingsRow) {
        onMutation();
        super.updateItem(streakStandingsRow);
        return this;
    }

    public BallSportOverviewFormHolderModel(TranslationsRepository translationsRepository, boolean z) {
        super(translationsRepository, z);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_football_overview_form;
    }

    @Override
    public StandingsHolder createNewHolder() {
        return new StandingsHolder();
    }

    @Override
    public BallSportOverviewFormHolderModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public BallSportOverviewFormHolderModel setIdText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(StandingsHolder standingsHolder) {
        super.unbind(standingsHolder);
    }
}
