/*
 * Koin scope block that registers SharedLiveDetailViewModel as a scoped definition, so one
 * instance is kept per scope and built by SharedLiveDetailViewModelDefinition.
 */
package cz.pelvalin.fortuna.di

import org.koin.dsl.ScopeDSL
import cz.pelvalin.fortuna.viewmodel.SharedLiveDetailViewModel

internal class SharedLiveDetailScopeDefinition
public constructor() : Function1<ScopeDSL, Unit> {
  public fun defineScopedViewModel(scope: ScopeDSL): Unit {
    scope.scoped<SharedLiveDetailViewModel>(definition = SharedLiveDetailViewModelDefinition.instance)
  }

  override fun invoke(p1: ScopeDSL): Unit = defineScopedViewModel(scope = p1)

  companion object {
    internal val instance = SharedLiveDetailScopeDefinition()
  }
}
