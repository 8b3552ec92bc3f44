/*
 * Wraps an office with a roomId taken from the construction time in milliseconds; roomId is not
 * part of equals.
 */
package melnotro.branchoffice

data class BranchOfficeHistoryEntity(
    val office: BranchOffice
) {
    var roomId: Long

    init {
        roomId = System.currentTimeMillis()
    }
}
