/*
 * Describes one Epoxy row that uses the hockey detail scorers layout, on top of
 * PlayerStatsAdapter2. The repository and flag are passed to the base class. A PlayerPointsItem is
 * set through model or setModel, and then the model gets an id and is added to a controller. That
 * item is the only state this class adds, and equals and hashCode compare it alongside the base.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.playerstats.PlayerPointsItem

/**
 * Kotlin build of the Epoxy model from HockeyScorersDetailModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class HockeyScorersDetailModel(translationsRepository: TranslationsRepository, flag: Boolean) : PlayerStatsAdapter2(translationsRepository, flag) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * The builder name here is model rather than item, but the value still lands in the inherited
     * item field. The field may be null. onMutation runs first.
     */
    fun model(model: PlayerPointsItem?): HockeyScorersDetailModel {
        onMutation()
        this.item = model
        return this
    }

    fun setModel(model: PlayerPointsItem?): HockeyScorersDetailModel = model(model)

    override fun id(id: Long): HockeyScorersDetailModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): HockeyScorersDetailModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): HockeyScorersDetailModel = id(id)

    fun idText(id: CharSequence?): HockeyScorersDetailModel = id(id)

    fun key(id: CharSequence?): HockeyScorersDetailModel = id(id)

    fun setKey(id: CharSequence?): HockeyScorersDetailModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_hockey_detail_scorers

    /**
     * PlayerStatsAdapter2's own PlayerStatsHolder is returned, fresh on each call. The parent is
     * ignored.
     */
    override fun createNewHolder(parent: ViewParent): PlayerStatsAdapter2.PlayerStatsHolder = PlayerStatsHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is HockeyScorersDetailModel && super.equals(other) && item == other.item)

    /**
     * With a base hash of 9 and a null item, the result is 279.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
