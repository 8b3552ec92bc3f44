/*
 * Manages the user's favourite sports and competitions through FavouritesApi. The add and remove
 * methods and getAll return a CancellableCall bound to the caller's callback. getAllSuspend
 * fetches the same list as a suspending call that yields the raw Retrofit Response. The class also
 * joins Koin dependency lookup as a KoinComponent.
 */
package melnotro.api;

import cz.pelvalin.fortuna.services.rest.api.FavouritesApi;

import melnotro.call.CancellableCall;
import melnotro.call.MainThreadCallback;
import melnotro.call.ResponseCallback;
import app.datetime.FavouriteItem;
import melnotro.result.ApiHolder;

import java.util.List;

import org.json.JSONObject;
import org.koin.core.Koin;

import retrofit2.Call;
import retrofit2.Response;

public final class FavouritesService extends ApiHolder<FavouritesApi> implements org.koin.core.component.KoinComponent {
    public static final int $stable = 0;

    public FavouritesService(FavouritesApi api) {
        super(api);
    }

    public final CancellableCall<Object, Object> addCompetition(String competitionId, ResponseCallback<Object> callback) {
        FavouritesApi favouritesApi = getApi();
        // JSONObject.NULL is passed as the second argument rather than Java null, and addSport
        // does the same.
        Call addCompetition = favouritesApi.addCompetition(competitionId, JSONObject.NULL);
        return CancellableCall.Companion.create(addCompetition, callback);
    }

    public final CancellableCall<Object, Object> addSport(String sportId, ResponseCallback<Object> callback) {
        FavouritesApi favouritesApi = getApi();
        Call addSport = favouritesApi.addSport(sportId, JSONObject.NULL);
        return CancellableCall.Companion.create(addSport, callback);
    }

    /**
     * Unlike the other methods, this one takes a MainThreadCallback, and both of its type
     * parameters carry the favourites list.
     */
    public final CancellableCall<List<FavouriteItem>, List<FavouriteItem>> getAll(MainThreadCallback<List<FavouriteItem>, List<FavouriteItem>> callback) {
        Call all = getApi().getAll();
        return CancellableCall.Companion.create(all, callback);
    }

    /**
     * Returns a Response rather than the bare list, so the caller must check the status and body
     * itself.
     */
    public final Object getAllSuspend(kotlin.coroutines.Continuation<? super Response<List<FavouriteItem>>> continuation) {
        return getApi().getAllSuspend(continuation);
    }

    /**
     * Uses the interface's default implementation to find the Koin container.
     */
    @Override
    public Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    public final CancellableCall<Object, Object> removeCompetition(String competitionId, ResponseCallback<Object> callback) {
        // Removal needs only the id, unlike the add calls, which also send a second argument.
        Call removeCompetition = getApi().removeCompetition(competitionId);
        return CancellableCall.Companion.create(removeCompetition, callback);
    }

    public final CancellableCall<Object, Object> removeSport(String sportId, ResponseCallback<Object> callback) {
        Call removeSport = getApi().removeSport(sportId);
        return CancellableCall.Companion.create(removeSport, callback);
    }
}
