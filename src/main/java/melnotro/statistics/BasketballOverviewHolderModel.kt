/*
 * Describes one Epoxy row that uses the basketball overview layout, on top of SportStandingsItem.
 * All four constructor arguments go unchanged to the base class. The only state added here is the
 * standings row, set through item or setItem before the model is added to a controller. That row,
 * combined with the base comparison, drives equals and hashCode, and Epoxy uses these to decide
 * whether the row must be bound again.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.competition2.ScoreStandingsRow

/**
 * Kotlin build of the Epoxy model from BasketballOverviewHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class BasketballOverviewHolderModel(translationsRepository: TranslationsRepository, isOverUnder: Boolean, isForm: Boolean, isAbbreviation: Boolean) : SportStandingsItem(translationsRepository, isOverUnder, isForm, isAbbreviation) {

    /**
     * The model is added first, then registered for Epoxy's debug validation. This lets a later
     * change to an added model be detected.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: ScoreStandingsRow?): BasketballOverviewHolderModel {
        onMutation()
        // The value goes into the inherited standing field. That is the field equals and hashCode
        // read, so a new row marks the model as changed.
        this.standing = item
        return this
    }

    fun setItem(item: ScoreStandingsRow?): BasketballOverviewHolderModel = item(item)

    override fun id(id: Long): BasketballOverviewHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): BasketballOverviewHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): BasketballOverviewHolderModel = id(id)

    fun idText(id: CharSequence?): BasketballOverviewHolderModel = id(id)

    fun key(id: CharSequence?): BasketballOverviewHolderModel = id(id)

    fun setKey(id: CharSequence?): BasketballOverviewHolderModel = id(id)

    /**
     * This layout resource is what Epoxy inflates for rows of this model. The holder from
     * createNewHolder must be able to bind to it.
     */
    override fun getDefaultLayout(): Int = R.layout.adapter_stats_basketball_overview

    override fun createNewHolder(parent: ViewParent): SportStandingsItem.SportStandingsHolder = SportStandingsHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is BasketballOverviewHolderModel && super.equals(other) && standing == other.standing)

    /**
     * A null standing adds 0. For example, with a base hash of 3, the result is 93, and any
     * non-null row adds its own hash to that.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + standing.hashCode()

}
