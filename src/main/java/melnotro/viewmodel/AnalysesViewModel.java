/*
 * Exposes analysis items, filter items and an empty-state flow from one repository, and passes
 * refresh requests back to it. All three streams are fetched once in the constructor and kept in
 * fields, so every getter returns the same objects. refresh returns nothing, so callers can only
 * see its effect through those held streams.
 */
package melnotro.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.repository.AnalysesRepository;

import app.datetime.AnalysisItem;
import app.datetime.FilterItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class AnalysesViewModel extends ViewModel {
    public final LiveData<List<AnalysisItem>> analyses;
    public final Flow<AnalysesRepository.EmptyState> events;
    public final LiveData<List<FilterItem>> games;
    public final AnalysesRepository repository;

    public AnalysesViewModel(AnalysesRepository analysesRepository) {
        Intrinsics.checkNotNullParameter(analysesRepository, "repository");
        this.repository = analysesRepository;
        // The streams are read only once, here. If the repository later handed out new stream
        // objects, this view model would not pick them up.
        this.analyses = analysesRepository.getAnalyses();
        this.events = analysesRepository.getAnalysesStateFlow();
        this.games = analysesRepository.getFilters();
    }

    public final LiveData<List<AnalysisItem>> getAnalyses() {
        return this.analyses;
    }

    public final Flow<AnalysesRepository.EmptyState> getEvents() {
        return this.events;
    }

    public final LiveData<List<FilterItem>> getGames() {
        return this.games;
    }

    public final void refresh() {
        this.repository.refresh();
    }
}
