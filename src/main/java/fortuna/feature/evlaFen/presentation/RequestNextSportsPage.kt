/*
 * Suspends while asking the view model's sports search repository for its next page.
 */
package fortuna.feature.evlaFen.presentation

suspend fun requestNextSportsPage(viewModel: BaseFilterViewModel) {
    viewModel.searchSportsRepository.requestNextPage()
}
