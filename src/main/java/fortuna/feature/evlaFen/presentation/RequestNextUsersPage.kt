/*
 * Suspends while asking the view model's users search repository for its next page.
 */
package fortuna.feature.evlaFen.presentation

suspend fun requestNextUsersPage(viewModel: BaseFilterViewModel) {
    viewModel.searchUsersRepository.requestNextPage()
}
