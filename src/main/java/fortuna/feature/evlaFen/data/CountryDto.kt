package fortuna.feature.evlaFen.data

/**
 * Country as the ticket arena API sends and takes it (query value and JSON constant).
 */
enum class CountryDto {
    CZ, SK, PL, RO, HR, CP
}
