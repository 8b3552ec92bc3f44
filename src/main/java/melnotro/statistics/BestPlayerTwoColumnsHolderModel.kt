/*
 * Describes one Epoxy row that shows two players side by side in the common scorers layout, on top
 * of GoalscorersStatsAdapter. A controller sets up to six attributes: two names, two team-name
 * maps and two goal counts. It sets them in any order, each through a builder call or its set
 * twin, then gives the model an id and adds it. Every one of the six values takes part in equals
 * and hashCode, so changing any of them makes Epoxy treat the row as changed. All six accept null.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R

/**
 * Kotlin build of the Epoxy model from BestPlayerTwoColumnsHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class BestPlayerTwoColumnsHolderModel(repository: TranslationsRepository, football: Boolean) : GoalscorersStatsAdapter(repository, football) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Every setter in this class calls onMutation before writing. The write only happens once
     * Epoxy's check for changes after adding has run.
     */
    fun name2(name2: String?): BestPlayerTwoColumnsHolderModel {
        onMutation()
        this.player2Name = name2
        return this
    }

    fun setName2(name2: String?): BestPlayerTwoColumnsHolderModel = name2(name2)

    /**
     * The map is stored by reference. equals later compares it by content through Map equality.
     */
    fun team1(team1: Map<String, String>?): BestPlayerTwoColumnsHolderModel {
        onMutation()
        this.team1Names = team1
        return this
    }

    fun setTeam1(team1: Map<String, String>?): BestPlayerTwoColumnsHolderModel = team1(team1)

    fun team2(team2: Map<String, String>?): BestPlayerTwoColumnsHolderModel {
        onMutation()
        this.team2Names = team2
        return this
    }

    fun setTeam2(team2: Map<String, String>?): BestPlayerTwoColumnsHolderModel = team2(team2)

    /**
     * null and 0 are different values here. Passing 0 where null was set before makes the model
     * unequal, and Epoxy rebinds it.
     */
    fun goal2(goal2: Int?): BestPlayerTwoColumnsHolderModel {
        onMutation()
        this.goals2 = goal2
        return this
    }

    fun setGoal2(goal2: Int?): BestPlayerTwoColumnsHolderModel = goal2(goal2)

    fun goal1(goal1: Int?): BestPlayerTwoColumnsHolderModel {
        onMutation()
        this.goals1 = goal1
        return this
    }

    fun setGoal1(goal1: Int?): BestPlayerTwoColumnsHolderModel = goal1(goal1)

    fun name1(name1: String?): BestPlayerTwoColumnsHolderModel {
        onMutation()
        this.player1Name = name1
        return this
    }

    fun setName1(name1: String?): BestPlayerTwoColumnsHolderModel = name1(name1)

    override fun id(id: Long): BestPlayerTwoColumnsHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): BestPlayerTwoColumnsHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): BestPlayerTwoColumnsHolderModel = id(id)

    fun idText(id: CharSequence?): BestPlayerTwoColumnsHolderModel = id(id)

    fun key(id: CharSequence?): BestPlayerTwoColumnsHolderModel = id(id)

    fun setKey(id: CharSequence?): BestPlayerTwoColumnsHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_common_scorers

    override fun createNewHolder(parent: ViewParent): GoalscorersStatsAdapter.GoalscorersHolder = GoalscorersHolder()

    /**
     * Identity short-circuits. Otherwise all six fields must match in addition to the base
     * comparison. A field left out of this check would let Epoxy skip rebinding when only that
     * field changed.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (other is BestPlayerTwoColumnsHolderModel && super.equals(other) && player2Name == other.player2Name && team1Names == other.team1Names && team2Names == other.team2Names && goals2 == other.goals2 && goals1 == other.goals1 && player1Name == other.player1Name)

    /**
     * Each field is folded in with a factor of 31, in a fixed order, and Int arithmetic wraps on
     * overflow. For example, with a base hash of 1 and all fields null, the result is 31^6 =
     * 887503681. Setting goals1 to 3 adds 3 * 31, giving 887503774.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * (31 * (31 * (31 * (super.hashCode()) + player2Name.hashCode()) + team1Names.hashCode()) + team2Names.hashCode()) + goals2.hashCode()) + goals1.hashCode()) + player1Name.hashCode()

}
