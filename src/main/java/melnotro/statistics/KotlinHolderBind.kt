package melnotro.statistics

import android.view.View
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import kotlin.properties.ReadOnlyProperty

/**
 * The `by bind(R.id.x)` form the statistics holders use: the view with that id in the holder's item
 * view, looked up on first use (as KotlinHolder's bindView).
 */
internal fun <V : View> KotlinHolder.bind(id: Int): ReadOnlyProperty<KotlinHolder, V> =
    KotlinHolder.LazyBinder { holder, prop -> holder.view.findViewById<V>(id) ?: throw IllegalStateException("View ID $id for '${prop.name}' not found.") }

/** The holder's item view, as `holder.itemView` reads it. */
internal val KotlinHolder.itemView: View get() = view
