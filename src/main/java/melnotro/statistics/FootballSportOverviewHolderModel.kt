/*
 * Describes one Epoxy row that uses the football overview layout, on top of ExtendedRankAdapter.
 * The repository and flag are handed to the base class. A standings row is attached through item
 * or setItem, then the model is given an id and added to a controller. The row is the one piece of
 * state added here, and it takes part in equals and hashCode for Epoxy's diffing.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.competition2.ScoreStandingsRow

/**
 * Kotlin build of the Epoxy model from FootballSportOverviewHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class FootballSportOverviewHolderModel(repository: TranslationsRepository, offset: Boolean) : ExtendedRankAdapter(repository, offset) {

    /**
     * The base addTo places the model in the controller. addWithDebugValidation then lets Epoxy
     * verify, when validation is on, that the model stays unchanged afterwards.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: ScoreStandingsRow?): FootballSportOverviewHolderModel {
        onMutation()
        // This writes the inherited row field, which equals compares. onMutation runs first so an
        // update after adding is reported.
        this.row = item
        return this
    }

    fun setItem(item: ScoreStandingsRow?): FootballSportOverviewHolderModel = item(item)

    override fun id(id: Long): FootballSportOverviewHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): FootballSportOverviewHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): FootballSportOverviewHolderModel = id(id)

    fun idText(id: CharSequence?): FootballSportOverviewHolderModel = id(id)

    fun key(id: CharSequence?): FootballSportOverviewHolderModel = id(id)

    fun setKey(id: CharSequence?): FootballSportOverviewHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_football_overview

    /**
     * The parent view is not used. A new ExtendedRankHolder is returned each time.
     */
    override fun createNewHolder(parent: ViewParent): ExtendedRankAdapter.ExtendedRankHolder = ExtendedRankHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is FootballSportOverviewHolderModel && super.equals(other) && row == other.row)

    /**
     * With a base hash of 6 and a null row, the result is 186.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + row.hashCode()

}
