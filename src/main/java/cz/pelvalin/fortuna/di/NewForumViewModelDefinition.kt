/*
 * Koin definition for NewForumViewModel: three arguments are resolved from the scope by type, but
 * the ForumRepository is taken from the first caller parameter, so callers must pass one.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.ForumRepository
import cz.pelvalin.fortuna.viewmodel.NewForumViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NewForumViewModelDefinition
public constructor() : Function2<Scope, ParametersHolder, NewForumViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): NewForumViewModel = NewForumViewModel(
      p1.get(), p1.get(), p1.get(),
      p2.elementAt<ForumRepository>(0, ForumRepository::class))

  companion object {
    internal val instance = NewForumViewModelDefinition()
  }
}
