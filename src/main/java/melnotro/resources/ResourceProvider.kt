package melnotro.resources

/**
 * Resource access as the ticket arena's filter view models receive it; they read nothing from it.
 */
interface ResourceProvider
