/*
 * Prematch category data contract that mixes suspending one-shot loads with Flow streams. The load
 * methods take a Continuation and return Object, which is how Kotlin suspend functions look from
 * Java, and deliver League or FilteredLeague lists. observeCategories, observeLeagues and
 * getPrematchCategory instead return Flows that keep emitting.
 */
package app.contracts;

import fortuna.core.prematch.presentation.model.countrylevel.PrematchCategoryData;

import app.filter.Filter2;
import app.filter.FilterId;
import melnotro.filter.FilteredLeague;
import app.sports.Sport;
import app.sports.League;

import java.util.List;

public interface PrematchCategoryRepository {
    Object loadCategoryItems(String categoryId, kotlin.coroutines.Continuation<? super List<League>> continuation);

    Object loadCategoryMatches(String categoryId, FilterId filterId, String leagueId, String sportId, kotlin.coroutines.Continuation<? super List<FilteredLeague>> continuation);

    Object loadLeagues(FilterId filterId, kotlin.coroutines.Continuation<? super List<League>> continuation);

    kotlinx.coroutines.flow.Flow<List<Filter2>> observeCategories();

    kotlinx.coroutines.flow.Flow<List<Sport>> observeLeagues();

    /**
     * Plain synchronous setter, unlike the suspending and Flow members around it.
     */
    void setLoading(boolean isLoading);

    kotlinx.coroutines.flow.Flow<PrematchCategoryData> getPrematchCategory(String sportId);
}
