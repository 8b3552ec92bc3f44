/*
 * Wraps IconFavouriteItem as an Epoxy model that shows one SportItem in the
 * adapter_row_favourite_sport layout. The navigate and favourite callbacks are fixed by the
 * constructor; the id and item come through chained calls, either withItem or its alias item.
 * addTo records the state that the pre-bind and post-bind checks compare against. equals and
 * hashCode join IconFavouriteItem's state with the item, so Epoxy rebinds a row only when one of
 * them changes.
 */
package cz.pelvalin.fortuna.adapters.holders;

import cz.pelvalin.fortuna.ro.R;
import app.datetime.SportItem;

public class FavouriteSportModelWithHolder_ extends IconFavouriteItem implements com.airbnb.epoxy.GeneratedModel<IconFavouriteItem.IconFavouriteViewHolder>,
    FavouriteSportModelWithHolderBuilder {

  public FavouriteSportModelWithHolder_(
      kotlin.jvm.functions.Function1<? super SportItem, kotlin.Unit> onNavigate,
      kotlin.jvm.functions.Function2<? super SportItem, ? super Boolean, kotlin.Unit> onFavourite) {
    // Both callbacks go to IconFavouriteItem as given; this class declares no fields of its own.
    super(onNavigate,onFavourite);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FavouriteSportModelWithHolder_)) return false;
    if (!super.equals(o)) return false;
    FavouriteSportModelWithHolder_ that = (FavouriteSportModelWithHolder_) o;
    // Null-safe on item, checked only after the parent state has already matched.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For a parent hash of 0 the result equals item.hashCode(), for example 0 for a null item,
    // because every earlier term stays 0.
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
    return "FavouriteSportModelWithHolder_{" +
        "item=" + item +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_row_favourite_sport;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, IconFavouriteItem.IconFavouriteViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(IconFavouriteItem.IconFavouriteViewHolder object) {
    super.unbind(object);
  }

  @Override
  public void handlePostBind(IconFavouriteItem.IconFavouriteViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public IconFavouriteItem.IconFavouriteViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent view is ignored.
    return new IconFavouriteItem.IconFavouriteViewHolder();
  }

  @Override
  public FavouriteSportModelWithHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FavouriteSportModelWithHolder_ withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FavouriteSportModelWithHolder_ withItem(SportItem item) {
    // onMutation() comes first, then the field write, as in every setter.
    onMutation();
    this.item = item;
    return this;
  }

  /** Epoxy's setter name, as the controllers call it. */
  public FavouriteSportModelWithHolder_ item(SportItem item) {
    // Delegates to withItem, so it runs the same onMutation check.
    return withItem(item);
  }
}
