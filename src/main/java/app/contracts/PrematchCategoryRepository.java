package app.contracts;

import fortuna.core.prematch.presentation.model.countrylevel.PrematchCategoryData;

import melnotro.filter.FilterCategory;
import app.filter.FilterId;
import melnotro.filter.FilteredLeague;
import melnotro.sports.CategoryItem;
import app.sports.League;

import java.util.List;

/**
 * Suspend loaders return one list per call and observe methods stream lists. getPrematchCategory
 * streams the data for one sport id.
 */
public interface PrematchCategoryRepository {
    Object loadCategoryItems(String categoryId, melnotro.dz.c<? super List<CategoryItem>> continuation);

    Object loadCategoryMatches(String categoryId, FilterId filterId, String leagueId, String sportId, melnotro.dz.c<? super List<FilteredLeague>> continuation);

    Object loadLeagues(FilterId filterId, melnotro.dz.c<? super List<League>> continuation);

    melnotro.d00.c<List<FilterCategory>> observeCategories();

    melnotro.d00.c<List<League>> observeLeagues();

    void setLoading(boolean isLoading);

    melnotro.d00.c<PrematchCategoryData> getPrematchCategory(String sportId);
}
