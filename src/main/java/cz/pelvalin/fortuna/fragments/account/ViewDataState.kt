package cz.pelvalin.fortuna.fragments.account

/**
 * What a ticket detail screen shows: a spinner, the data, or the empty placeholder.
 */
enum class ViewDataState {
    LOADING,
    DATA,
    EMPTY,
}
