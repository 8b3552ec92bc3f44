/*
 * Koin definition that creates a BranchOfficeViewModel from three dependencies, each resolved from
 * the scope by the type of the constructor parameter it fills; caller parameters are unused.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.BranchOfficeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BranchOfficeViewModelDefinition
public constructor() : Function2<Scope, ParametersHolder, BranchOfficeViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): BranchOfficeViewModel =
    BranchOfficeViewModel(p1.get(), p1.get(),
        p1.get())

  companion object {
    internal val instance = BranchOfficeViewModelDefinition()
  }
}
