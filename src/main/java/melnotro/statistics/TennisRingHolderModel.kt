/*
 * Epoxy model for the tennis win-ratio ring row. It carries a TeamMatches item and an animate
 * flag, uses the adapter_stats_tennis_match_ring layout and builds the parent's
 * TennisWinRatioHolder. The TranslationsRepository goes straight to TennisWinRatioItem. Callers
 * chain the attribute setters, then add the model. equals and hashCode over item, animate and the
 * parent's state let the adapter skip rebinding unchanged rings.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.team.TeamMatches

/**
 * Kotlin build of the Epoxy model from TennisRingHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class TennisRingHolderModel(translationsRepository: TranslationsRepository) : TennisWinRatioItem(translationsRepository) {

    /**
     * Attributes must already be set here. addWithDebugValidation runs after the controller add,
     * so a setter called afterwards trips onMutation's check instead of silently changing a bound
     * row.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: TeamMatches): TennisRingHolderModel {
        onMutation()
        this.item = item
        return this
    }

    fun setItem(item: TeamMatches): TennisRingHolderModel = item(item)

    fun selected(selected: Boolean): TennisRingHolderModel {
        onMutation()
        // selected is stored as animate. Two models that differ only in this flag are unequal and
        // get rebound.
        this.animate = selected
        return this
    }

    fun setSelected(selected: Boolean): TennisRingHolderModel = selected(selected)

    override fun id(id: Long): TennisRingHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): TennisRingHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): TennisRingHolderModel = id(id)

    fun idText(id: CharSequence?): TennisRingHolderModel = id(id)

    fun key(id: CharSequence?): TennisRingHolderModel = id(id)

    fun setKey(id: CharSequence?): TennisRingHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_tennis_match_ring

    override fun createNewHolder(parent: ViewParent): TennisWinRatioItem.TennisWinRatioHolder = TennisWinRatioHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is TennisRingHolderModel && super.equals(other) && item == other.item && animate == other.animate)

    /**
     * With a parent hash of 0, an item hash of 5 and animate false (Boolean hash 1237): 31 * (0 +
     * 5) + 1237 = 1392.
     */
    override fun hashCode(): Int = 31 * (31 * (super.hashCode()) + item.hashCode()) + animate.hashCode()

}
