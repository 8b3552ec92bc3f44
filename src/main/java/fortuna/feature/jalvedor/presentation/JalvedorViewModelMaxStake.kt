/*
 * Extension that hands a maximum stake amount straight to the view model's repository.
 */
package fortuna.feature.jalvedor.presentation

internal suspend fun JalvedorViewModel.setMaxStake(amount: Double) {
    jalvedorRepository.setMaxStake(amount)
}
