package melnotro.esports

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import esport.to.ESportResult

/**
 * A list of result groups, each a header row that expands to its result rows on a tap. Written from
 * its subclass ESportResultAdapter and its caller (setResults), over this package's
 * ExpandableGroupList (rows: type 1 header, type 2 child) and ExpandableController (toggling).
 * A header holder is bound with bindView while its group is expanded and recycle while collapsed.
 */
abstract class GroupedAdapter<H : ClickableViewHolder>(groups: List<ESportResult>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemListener, ItemRangeListener {

    private var expandableList = ExpandableGroupList(groups)
    private var controller = ExpandableController(expandableList, this)

    abstract fun bindItem(holder: RecyclerView.ViewHolder?, groupPosition: Int, group: ESportResult, childPosition: Int)

    abstract fun bindHeader(holder: RecyclerView.ViewHolder?, groupPosition: Int, group: ESportResult)

    abstract fun createItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder

    abstract fun createHeaderViewHolder(parent: ViewGroup?, viewType: Int): ClickableViewHolder

    /** Replaces the groups; every group starts collapsed. */
    fun setResults(results: List<ESportResult>) {
        expandableList = ExpandableGroupList(results)
        controller = ExpandableController(expandableList, this)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = expandableList.itemCount

    override fun getItemViewType(position: Int): Int = expandableList.getListItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == HEADER) {
            createHeaderViewHolder(parent, viewType).also { it.attachListener(this) }
        } else {
            createItemViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = expandableList.getListItem(position)
        val group = expandableList.getItem(item)
        if (item.type == HEADER) {
            bindHeader(holder, item.groupPos, group)
            val header = holder as ClickableViewHolder
            if (controller.isGroupExpanded(group)) header.bindView() else header.recycle()
        } else {
            bindItem(holder, item.groupPos, group, item.childPos)
        }
    }

    /** A tap on a header toggles its group; returns whether the group was expanded before. */
    override fun onItemClick(position: Int): Boolean {
        if (position == RecyclerView.NO_POSITION) return false
        val wasExpanded = controller.toggleItem(position)
        // The header row itself is rebound so its arrow follows the new state.
        notifyItemChanged(position)
        return wasExpanded
    }

    override fun onItemRangeRemoved(position: Int, count: Int) {
        notifyItemRangeRemoved(position, count)
    }

    override fun onItemRangeInserted(position: Int, count: Int) {
        notifyItemRangeInserted(position, count)
    }

    private companion object {
        const val HEADER = 1
    }
}
