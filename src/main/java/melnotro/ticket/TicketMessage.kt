/*
 * Holds one message from a ticket operation: optional parameters, a category string, and two
 * optional ids. equals and hashCode are written out by hand so that params is compared by its
 * contents, not by array identity. transformParams flattens the parameters into display strings.
 * priority ranks the category.
 */
package melnotro.ticket

data class TicketMessage(
    val params: Array<Any>? = null,
    val category: String? = null,
    val errorItemId: Int? = null,
    val betSysId: Int? = null
) {

    /**
     * Two null params count as equal, but null against a non-null array does not; the other fields
     * use plain equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TicketMessage

        if (params != null) {
            if (other.params == null) return false
            if (!params.contentEquals(other.params)) return false
        } else if (other.params != null) return false
        if (category != other.category) return false
        if (errorItemId != other.errorItemId) return false
        if (betSysId != other.betSysId) return false

        return true
    }

    override fun hashCode(): Int {
        // This follows the same content-based rule as equals: a null field adds 0, and each step
        // multiplies by 31.
        var result = params?.contentHashCode() ?: 0
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (errorItemId ?: 0)
        result = 31 * result + (betSysId ?: 0)
        return result
    }

    //The "transformParams" function special handles the message params,
    // to provide the actual value of the error parameters.
    fun transformParams(): Array<String> {
        // A parameter is unwrapped only when it is a Map with a non-null "value" entry, so
        // [{value=5}, "x", {a=1}] becomes ["5", "x", "{a=1}"]; null params give an empty array.
        return params?.map { param: Any ->
            val value = param as? Map<*, *>
            if (value == null || value["value"] == null) {
                param.toString()
            } else {
                value["value"].toString()
            }
        }?.toTypedArray() ?: emptyArray()
    }

    val priority: Int
        get() = when (category) {
            CATEGORY_ERROR -> 3
            CATEGORY_WARNING -> 2
            CATEGORY_INFO -> 1
            else -> 0
        }

    override fun toString(): String {
        // params are printed by their contents, joined with commas; a null array prints "null".
        return "TicketMessage{" +
            "params=" + params?.joinToString(",") +
            ", category=" + category +
            ", errorItemId=" + errorItemId +
            ", betSysId=" + betSysId +
            '}'
    }

    companion object {
        const val CATEGORY_SUCCESS: String = "success"
        const val CATEGORY_ERROR: String = "danger"
        const val CATEGORY_INFO: String = "info"
        const val CATEGORY_WARNING: String = "warning"
    }
}
