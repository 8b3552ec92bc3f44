/*
 * Reads and edits the client's favourite sports and competitions through Retrofit; only the full
 * list has a suspend form, while the add and remove calls return Call objects that send nothing
 * until executed or enqueued.
 */
package cz.pelvalin.fortuna.services.rest.api;

import app.datetime.FavouriteItem;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface FavouritesApi {

  @GET("client/favourite")
  Call<List<FavouriteItem>> getAll();

  @GET("client/favourite")
  Object getAllSuspend(Continuation<? super Response<List<FavouriteItem>>> continuation);

  /**
   * The id becomes one percent-encoded path segment, and Retrofit rejects a null body with
   * IllegalArgumentException before any request is made.
   */
  @PUT("client/favourite/sport/{id}")
  Call<Object> addSport(@Path("id") String id, @Body Object o);

  @PUT("client/favourite/competition/{id}")
  Call<Object> addCompetition(@Path("id") String id, @Body Object o);

  @DELETE("client/favourite/sport/{id}")
  Call<Object> removeSport(@Path("id") String id);

  @DELETE("client/favourite/competition/{id}")
  Call<Object> removeCompetition(@Path("id") String id);
}
