/*
 * Feeds a nullable ScoreStandingsRow into FootballTableAdapter's standing field; the base takes
 * the repository and a showHeader flag. Controllers set the row and an id before addTo. Epoxy's
 * diff uses standing plus the base state through equals and hashCode.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.competition2.ScoreStandingsRow

/**
 * Kotlin build of the Epoxy model from SportOverviewTieModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class SportOverviewTieModel(translationsRepository: TranslationsRepository, showHeader: Boolean) : FootballTableAdapter(translationsRepository, showHeader) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: ScoreStandingsRow?): SportOverviewTieModel {
        onMutation()
        // item writes the field named standing, so code reading the model must use that name.
        this.standing = item
        return this
    }

    fun setItem(item: ScoreStandingsRow?): SportOverviewTieModel = item(item)

    override fun id(id: Long): SportOverviewTieModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): SportOverviewTieModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): SportOverviewTieModel = id(id)

    fun idText(id: CharSequence?): SportOverviewTieModel = id(id)

    fun key(id: CharSequence?): SportOverviewTieModel = id(id)

    fun setKey(id: CharSequence?): SportOverviewTieModel = id(id)

    /**
     * Epoxy inflates this layout for the model; the holder from createNewHolder ignores parent.
     */
    override fun getDefaultLayout(): Int = R.layout.adapter_stats_hockey_overview_tie

    override fun createNewHolder(parent: ViewParent): FootballTableAdapter.FootballTableHolder = FootballTableHolder()

    /**
     * The identity check short-circuits first. Otherwise the type, the base equality and standing
     * must all match.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (other is SportOverviewTieModel && super.equals(other) && standing == other.standing)

    override fun hashCode(): Int = 31 * (super.hashCode()) + standing.hashCode()

}
