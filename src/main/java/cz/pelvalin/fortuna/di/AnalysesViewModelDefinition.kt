/*
 * Koin definition that builds an AnalysesViewModel, taking its one constructor argument from the
 * resolving scope by type and ignoring any caller parameters.
 */
package cz.pelvalin.fortuna.di

import melnotro.viewmodel.AnalysesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AnalysesViewModelDefinition
public constructor() : Function2<Scope, ParametersHolder, AnalysesViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): AnalysesViewModel =
    AnalysesViewModel(p1.get())

  companion object {
    internal val instance = AnalysesViewModelDefinition()
  }
}
