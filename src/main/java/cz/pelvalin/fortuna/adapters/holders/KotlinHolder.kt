package cz.pelvalin.fortuna.adapters.holders

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Base holder whose subclasses declare their views as delegated properties:
 *
 * ```kotlin
 * val title by bindView<TextView>(R.id.title)
 * ```
 *
 * The views are looked up in the item view on first use and cached for reuse.
 */
abstract class KotlinHolder : com.airbnb.epoxy.EpoxyHolder() {

    /**
     * Must be assigned through bindView before any bound property is read, or reading it throws because
     * it is still uninitialised.
     */
    lateinit var view: View

    /**
     * Stores the item view in which the bound properties look up their views.
     */
    override fun bindView(itemView: View) {
        this.view = itemView
    }

    /**
     * Create a lazily evaluated property that will find the first view that matches the given id,
     * failing if there is none.
     */
    protected fun <V : View> bindView(id: Int): ReadOnlyProperty<KotlinHolder, V> = LazyBinder { holder, prop -> holder.view.findViewById<V>(id) ?: throw IllegalStateException("View ID $id for '${prop.name}' not found.") }

    /**
     * Create a lazily evaluated property that will find the first optional view that matches
     * the given id.
     */
    protected fun <V : View> bindOptionalView(id: Int): ReadOnlyProperty<KotlinHolder, V?> = LazyBinder { holder, _ -> holder.view.findViewById<V>(id) }

    class LazyBinder<out V>(private val initializer: (KotlinHolder, KProperty<*>) -> V) : ReadOnlyProperty<KotlinHolder, V> {
        /**
         * Marker for "not looked up yet". It keeps a null result from bindOptionalView apart, so a
         * missing optional view is cached as null and not searched for again.
         */
        private object Uninitialized

        private var value: Any? = Uninitialized

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: KotlinHolder, property: KProperty<*>): V {
            if (value == Uninitialized) {
                value = initializer(thisRef, property)
            }

            // The stored value always comes from initializer, so its type is V.
            return value as V
        }
    }


}
