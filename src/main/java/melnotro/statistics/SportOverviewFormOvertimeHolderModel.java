/*
 * Epoxy model for a form-and-overtime row, built on StatisticsRankAdapter with an abbreviation
 * flag. setItem hands the StreakStandingsRow to the parent's updateItem, and getItem reads it back
 * for comparison. addTo records the model's hashCode, and the two bind hooks check it so that
 * changes after adding are reported.
 */
package melnotro.statistics;

import com.airbnb.epoxy.EpoxyController;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import app.competition2.StreakStandingsRow;

public class SportOverviewFormOvertimeHolderModel extends StatisticsRankAdapter implements com.airbnb.epoxy.GeneratedModel<StatisticsRankAdapter.StatisticsRankHolder>, SportOverviewFormOvertimeBuilder {

    public SportOverviewFormOvertimeHolderModel(TranslationsRepository translationsRepository, boolean isAbbreviation) {
        // The abbreviation flag is handled entirely by the parent.
        super(translationsRepository, isAbbreviation);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.adapter_stats_hockey_overview_form_overtime;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Records the hashCode after adding. The bind hooks compare against it, so it must capture
        // the final row.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(StatisticsRankAdapter.StatisticsRankHolder statisticsRankHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, StatisticsRankAdapter.StatisticsRankHolder statisticsRankHolder, int position) {
        // Throws if the row was set after adding but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public StatisticsRankAdapter.StatisticsRankHolder createNewHolder() {
        return new StatisticsRankAdapter.StatisticsRankHolder();
    }

    @Override
    public SportOverviewFormOvertimeHolderModel setKey(CharSequence charSequence) {
        // Epoxy converts the key to its long id by hashing the text.
        super.id(charSequence);
        return this;
    }

    @Override
    public SportOverviewFormOvertimeHolderModel setItem(StreakStandingsRow statistic) {
        // Must stay ahead of updateItem. If the order were reversed, a locked model would change
        // its row before the exception.
        onMutation();
        super.updateItem(statistic);
        return this;
    }

    @Override
    public SportOverviewFormOvertimeHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(StatisticsRankAdapter.StatisticsRankHolder statisticsRankHolder) {
        super.unbind(statisticsRankHolder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SportOverviewFormOvertimeHolderModel)) {
            return false;
        }
        // Returns early when the parent's state differs. After that, the row decides, with null
        // equal only to null.
        if (!super.equals(obj)) {
            return false;
        }
        SportOverviewFormOvertimeHolderModel another = (SportOverviewFormOvertimeHolderModel) obj;
        another.getClass();
        if (getItem() != null) {
            if (!getItem().equals(another.getItem())) {
                return false;
            }
        } else if (another.getItem() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Reduces to super.hashCode() * 28629151 + row hash. A parent hash of 0 leaves just the
        // row hash.
        return (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (getItem() != null ? getItem().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SportOverviewFormOvertimeHolderModel_{item=" + getItem() + "}" + super.toString();
    }
}
