package melnotro.live

/**
 * The favourite match ids use case under the names the live view models take it by; both pass it on
 * to BaseOverviewViewModel as its ObserveFavoriteMatchIdsUseCase.
 */
typealias FavoriteMatchIdsObserver = melnotro.favorites.ObserveFavoriteMatchIdsUseCase

typealias ObserveFavoriteMatchIds = melnotro.favorites.ObserveFavoriteMatchIdsUseCase
