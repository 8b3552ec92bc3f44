/*
 * The event kinds a search can be about: three constants.
 */
package fortuna.feature.evlaFen.data

enum class SearchEventKindDto {
    PREMATCH, LIVE, IVG
}
