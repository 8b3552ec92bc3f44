/*
 * Main-thread callback that records the response's server time in the shared countdown timer. It
 * returns the sports list paired with the delay until the next start, which is the smallest start
 * distance among the items.
 */
package melnotro.response;

import esport.to.CountDownTimer2;
import esport.to.ESportItem;
import esport.to.ESportsResponse;

import melnotro.call.MainThreadCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class SportsResponseProcessor
    extends MainThreadCallback<ESportsResponse, Pair<? extends List<? extends ESportItem>, ? extends Long>> {

  public static final Companion Companion = new Companion(null);

  @Override
  public Pair<List<ESportItem>, Long> processResponse(ESportsResponse response) {
    CountDownTimer2.INSTANCE.setServerTime(response.getResponseTime());
    Iterable<ESportItem> sports = response.getSports();
    Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(sports, 10));
    for (ESportItem eSportItem : sports) {
      long startsDistance = eSportItem.getStartsDistance();
      // A positive start distance counts as it is, while zero or a negative value becomes 30000.
      // For distances 0, 12000 and 45000, the values are 30000, 12000 and 45000, and the delay is
      // 12000.
      if (startsDistance <= 0) {
        startsDistance = 30000;
      }
      collection.add(Long.valueOf(startsDistance));
    }
    // An empty sports list has no minimum, so the delay falls back to 30000.
    Long nextDistance = (Long) CollectionsKt.minOrNull((Iterable<Long>) collection);
    return new Pair<>(response.getSports(), Long.valueOf(nextDistance != null ? nextDistance.longValue() : 30000L));
  }

  public static final class Companion {

    public Companion() {}

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

}
