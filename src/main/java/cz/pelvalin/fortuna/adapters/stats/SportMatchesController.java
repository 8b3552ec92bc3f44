/*
 * Base for Epoxy controllers that build statistics tables for one sport configuration type.
 * Subclasses supply the data and build the models, and the shared helper looks up which filter
 * option is selected for a table header.
 */
package cz.pelvalin.fortuna.adapters.stats;

import com.airbnb.epoxy.EpoxyController;

import app.sport.config.SportConfig;
import app.statistics.StatisticsTableState;
import melnotro.viewmodel.StatisticsData;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

public abstract class SportMatchesController<T extends SportConfig> extends EpoxyController {
   public static final int $stable = 0;
   /**
    * These three flags are all false.
    */
   public static final boolean COUNT_ENABLED = false;
   public static final boolean FAVORITES_ENABLED = false;
   public static final boolean ICON_ENABLED = false;
   public static final SportMatchesController.Companion Companion = new SportMatchesController.Companion((DefaultConstructorMarker)null);

   @Override
   public abstract void buildModels();

   public abstract StatisticsData<T> getData();

   /**
    * Looks a selection up in the data's selected-filter map. The key is the header's type, then an
    * underscore, then the given type, so header type "A" with type "B" gives "A_B". The result is
    * null when the map is null or has no such key.
    */
   public final Integer getFilterSelection(StatisticsTableState filterHeader, String type) {
      Map<String, Integer> selectedFilters = this.getData().getSelectedFilters();
      Integer selection;
      if (selectedFilters != null) {
         StringBuilder key = new StringBuilder();
         selection = selectedFilters.get(key.append(filterHeader.getType()).append('_').append(type).toString());
      } else {
         selection = null;
      }

      return selection;
   }

   public abstract void setData(StatisticsData<T> data);

   /**
    * Holds no state.
    */
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
