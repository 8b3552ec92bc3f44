/*
 * Passes a ListOfErrors unchanged to JalvedorViewModel.showListOfErrors, adding no filtering or
 * formatting of its own.
 */
package fortuna.feature.jalvedor.presentation

import app.jalvedor.ui.ListOfErrors

internal class ShowListOfErrorsReference(
    private val receiver: JalvedorViewModel,
) {
    fun showListOfErrors2(errors: ListOfErrors) {
        receiver.showListOfErrors(errors)
    }
}
