/*
 * Describes one Epoxy header row that uses the expandable header layout with a favourite control,
 * on top of StatsExpandableHeader. The constructor takes the expand callback, the repository, an
 * optional favourite callback, the StatsType and three flags, and passes them all to the base
 * class. The header item is set afterwards through item, setItem or header. This class adds only
 * that item to the base equals and hashCode.
 */
package melnotro.statistics

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.statistics.ExpandableHeader

/**
 * Kotlin build of the Epoxy model from ExpandCollapseHeaderModel.java (the controllers call it with named arguments
 * and Epoxy's builder names): each attribute has its builder call and its set call, and id(...)
 * returns the model.
 */
open class ExpandCollapseHeaderModel(onExpandClick: (ExpandableHeader, Boolean, StatsType) -> Unit, repository: TranslationsRepository, onFavoriteClick: ((ExpandableHeader, Boolean, StatsType) -> Unit)?, hasChildItems: Boolean, type: StatsType, expanded: Boolean, isFavorite: Boolean) : StatsExpandableHeader(onExpandClick, repository, onFavoriteClick, hasChildItems, type, expanded, isFavorite) {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * The item parameter is non-null, so a header must always be supplied. The mutation check runs
     * before the field changes.
     */
    fun item(item: ExpandableHeader): ExpandCollapseHeaderModel {
        onMutation()
        this.item = item
        return this
    }

    fun setItem(item: ExpandableHeader): ExpandCollapseHeaderModel = item(item)

    /**
     * This is a second builder name for the same attribute. It routes to item, so both names run
     * the same check and store the same field.
     */
    fun header(header: ExpandableHeader): ExpandCollapseHeaderModel = item(header)

    override fun id(id: Long): ExpandCollapseHeaderModel {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): ExpandCollapseHeaderModel {
        super.id(id)
        return this
    }

    fun setIdText(id: CharSequence?): ExpandCollapseHeaderModel = id(id)

    fun idText(id: CharSequence?): ExpandCollapseHeaderModel = id(id)

    fun key(id: CharSequence?): ExpandCollapseHeaderModel = id(id)

    fun setKey(id: CharSequence?): ExpandCollapseHeaderModel = id(id)

    /**
     * This layout is inflated for every header row of this model, and the HeaderHolder below binds
     * to it.
     */
    override fun getDefaultLayout(): Int = R.layout.adapter_expandable_header_favorite

    override fun createNewHolder(parent: ViewParent): StatsExpandableHeader.HeaderHolder = HeaderHolder()

    override fun equals(other: Any?): Boolean =
        other === this || (other is ExpandCollapseHeaderModel && super.equals(other) && item == other.item)

    /**
     * The item is non-null here, so its own hash always contributes. For example, a base hash of 2
     * and an item hash of 5 give 67.
     */
    override fun hashCode(): Int = 31 * (super.hashCode()) + item.hashCode()

}
