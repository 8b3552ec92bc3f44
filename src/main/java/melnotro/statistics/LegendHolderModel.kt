/*
 * Describes one Epoxy legend row that uses the stats legend layout, on top of LegendAdapter. The
 * repository goes to the base class. The one attribute is a RankFlag, stored in the inherited item
 * field. It can be set through any of four names: rankFlag, setRankFlag, item or flag. That flag,
 * together with the base comparison, decides equals and hashCode.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R

/**
 * Kotlin build of the Epoxy model from LegendHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class LegendHolderModel(translationsRepository: TranslationsRepository) : LegendAdapter(translationsRepository) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * rankFlag is the only setter that writes the field. The other three names route through it,
     * so all of them run the same mutation check. The parameter is non-null.
     */
    fun rankFlag(rankFlag: RankFlag): LegendHolderModel {
        onMutation()
        this.item = rankFlag
        return this
    }

    fun setRankFlag(rankFlag: RankFlag): LegendHolderModel = rankFlag(rankFlag)

    /**
     * item and flag are extra builder names for the same attribute. Each returns the result of
     * rankFlag.
     */
    fun item(item: RankFlag): LegendHolderModel = rankFlag(item)

    fun flag(flag: RankFlag): LegendHolderModel = rankFlag(flag)

    override fun id(id: Long): LegendHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): LegendHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): LegendHolderModel = id(id)

    fun idText(id: CharSequence?): LegendHolderModel = id(id)

    fun key(id: CharSequence?): LegendHolderModel = id(id)

    fun setKey(id: CharSequence?): LegendHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_legend

    override fun createNewHolder(parent: ViewParent): LegendAdapter.LegendHolder = LegendHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is LegendHolderModel && super.equals(other) && item == other.item)

    /**
     * The flag is never null here, so its hash always counts. For example, a base hash of 1 and a
     * flag hash of 4 give 35.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
