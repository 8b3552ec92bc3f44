/*
 * Koin definition that creates a VegasViewModel with two constructor arguments, both resolved from
 * the scope by type; caller parameters are ignored.
 */
package cz.pelvalin.fortuna.di

import melnotro.viewmodel.VegasViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class VegasViewModelDefinition
public constructor() : Function2<Scope, ParametersHolder, VegasViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): VegasViewModel = VegasViewModel(
      p1.get(), p1.get())

  companion object {
    internal val instance = VegasViewModelDefinition()
  }
}
