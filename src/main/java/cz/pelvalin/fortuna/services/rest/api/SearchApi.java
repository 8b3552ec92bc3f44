/*
 * Runs a free-text search as a single suspend GET with the text as the searchValue query; the body
 * decodes straight into SearchResultResponse, so a non-2xx status throws.
 */
package cz.pelvalin.fortuna.services.rest.api;

import kotlin.coroutines.Continuation;
import melnotro.search3.SearchResultResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi {

  String SEARCH_VALUE = "searchValue";

  SearchConstants Companion = SearchConstants.INSTANCE;

  @GET("search")
  Object getSearch(@Query("searchValue") String searchValue, Continuation<? super SearchResultResponse> continuation);

  final class SearchConstants {
    public static final String SEARCH_VALUE = "searchValue";

    static final SearchConstants INSTANCE = new SearchConstants();

    private SearchConstants() {
    }
  }
}
