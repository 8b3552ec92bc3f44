package melnotro.search

/**
 * The page size of the ticket arena's top-ticket pages.
 */
class TallPageConfig(val pages: Int)
