/*
 * Backs a testing-options menu. At construction it fixes the title and loads the menu entries once
 * from MenuWidgetLoader. Clicks are routed by item type to three actions: resetting through
 * DebugMenuController, triggering a crash test, or opening missing translations. The environment
 * name and the stored endpoint url are not cached; they are read from their providers on every
 * call.
 */
package melnotro.settings3;

import androidx.lifecycle.ViewModel;

import fortuna.feature.menu.presentation.ItemType;

import melnotro.debugmenu.DebugMenuDataProvider;
import app.debugmenu.CrashTester;
import app.debugmenu.DebugMenuController;
import app.debugmenu.MenuRefreshListener;
import app.debugmenu.MenuWidgetLoader;
import kotlin.jvm.internal.Intrinsics;
import melnotro.settingsstore.SettingsStore;

import java.util.List;

public final class DebugMenuViewModel extends ViewModel {

    public final SettingsStore persistentDataProvider;
    public final MenuRefreshListener controller;
    public final DebugMenuDataProvider debugMenuDataProvider;
    public final MenuWidgetLoader repository;
    public final DebugMenuController changeEndpointUseCase;
    public final CrashTester crashTestUseCase;
    public final String title;
    public final List<MenuWidgetDto> items;

    public DebugMenuViewModel(SettingsStore persistentDataProvider,
                              MenuRefreshListener controller,
                              DebugMenuDataProvider debugMenuDataProvider,
                              MenuWidgetLoader repository,
                              DebugMenuController changeEndpointUseCase,
                              CrashTester crashTestUseCase) {
        Intrinsics.checkNotNullParameter(persistentDataProvider, "persistentDataProvider");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(debugMenuDataProvider, "debugMenuDataProvider");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(changeEndpointUseCase, "changeEndpointUseCase");
        Intrinsics.checkNotNullParameter(crashTestUseCase, "crashTestUseCase");
        this.persistentDataProvider = persistentDataProvider;
        this.controller = controller;
        this.debugMenuDataProvider = debugMenuDataProvider;
        this.repository = repository;
        this.changeEndpointUseCase = changeEndpointUseCase;
        this.crashTestUseCase = crashTestUseCase;
        // A fixed literal; unlike the contact-and-help title, it does not go through localisation.
        this.title = "Testing options";
        // The entries are loaded only once, so later changes in the loader do not show up in
        // items.
        this.items = repository.load();
    }

    public final void onItemClick(ItemType itemType) {
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        // Only three item types have an action; every other type does nothing.
        switch (itemType) {
            case CHANGE_ENDPOINT:
                this.changeEndpointUseCase.reset();
                return;
            case CRASH_TEST:
                this.crashTestUseCase.triggerCrash();
                return;
            case MISSING_TRANSLATION:
                this.controller.openMissingTranslations();
                return;
            default:
                return;
        }
    }

    public final List<MenuWidgetDto> getItems() {
        return this.items;
    }

    public final String getEnvironmentName() {
        // This is read from the provider on every call, so it reflects the current environment
        // rather than the one seen at construction.
        return this.debugMenuDataProvider.getEnvironmentName();
    }

    /**
     * Returns the endpoint url held by the settings store.
     */
    public final String getPersistedData() {
        return this.persistentDataProvider.getEndpointUrl();
    }

    public final String getTitle() {
        return this.title;
    }
}
