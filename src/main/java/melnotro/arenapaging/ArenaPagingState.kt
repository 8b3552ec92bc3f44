package melnotro.arenapaging

/**
 * The ticket arena's paging state as the filter view models receive it; they read nothing from it.
 */
interface ArenaPagingState
