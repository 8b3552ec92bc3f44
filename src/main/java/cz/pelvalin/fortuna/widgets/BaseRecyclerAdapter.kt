package cz.pelvalin.fortuna.widgets

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A PagerAdapter written like a RecyclerView adapter: each page is a view holder created and bound
 * by position. notifyDataSetChanged rebinds every page (getItemPosition is POSITION_NONE).
 */
abstract class BaseRecyclerAdapter<VH : BaseRecyclerAdapter.BaseViewHolder> : PagerAdapter() {

    abstract fun getItemCount(): Int

    abstract fun onCreateViewHolder(container: ViewGroup, viewType: Int): VH

    abstract fun onBindViewHolder(holder: VH, position: Int)

    open fun getItemViewType(position: Int): Int = 0

    override fun getCount(): Int = getItemCount()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = onCreateViewHolder(container, getItemViewType(position))
        onBindViewHolder(holder, position)
        container.addView(holder.itemView)
        return holder
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView((`object` as BaseViewHolder).itemView)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = (`object` as BaseViewHolder).itemView === view

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    open class BaseViewHolder(val itemView: View)
}
