package melnotro.arenapaging

/**
 * The ticket arena's paging configuration as the filter view models receive it; they read nothing
 * from it.
 */
interface ArenaPagingConfig
