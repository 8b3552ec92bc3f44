package app.match.detail

/**
 * Kotlin form of PrematchDetailState.java (PrematchDetailViewModelImpl builds and copies it with
 * named arguments). The defaults are the Java form's: empty texts and pages, no toast, initial page
 * 0, no selected page, and a new state starts out refreshing.
 */
data class PrematchDetailState(
    val matchName: String = "",
    val league: String = "",
    val dateTime: String = "",
    val notificationVisible: Boolean = false,
    val notificationEnabled: Boolean = false,
    val pages: List<DetailPage> = emptyList(),
    val headerBackgroundColor: String = "",
    val headerBackgroundUrl: String? = null,
    val toast: String? = null,
    val initialPage: Int = 0,
    val selectedPage: Int? = null,
    val isRefreshing: Boolean = true,
)
