package fortuna.feature.evlaFen.data

/**
 * Brand of a leaderboard user as the ticket arena API sends it.
 */
enum class BrandDto {
    CZ, SK, PL, RO, HR, CP
}
