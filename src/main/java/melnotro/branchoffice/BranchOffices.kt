/*
 * Pairs an optional coordinate list with an optional list of office details.
 */
package melnotro.branchoffice

data class BranchOffices(
    val branchOfficeCoordsList: List<Coordinates>? = null,
    val branchOfficesDetail: List<BranchOffice>? = null
)
