/*
 * Koin definition that assembles a NotificationSettingsViewModel from five scope-resolved
 * dependencies, each chosen by the type of the constructor parameter at its position; caller
 * parameters are not read.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.NotificationSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NotificationSettingsViewModelDefinition
public constructor() : Function2<Scope, ParametersHolder, NotificationSettingsViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): NotificationSettingsViewModel =
    NotificationSettingsViewModel(
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get()
  )

  companion object {
    internal val instance = NotificationSettingsViewModelDefinition()
  }
}
