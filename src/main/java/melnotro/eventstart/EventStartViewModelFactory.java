package melnotro.eventstart;

import android.app.Application;

import androidx.lifecycle.r;
import androidx.lifecycle.s;

import cz.pelvalin.fortuna.viewmodel.EventStartViewModel;

import melnotro.b5.a_2;
import melnotro.mz.m;
import melnotro.z4.e0;

public final class EventStartViewModelFactory implements s.b {
    public final Application application;
    public final String eventId;

    public EventStartViewModelFactory(Application app, String id) {
        m.l(app, "app");
        m.l(id, "id");
        this.application = app;
        this.eventId = id;
    }

    /**
     * The creation-extras overload passes this factory and the extras on to e0.b.
     */
    @Override // androidx.lifecycle.s.b
    public r b(Class cls, a_2 creationExtras) {
        return e0.b(this, cls, creationExtras);
    }

    @Override // androidx.lifecycle.s.b
    public <T extends r> T a(Class<T> modelClass) {
        m.l(modelClass, "modelClass");
        // Accepts EventStartViewModel or any supertype of it; the cast is unchecked. Any other
        // class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(EventStartViewModel.class)) {
            return (T) new EventStartViewModel(this.application, this.eventId);
        }
        throw new IllegalArgumentException(modelClass + " not supported by " + EventStartViewModelFactory.class);
    }
}
