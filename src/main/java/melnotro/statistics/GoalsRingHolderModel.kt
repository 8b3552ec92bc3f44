/*
 * Describes one Epoxy row that uses the common goals ring layout, on top of OverUnderGoalsItem.
 * The repository goes to the base class. Two attributes are set afterwards: the DorbeZoIndex data,
 * through options, setOptions or bind, and the animateEnabled flag, through enabled or setEnabled.
 * Both values take part in equals and hashCode, so toggling only the flag still makes Epoxy treat
 * the row as changed.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.statistics.DorbeZoIndex

/**
 * Kotlin build of the Epoxy model from GoalsRingHolderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class GoalsRingHolderModel(translationsRepository: TranslationsRepository) : OverUnderGoalsItem(translationsRepository) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * The options value is stored in the inherited item field. The parameter is non-null, so data
     * must always be passed.
     */
    fun options(options: DorbeZoIndex): GoalsRingHolderModel {
        onMutation()
        this.item = options
        return this
    }

    fun setOptions(options: DorbeZoIndex): GoalsRingHolderModel = options(options)

    /**
     * This has its own onMutation call, like options, so changing the flag on an added model is
     * caught as well.
     */
    fun enabled(enabled: Boolean): GoalsRingHolderModel {
        onMutation()
        this.animateEnabled = enabled
        return this
    }

    fun setEnabled(enabled: Boolean): GoalsRingHolderModel = enabled(enabled)

    /**
     * bind is a third name for the options attribute. It routes through options, so the same check
     * and field apply.
     */
    fun bind(options: DorbeZoIndex): GoalsRingHolderModel = options(options)

    override fun id(id: Long): GoalsRingHolderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): GoalsRingHolderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): GoalsRingHolderModel = id(id)

    fun idText(id: CharSequence?): GoalsRingHolderModel = id(id)

    fun key(id: CharSequence?): GoalsRingHolderModel = id(id)

    fun setKey(id: CharSequence?): GoalsRingHolderModel = id(id)

    override fun getDefaultLayout(): Int = R.layout.adapter_stats_common_goals_ring

    override fun createNewHolder(parent: ViewParent): OverUnderGoalsItem.OverUnderGoalsHolder = OverUnderGoalsHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is GoalsRingHolderModel && super.equals(other) && item == other.item && animateEnabled == other.animateEnabled)

    /**
     * item is folded in first, then the flag. Kotlin hashes true as 1231 and false as 1237. For
     * example, with a base hash of 2 and an item hash of 0, true gives 31 * 62 + 1231 = 3153 and
     * false gives 3159.
     */
    override fun hashCode(): Int = 31 * (31 * (super.hashCode()) + item.hashCode()) + animateEnabled.hashCode()

}
