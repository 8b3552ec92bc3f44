/*
 * Koin module that wires the menu feature for dependency injection. Loaders are registered under
 * source interfaces, use cases and debug helpers under their own types, icon mappers under
 * provider interfaces, and screens as view models. Koin builds each constructor by resolving its
 * parameters by type from these registrations, so any parameter type with no registration here or
 * in another loaded module fails at resolution time.
 */
package fortuna.feature.menu.di

import fortuna.feature.menu.presentation.ExploreViewModel
import fortuna.feature.menu.presentation.FooterViewModel
import fortuna.feature.menu.presentation.MenuViewModel
import fortuna.feature.menu.presentation.PlayViewModel
import fortuna.feature.menu.presentation.SettingsViewModel
import app.debugmenu.ContactAndHelpSource
import app.debugmenu.ContactAndHelpUseCase
import app.debugmenu.CrashTester
import app.debugmenu.DebugMenuController
import app.debugmenu.MenuWidgetLoader as DebugMenuWidgetLoader
import app.debugmenu.LoadMenuWidgetsUseCase
import app.debugmenu.MenuWidgetSource
import app.debugmenu.ObserveMenuItemsUseCase
import app.debugmenu.ObserveMenuWidgetsUseCase
import app.debugmenu.RefreshMenuDataUseCase
import app.debugmenu.RefreshMenuItemsUseCase
import app.debugmenu.SettingsSource
import app.debugmenu.SettingsUseCase
import melnotro.menu.ContactAndHelpLoader
import melnotro.menu.MenuItemsLoader
import melnotro.menu.MenuWidgetLoader
import melnotro.menu.SettingsLoader
import melnotro.settings3.ContactAndHelpIconMapper
import melnotro.settings3.ContactAndHelpIconProvider
import melnotro.settings3.ContactAndHelpViewModel
import melnotro.settings3.DebugMenuViewModel
import melnotro.settings3.SettingsIconMapper
import melnotro.settings3.SettingsIconProvider
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val menuModule = module {
    // factoryOf makes a new instance on every injection, and bind also registers it under the
    // interface so that requests for MenuWidgetSource are served.
    factoryOf(::MenuWidgetLoader) bind MenuWidgetSource::class
    factoryOf(::ContactAndHelpLoader) bind ContactAndHelpSource::class
    factoryOf(::SettingsLoader) bind SettingsSource::class
    // DebugMenuWidgetLoader is the import alias for app.debugmenu.MenuWidgetLoader, which keeps it
    // apart from melnotro.menu.MenuWidgetLoader on the first binding.
    factoryOf(::MenuItemsLoader) bind DebugMenuWidgetLoader::class

    // Use cases are resolvable only by their concrete type.
    factoryOf(::LoadMenuWidgetsUseCase)
    factoryOf(::ObserveMenuItemsUseCase)
    factoryOf(::RefreshMenuItemsUseCase)
    factoryOf(::ObserveMenuWidgetsUseCase)
    factoryOf(::ContactAndHelpUseCase)
    factoryOf(::SettingsUseCase)
    factoryOf(::RefreshMenuDataUseCase)

    factoryOf(::CrashTester)
    factoryOf(::DebugMenuController)

    // Icon Mapper
    factory { ContactAndHelpIconMapper.INSTANCE } bind ContactAndHelpIconProvider::class

    // The factory returns the same INSTANCE every time, so each SettingsIconProvider lookup shares
    // one object.
    factory { SettingsIconMapper.INSTANCE } bind SettingsIconProvider::class

    // View Models
    viewModelOf(::ContactAndHelpViewModel)
    // View models live in the Android ViewModelStore, so they survive configuration changes.
    viewModelOf(::DebugMenuViewModel)
    viewModelOf(::ExploreViewModel)
    viewModelOf(::FooterViewModel)
    viewModelOf(::MenuViewModel)
    viewModelOf(::PlayViewModel)
    viewModelOf(::SettingsViewModel)
}

/**
 * Java callers use menuModuleOf(), while Kotlin callers still use getMenuModule().
 */
@JvmName("menuModuleOf") // the property menuModule has the getter name
fun getMenuModule() = menuModule
