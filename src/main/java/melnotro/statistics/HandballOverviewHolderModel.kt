/*
 * Describes one Epoxy row that uses the handball overview layout, on top of TeamStandingsItem. The
 * repository and abbreviation flag go to the base class. The standings row is set through item or
 * setItem before the model gets an id and is added. That row and the base comparison together
 * decide equality, and Epoxy uses equality to choose which rows to rebind.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.competition2.ScoreStandingsRow

/**
 * Kotlin build of the Epoxy model from HandballOverviewHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class HandballOverviewHolderModel(translationsRepository: TranslationsRepository, isAbbreviation: Boolean) : TeamStandingsItem(translationsRepository, isAbbreviation) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * The row goes into the inherited standing field. A null row is accepted and stored. The
     * mutation check precedes the write.
     */
    fun item(item: ScoreStandingsRow?): HandballOverviewHolderModel {
        onMutation()
        this.standing = item
        return this
    }

    fun setItem(item: ScoreStandingsRow?): HandballOverviewHolderModel = item(item)

    override fun id(id: Long): HandballOverviewHolderModel {
        super.id(id)
        return this
    }

    /**
     * The override returns this subclass, so callers can keep chaining its setters. setIdText,
     * idText, key and setKey all delegate here.
     */
    override fun id(id: CharSequence?): HandballOverviewHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): HandballOverviewHolderModel = id(id)

    fun idText(id: CharSequence?): HandballOverviewHolderModel = id(id)

    fun key(id: CharSequence?): HandballOverviewHolderModel = id(id)

    fun setKey(id: CharSequence?): HandballOverviewHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_handball_overview

    /**
     * The parent is not used. Each call returns a new TeamStandingsHolder for the handball layout.
     */
    override fun createNewHolder(parent: ViewParent): TeamStandingsItem.TeamStandingsHolder = TeamStandingsHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is HandballOverviewHolderModel && super.equals(other) && standing == other.standing)

    /**
     * A null standing contributes 0. For example, a base hash of 8 gives 248.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + standing.hashCode()

}
