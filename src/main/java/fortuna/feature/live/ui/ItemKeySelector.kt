/*
 * Returns each Item's id as Any; the single object holds no state.
 */
package fortuna.feature.live.ui

import melnotro.livemodel.Item
import kotlin.jvm.internal.Lambda

internal object ItemKeySelector : Lambda<Any>(1), Function1<Item, Any> {
    override fun invoke(item: Item): Any = item.id
}
