/*
 * Koin definition that constructs a CmsViewModel with one dependency looked up in the calling
 * scope by type; the parameters holder is never read.
 */
package cz.pelvalin.fortuna.di

import melnotro.viewmodel.CmsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CmsViewModelDefinition
public constructor() : Function2<Scope, ParametersHolder, CmsViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): CmsViewModel =
    CmsViewModel(p1.get())

  companion object {
    internal val instance = CmsViewModelDefinition()
  }
}
