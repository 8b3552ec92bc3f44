/*
 * Wraps FavouriteItem as an Epoxy model for one CompetitionEntity row in the adapter_row_league
 * layout. The navigate and favourite callbacks are fixed at construction, while the id and item
 * are set by chained calls before the model is added to a controller. addTo records the model's
 * state, and handlePreBind and handlePostBind check that it is unchanged. equals and hashCode
 * combine FavouriteItem's state with the item, so Epoxy rebinds only when one of them differs.
 */
package cz.pelvalin.fortuna.adapters.holders;

import cz.pelvalin.fortuna.ro.R;
import melnotro.matchpreview.CompetitionEntity;

public class CompetitionModelWithHolder_ extends FavouriteItem implements com.airbnb.epoxy.GeneratedModel<FavouriteItem.FavouriteViewHolder>, CompetitionModelWithHolderBuilder {

  /**
   * onFavourite takes the entity and a Boolean; both callbacks are passed on to FavouriteItem as
   * given.
   */
  public CompetitionModelWithHolder_(kotlin.jvm.functions.Function1<? super CompetitionEntity, kotlin.Unit> onNavigate,
      kotlin.jvm.functions.Function2<? super CompetitionEntity, ? super Boolean, kotlin.Unit> onFavourite) {
    super(onNavigate, onFavourite);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CompetitionModelWithHolder_)) return false;
    if (!super.equals(o)) return false;
    CompetitionModelWithHolder_ that = (CompetitionModelWithHolder_) o;
    // Null-safe comparison through CompetitionEntity.equals; two null items count as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each multiplication by 31 scales the parent hash: a parent hash of 2 and an item hash of 5
    // give 2·31^5 + 5 = 57258307.
    int result = super.hashCode();
    // four always-empty slots of the generated hash layout
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CompetitionModelWithHolder_{" +
        "item=" + item +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_row_league;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, FavouriteItem.FavouriteViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(FavouriteItem.FavouriteViewHolder object) {
    super.unbind(object);
  }

  @Override
  public void handlePostBind(FavouriteItem.FavouriteViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FavouriteItem.FavouriteViewHolder createNewHolder(android.view.ViewParent parent) {
    return new FavouriteItem.FavouriteViewHolder();
  }

  @Override
  public CompetitionModelWithHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CompetitionModelWithHolder_ withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CompetitionModelWithHolder_ withItem(CompetitionEntity item) {
    // onMutation() precedes the assignment, matching the other setters.
    onMutation();
    // If onMutation throws, this write is skipped and the old item stays.
    this.item = item;
    return this;
  }
}
