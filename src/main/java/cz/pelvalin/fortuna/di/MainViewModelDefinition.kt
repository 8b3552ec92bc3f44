/*
 * Koin definition that creates a MainViewModel whose two constructor arguments are both resolved
 * from the scope by type; the parameters holder is ignored.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MainViewModelDefinition
public constructor() : Function2<Scope, ParametersHolder, MainViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): MainViewModel = MainViewModel(
      p1.get(), p1.get())

  companion object {
    internal val instance = MainViewModelDefinition()
  }
}
