/*
 * Search result types, sent as the type query of EvlaFenSearchSportsApi.
 */
package fortuna.feature.evlaFen.data

enum class SearchTypeDto {
    SPORT, CATEGORY, TOURNAMENT
}
