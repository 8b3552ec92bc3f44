package melnotro.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter that holds its items and reports a click on a row with the row's item. The
 * subclasses inflate and fill the rows; they call super.onBindViewHolder first so the row's click
 * goes to the listener.
 */
abstract class ClickableAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /** Told of a click on a row, with the row's item and position. */
    interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }

    /** Null until the first submitItems. */
    var items: List<T>? = null
        private set

    private var onItemClickListener: OnItemClickListener<T>? = null

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        onItemClickListener = listener
    }

    /** Replaces the whole list; every row is bound again. */
    fun submitItems(list: List<T>?) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            val item = items?.getOrNull(current)
            if (current != RecyclerView.NO_POSITION && item != null) {
                onItemClickListener?.onItemClick(item, current)
            }
        }
    }
}
