/*
 * Carries a Gender for the StatsHeaderAdapter2 header, which is built with a
 * TranslationsRepository. The controller sets gender and an id, then adds the model. Besides the
 * base state, gender is the only field compared, so a header whose gender changes is rebound.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R

/**
 * Kotlin build of the Epoxy model from TennisLadderHeaderHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class TennisLadderHeaderHolderModel(translationsRepository: TranslationsRepository) : StatsHeaderAdapter2(translationsRepository) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * This takes a non-null Gender. Kotlin throws on a null from Java callers before onMutation
     * runs.
     */
    fun gender(gender: Gender): TennisLadderHeaderHolderModel {
        onMutation()
        this.gender = gender
        return this
    }

    fun setGender(gender: Gender): TennisLadderHeaderHolderModel = gender(gender)

    /**
     * This is overridden only to return this type, so gender can follow id in a chain.
     */
    override fun id(id: Long): TennisLadderHeaderHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): TennisLadderHeaderHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): TennisLadderHeaderHolderModel = id(id)

    fun idText(id: CharSequence?): TennisLadderHeaderHolderModel = id(id)

    fun key(id: CharSequence?): TennisLadderHeaderHolderModel = id(id)

    fun setKey(id: CharSequence?): TennisLadderHeaderHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_matches_stats_tennis_tennis_header

    /**
     * This builds a fresh StatsHeaderHolder; parent is not used.
     */
    override fun createNewHolder(parent: ViewParent): StatsHeaderAdapter2.StatsHeaderHolder = StatsHeaderHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is TennisLadderHeaderHolderModel && super.equals(other) && gender == other.gender)

    /**
     * gender's hash joins the base hash once, as 31 × base + gender hash.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + gender.hashCode()

}
