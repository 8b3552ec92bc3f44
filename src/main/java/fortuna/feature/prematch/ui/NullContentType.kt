/*
 * Returns null for every item, so all items share one null content type.
 */
package fortuna.feature.prematch.ui

object NullContentType : Function1<Any?, Void?> {
    override fun invoke(it: Any?): Void? {
        return null
    }
}
