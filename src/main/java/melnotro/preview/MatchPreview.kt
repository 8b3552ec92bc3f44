package melnotro.preview

import cz.pelvalin.fortuna.model.statistics.sport.enums.ResultType

/**
 * The preview part of a match's statistics: the home and the away team. T is the type of a team's
 * name (a locale to name map for most sports, a plain name for tennis). Written from its readers:
 * TableRowRules, MarketsTitle, the stats controllers and PreviewState.
 */
data class MatchPreview<T>(
    val home: LocalizedValue<T>? = null,
    val away: LocalizedValue<T>? = null,
)

/** One team of a preview: its name and its last results, newest first as the server sends them. */
data class LocalizedValue<T>(
    val name: T? = null,
    val lastResults: List<ResultType>? = null,
)
