/*
 * Koin definition that builds a ForumViewModel only from caller parameters: the first one must be
 * present and be a String, and nothing is resolved from the scope.
 */
package cz.pelvalin.fortuna.di

import melnotro.viewmodel.ForumViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ForumViewModelDefinition
public constructor() : Function2<Scope, ParametersHolder, ForumViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ForumViewModel =
    ForumViewModel(p2.elementAt<String>(0, String::class))

  companion object {
    internal val instance = ForumViewModelDefinition()
  }
}
