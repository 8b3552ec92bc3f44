/*
 * Puts two players side by side in one Epoxy list row using the common scorers layout, each column
 * with a name, a goal count and a map of team names, all held by GoalscorersStatsAdapter. Each of
 * the six setters from BestPlayerTwoColumnsModelBuilder calls onMutation and then hands its value
 * to the matching superclass setter, returning this for chaining. equals, hashCode and toString
 * read the same six values back through the superclass getters, so a setter that changes state
 * also changes the hash. The two validate methods check, around binding, that this state has not
 * changed since the model was added.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.Map;

public class BestPlayerTwoColumnsHolderModel extends GoalscorersStatsAdapter
    implements GeneratedModel<GoalscorersStatsAdapter.GoalscorersHolder>, BestPlayerTwoColumnsModelBuilder {

  public BestPlayerTwoColumnsHolderModel(TranslationsRepository repository, boolean football) {
    super(repository, football);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_stats_common_scorers;
  }

  @Override
  public BestPlayerTwoColumnsHolderModel setStableId(long id) {
    super.setStableId(id);
    return this;
  }

  @Override
  public BestPlayerTwoColumnsHolderModel setIdText(CharSequence idText) {
    super.setIdFromText(idText);
    return this;
  }

  @Override
  public GoalscorersStatsAdapter.GoalscorersHolder createNewHolder() {
    return new GoalscorersStatsAdapter.GoalscorersHolder();
  }

  @Override
  public BestPlayerTwoColumnsHolderModel setName2(String name) {
    // Every setter below keeps this order: onMutation first, then the store, so a model already
    // added to a controller is flagged before its value changes.
    onMutation();
    super.setPlayer2Name(name);
    return this;
  }

  @Override
  public BestPlayerTwoColumnsHolderModel setTeam1(Map<String, String> text) {
    onMutation();
    super.setTeam1Names(text);
    return this;
  }

  @Override
  public BestPlayerTwoColumnsHolderModel setTeam2(Map<String, String> text) {
    onMutation();
    super.setTeam2Names(text);
    return this;
  }

  @Override
  public BestPlayerTwoColumnsHolderModel setGoal2(Integer text) {
    onMutation();
    super.setGoals2(text);
    return this;
  }

  @Override
  public BestPlayerTwoColumnsHolderModel setGoal1(Integer text) {
    onMutation();
    super.setGoals1(text);
    return this;
  }

  @Override
  public BestPlayerTwoColumnsHolderModel setName1(String name) {
    onMutation();
    super.setPlayer1Name(name);
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // The superclass addTo runs first, then addWithDebugValidation records the model for the state
    // checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BestPlayerTwoColumnsHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BestPlayerTwoColumnsHolderModel that = (BestPlayerTwoColumnsHolderModel) o;
    // Values are compared null-safely in the order player 1 name, player 2 name, the two goal
    // values, then the two team maps; the first mismatch returns false. Team maps compare by
    // Map.equals, so the same entries in a different insertion order still count as equal.
    if ((this.getPlayer1Name() == null)
        ? (that.getPlayer1Name() != null)
        : !this.getPlayer1Name().equals(that.getPlayer1Name())) {
      return false;
    }
    if ((this.getPlayer2Name() == null)
        ? (that.getPlayer2Name() != null)
        : !this.getPlayer2Name().equals(that.getPlayer2Name())) {
      return false;
    }
    if ((this.getGoals12() == null)
        ? (that.getGoals12() != null)
        : !this.getGoals12().equals(that.getGoals12())) {
      return false;
    }
    if ((this.getGoals22() == null)
        ? (that.getGoals22() != null)
        : !this.getGoals22().equals(that.getGoals22())) {
      return false;
    }
    if ((this.getTeam1Names() == null)
        ? (that.getTeam1Names() != null)
        : !this.getTeam1Names().equals(that.getTeam1Names())) {
      return false;
    }
    if ((this.getTeam2Names() == null)
        ? (that.getTeam2Names() != null)
        : !this.getTeam2Names().equals(that.getTeam2Names())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four empty slots, each contributing 0, keep the hash layout
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Each value is mixed in as result * 31 + its hash, with null giving 0, so order matters:
    // swapping the two names generally yields a different hash even though the set of values is
    // the same.
    result = 31 * result + ((getPlayer1Name() != null) ? getPlayer1Name().hashCode() : 0);
    result = 31 * result + ((getPlayer2Name() != null) ? getPlayer2Name().hashCode() : 0);
    result = 31 * result + ((getGoals12() != null) ? getGoals12().hashCode() : 0);
    result = 31 * result + ((getGoals22() != null) ? getGoals22().hashCode() : 0);
    result = 31 * result + ((getTeam1Names() != null) ? getTeam1Names().hashCode() : 0);
    result = 31 * result + ((getTeam2Names() != null) ? getTeam2Names().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The printed prefix is StatisticsSportBestPlayerTwoColumnsHolderModel_, not this class's
    // name, which matters when searching logs for this model.
    return "StatisticsSportBestPlayerTwoColumnsHolderModel_{"
        + "name1="
        + getPlayer1Name()
        + ", name2="
        + getPlayer2Name()
        + ", goal1="
        + getGoals12()
        + ", goal2="
        + getGoals22()
        + ", team1="
        + getTeam1Names()
        + ", team2="
        + getTeam2Names()
        + "}"
        + super.toString();
  }

  @Override
  public void validateStateUnchangedDuringBind(GoalscorersStatsAdapter.GoalscorersHolder holder, int position) {
    // Reports a change made while the holder was being bound; only the position reaches the check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void validateStateUnchangedSinceAdded(
      EpoxyViewHolder controller, GoalscorersStatsAdapter.GoalscorersHolder previouslyBoundModel, int position) {
    // Reports a change made between adding to the controller and binding; the view holder and
    // holder arguments are not used.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(GoalscorersStatsAdapter.GoalscorersHolder holder) {
    super.unbind(holder);
  }
}
