/*
 * Builds EventStartViewModel instances tied to the application and event id given at construction.
 * ViewModelProvider calls create, which serves any requested class that EventStartViewModel can be
 * assigned to and throws for every other class.
 */
package melnotro.eventstart;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cz.pelvalin.fortuna.viewmodel.EventStartViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider.Factory;

public final class EventStartViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String eventId;

    public EventStartViewModelFactory(Application app, String id) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(id, "id");
        this.application = app;
        this.eventId = id;
    }

    /**
     * The creation-extras overload passes this factory and the extras on to Factory.create.
     */
    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> cls, CreationExtras creationExtras) {
        // The extras are ignored, so both lookup paths build the same model from the stored
        // fields.
        return create(cls);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // This passes for EventStartViewModel itself or any supertype. For example, asking for
        // ViewModel.class succeeds, while asking for an unrelated model class throws below.
        if (modelClass.isAssignableFrom(EventStartViewModel.class)) {
            return (T) new EventStartViewModel(this.application, this.eventId);
        }
        // The message names both the requested class and this factory.
        throw new IllegalArgumentException(modelClass + " not supported by " + EventStartViewModelFactory.class);
    }
}
