/*
 * Contract for filter and badge data shown as LiveData, a loading flag set by callers, and a flow
 * of upcoming events.
 */
package app.home;

import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.Flow;
import app.datetime.FilterItem;
import app.datetime.SportItem;
import app.home.model2.UpcomingEvent;
import kotlin.Deprecated;

import java.util.List;

@a_2
public interface FilterState {
    LiveData<Object> getBadges();

    LiveData<List<FilterItem>> getFilters();

    LiveData<List<SportItem>> getSecondaryFilters();

    void setLoading(boolean loading);

    Flow<List<UpcomingEvent>> observeItems();
}
