package melnotro.paging

/**
 * Data class to hold search conditions when querying users.
 * */
data class SearchUsersRequest(val searchValue: String)
