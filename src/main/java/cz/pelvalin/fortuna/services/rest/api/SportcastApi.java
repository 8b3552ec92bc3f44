package cz.pelvalin.fortuna.services.rest.api;

import kotlin.coroutines.Continuation;
import melnotro.sportcast.SportcastGetPellaDexMarketDetailResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Annotation values must be compile-time constants, which these implicitly static final interface
 * fields are; the submarkets path resolves to sportcast/pellaDexMarketDetail.
 */
public interface SportcastApi {

  String SPORTCAST_PATH = "sportcast";
  String SPORTCAST_PELLADEX_QUERY_KEY = "jalvedorUid";
  String SPORTCAST_PELLADEX_LATEST_ODDS = "pellaDexMarket";
  String SPORTCAST_PELLADEX_SUBMARKETS = "pellaDexMarketDetail";
  SportcastConstants Companion = SportcastConstants.INSTANCE;

  @GET(SPORTCAST_PATH + "/" + SPORTCAST_PELLADEX_SUBMARKETS)
  Object getPellaDexSubMarkets(@Query(SPORTCAST_PELLADEX_QUERY_KEY) String betOfferId,
                               Continuation<? super Response<SportcastGetPellaDexMarketDetailResponse>> continuation);

  /**
   * A list query repeats the key per element, e.g. jalvedorUid=a&jalvedorUid=b; an empty list sends
   * no jalvedorUid at all.
   */
  @GET(SPORTCAST_PATH + "/" + SPORTCAST_PELLADEX_LATEST_ODDS)
  Object getPellaDexLatestOdds(
          @Query(SPORTCAST_PELLADEX_QUERY_KEY) List<String> betofferIdList,
          Continuation<? super Response<Object>> continuation);
  final class SportcastConstants {
    public static final String SPORTCAST_PATH = "sportcast";
    public static final String SPORTCAST_PELLADEX_QUERY_KEY = "jalvedorUid";
    public static final String SPORTCAST_PELLADEX_LATEST_ODDS = "pellaDexMarket";
    public static final String SPORTCAST_PELLADEX_SUBMARKETS = "pellaDexMarketDetail";

    static final SportcastConstants INSTANCE = new SportcastConstants();

    private SportcastConstants() {
    }
  }
}
