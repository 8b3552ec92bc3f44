/*
 * Koin definition that builds SharedLiveDetailViewModel from twelve dependencies, all resolved
 * from the scope; when registered through SharedLiveDetailScopeDefinition it runs once per scope
 * instance.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.SharedLiveDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SharedLiveDetailViewModelDefinition
public constructor() : Function2<Scope, ParametersHolder, SharedLiveDetailViewModel> {
  // Named arguments tie each lookup to its constructor parameter, since get() infers the type to
  // resolve from the parameter it fills, and caller parameters play no part.
  override fun invoke(p1: Scope, p2: ParametersHolder): SharedLiveDetailViewModel =
    SharedLiveDetailViewModel(
    configuration = p1.get(),
    loadMatchCase = p1.get(),
    subscribeDetailChanges = p1.get(),
    unsubscribeLiveDetailUpdates = p1.get(),
    updateLiveDetail = p1.get(),
    removeLiveDetail = p1.get(),
    createEventInfo = p1.get(),
    updateLiveDetailFilter = p1.get(),
    translations = p1.get(),
    jalvedorChanges = p1.get(),
    createMatchDetailStatistics = p1.get(),
    marketsSupportingOddsHelper = p1.get()
  )

  companion object {
    internal val instance = SharedLiveDetailViewModelDefinition()
  }
}
