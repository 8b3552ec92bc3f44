/*
 * Describes one Epoxy row that uses the hockey scorers layout, on top of PlayerStatsAdapter3. The
 * repository and flag go to the base class. A PlayerStatsItem is set through item or setItem
 * before the model gets an id and is added. That item joins the base comparison in equals and
 * hashCode, so a different player marks the row as changed for Epoxy.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.playerstats.PlayerStatsItem

/**
 * Kotlin build of the Epoxy model from HockeyScorersHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class HockeyScorersHolderModel(translationsRepository: TranslationsRepository, flag: Boolean) : PlayerStatsAdapter3(translationsRepository, flag) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * The value goes into the inherited player field, and null is allowed. onMutation runs before
     * the write so a late change is reported.
     */
    fun item(item: PlayerStatsItem?): HockeyScorersHolderModel {
        onMutation()
        this.player = item
        return this
    }

    fun setItem(item: PlayerStatsItem?): HockeyScorersHolderModel = item(item)

    override fun id(id: Long): HockeyScorersHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): HockeyScorersHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): HockeyScorersHolderModel = id(id)

    fun idText(id: CharSequence?): HockeyScorersHolderModel = id(id)

    fun key(id: CharSequence?): HockeyScorersHolderModel = id(id)

    fun setKey(id: CharSequence?): HockeyScorersHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_hockey_scorers

    /**
     * The holder type is qualified with PlayerStatsAdapter3, so the holder comes from that base
     * class. A new one is created on each call.
     */
    override fun createNewHolder(parent: ViewParent): PlayerStatsAdapter3.PlayerStatsHolder = PlayerStatsHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is HockeyScorersHolderModel && super.equals(other) && player == other.player)

    /**
     * A null player contributes 0. For example, a base hash of 10 gives 310.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + player.hashCode()

}
