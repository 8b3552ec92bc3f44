/*
 * Pairs an item id and change operation with an optional live event.
 */
package app.home.model2

import cz.pelvalin.fortuna.model.homepage.HomepageChangeType

data class HomepageLiveEventChange(
    val itemId: String? = null,
    val operation: HomepageChangeType? = null,
    val item: HomepageLiveEvent? = null
)
