/*
 * Presents an OverUnderRow as an Epoxy model that inflates the football goals layout and binds
 * through the SportStatisticsAdapter parent and its SportStatisticsHolder. The model is set up
 * with the row and an ID before it goes into an EpoxyController. After that, the hash recorded at
 * add time must still match before and after each bind. Equality and hashing therefore rest on the
 * parent state plus the row read through getItem.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import melnotro.overunder.OverUnderRow;

public class FootballGoalsHolderModel extends SportStatisticsAdapter implements GeneratedModel<SportStatisticsAdapter.SportStatisticsHolder>, FootballGoalsModelBuilder {
    /**
     * Adding goes through the parent first; Epoxy then stores the hash used by the two bind
     * checks.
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
        if (!(obj instanceof FootballGoalsHolderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FootballGoalsHolderModel footballGoalsHolderModel = (FootballGoalsHolderModel) obj;
        footballGoalsHolderModel.getClass();
        // A null row equals only a null row; otherwise OverUnderRow.equals decides.
        return getItem() == null ? footballGoalsHolderModel.getItem() == null : getItem().equals(footballGoalsHolderModel.getItem());
    }

    @Override
    public int hashCode() {
        // The result is the parent hash × 28629151 plus the row hash. A parent hash of 2 and a row
        // hash of 10 give 57258302 + 10 = 57258312.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getItem() != null ? getItem().hashCode() : 0);
    }

    @Override
    public void handlePostBind(SportStatisticsAdapter.SportStatisticsHolder sportStatisticsHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, SportStatisticsAdapter.SportStatisticsHolder sportStatisticsHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "FootballGoalsHolderModel_{item=" + getItem() + "}" + super.toString();
    }

    /**
     * The row is stored by the parent's updateItem, and onMutation is called first so Epoxy can
     * refuse the change once the model is in a controller.
     */
    @Override // melnotro.statistics.FootballGoalsModelBuilder
    public FootballGoalsHolderModel setItem(OverUnderRow overUnderRow) {
        onMutation();
        super.updateItem(overUnderRow);
        return this;
    }

    /**
     * Unlike most of the models shown here, this constructor takes the flag first and the
     * repository second, matching the SportStatisticsAdapter parent.
     */
    public FootballGoalsHolderModel(boolean z, TranslationsRepository translationsRepository) {
        super(z, translationsRepository);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_football_goals;
    }

    @Override
    public SportStatisticsHolder createNewHolder() {
        return new SportStatisticsHolder();
    }

    @Override
    public FootballGoalsHolderModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public FootballGoalsHolderModel setIdText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(SportStatisticsHolder sportStatisticsHolder) {
        super.unbind(sportStatisticsHolder);
    }
}
