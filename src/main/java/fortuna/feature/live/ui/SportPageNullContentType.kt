/*
 * A content-type function that returns null for every item.
 */
package fortuna.feature.live.ui

object SportPageNullContentType : Function1<Any?, Any?> {
    override fun invoke(item: Any?) = null
}
