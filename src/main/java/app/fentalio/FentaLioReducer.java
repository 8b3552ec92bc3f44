/*
 * Applies live socket changes to the overview model. reduce picks a path from the change's
 * operation: "created" adds or refreshes a sport, and "deleted" removes one. Both paths change the
 * passed state in place and return that same object, or return null when the change has no usable
 * sport data or sport id. The comparator built from the live locale orders the events inside each
 * newly added sport overview.
 */
package app.fentalio;

import cz.pelvalin.fortuna.model.live.overview.SportOverview;

import app.config.AppConfiguration;
import melnotro.liveevent.LiveEvent2;
import kotlin.jvm.internal.Intrinsics;
import app.navargs.MatchArgType;
import app.live.overview.FentaLioModel;
import app.sport.live.LiveEventTreeItem;
import app.sport.live.LiveSportData;
import app.util.OrderComparators;
import kotlin.collections.CollectionsKt;

import java.util.Comparator;

public final class FentaLioReducer {
   public final AppConfiguration configuration;
   public Comparator<LiveEventTreeItem> eventComparator;

   public FentaLioReducer(AppConfiguration configuration) {
      Intrinsics.checkNotNullParameter(configuration, "configuration");
      this.configuration = configuration;
      // Built once, from the live locale at construction time, and handed to every SportOverview
      // this reducer creates.
      this.eventComparator = OrderComparators.INSTANCE.getFavoriteComparator(configuration.getLiveLocale());
   }

   public final FentaLioModel applyChange(FentaLioModel state, LiveEvent2<?> change) {
      LiveEvent2<?> sportChange;
      // Only MatchArgType changes count as sport changes; for any other type data stays null, and
      // the method returns null without touching state.
      if (change instanceof MatchArgType) {
         sportChange = (MatchArgType) change;
      } else {
         sportChange = null;
      }

      LiveSportData data;
      if (sportChange != null) {
         data = (LiveSportData) sportChange.getData();
      } else {
         data = null;
      }

      if (data != null) {
         // Marks each event as a favorite when its id is in the state's favorites, so the flags
         // are refreshed even when the sport is already listed.
         for (LiveEventTreeItem event : data.getLiveEvents()) {
            event.setFavorite(state.getFavorites().contains(event.getId()));
         }

         // A sport is appended only when no entry with its id exists (index -1); an existing entry
         // is not replaced.
         if (state.findSportIndex(data.getId()) == -1) {
            state.getSports().add(new SportOverview(data, this.eventComparator, state.getLocale(), null, 8, null));
         }

         // Sorts the sports list again by its natural ordering, so a newly appended sport moves
         // into its place.
         CollectionsKt.sort(state.getSports());
         state.getStreamPage().insertSport$app_storeRoRelease(data);
         state.getFavoritePage().insertSport$app_storeRoRelease(data);
         return state;
      } else {
         return null;
      }
   }

   public final FentaLioModel applyDeletion(FentaLioModel state, LiveEvent2<?> change) {
      String sportId = change.getSportId();
      if (sportId != null) {
         int sportIndex = state.findSportIndex(sportId);
         if (sportIndex != -1) {
            state.getSports().remove(sportIndex);
         }

         state.getStreamPage().removeSport$app_storeRoRelease(sportId);
         state.getFavoritePage().removeSport$app_storeRoRelease(sportId);
         return state;
      } else {
         return null;
      }
   }

   public final FentaLioModel reduce(FentaLioModel actualState, LiveEvent2<?> change) {
      Intrinsics.checkNotNullParameter(actualState, "actualState");
      Intrinsics.checkNotNullParameter(change, "change");
      String operation = change.getOperation();
      FentaLioModel result;
      if (Intrinsics.areEqual(operation, "created")) {
         result = this.applyChange(actualState, change);
      } else {
         result = null;
         // Any other operation, including null, leaves result null.
         if (Intrinsics.areEqual(operation, "deleted")) {
            result = this.applyDeletion(actualState, change);
         }
      }

      return result;
   }
}
