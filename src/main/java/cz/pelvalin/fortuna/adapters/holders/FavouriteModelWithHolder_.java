/*
 * Wraps CounterItem as an Epoxy model for one FavouriteItem from app.datetime, shown in the
 * adapter_row_favourite layout. The callbacks for navigating and removing are given at
 * construction; the id and item are set afterwards through the chained builder methods. Once the
 * model is added, the bind hooks confirm that its state still matches what addTo recorded. equals
 * and hashCode, built from CounterItem's state plus the item, drive Epoxy's diffing.
 */
package cz.pelvalin.fortuna.adapters.holders;

import cz.pelvalin.fortuna.ro.R;
import app.datetime.FavouriteItem;

/**
 * The import makes FavouriteItem here mean app.datetime.FavouriteItem, the row data; the
 * same-package FavouriteItem that CompetitionModelWithHolder_ extends is a different class.
 */
public class FavouriteModelWithHolder_ extends CounterItem implements com.airbnb.epoxy.GeneratedModel<CounterItem.CounterViewHolder>, FavouriteModelWithHolderBuilder {

  public FavouriteModelWithHolder_(kotlin.jvm.functions.Function1<? super FavouriteItem, kotlin.Unit> onNavigate,
      kotlin.jvm.functions.Function2<? super FavouriteItem, ? super Boolean, kotlin.Unit> onRemove) {
    // onRemove receives the item and a Boolean; both lambdas go straight to CounterItem.
    super(onNavigate, onRemove);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation follows super.addTo, so the state it records is the one the validate
    // calls check.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FavouriteModelWithHolder_)) return false;
    if (!super.equals(o)) return false;
    FavouriteModelWithHolder_ that = (FavouriteModelWithHolder_) o;
    // Null-safe: two null items count as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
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
    return "FavouriteModelWithHolder_{" +
        "item=" + item +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_row_favourite;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, CounterItem.CounterViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(CounterItem.CounterViewHolder object) {
    super.unbind(object);
  }

  @Override
  public void handlePostBind(CounterItem.CounterViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CounterItem.CounterViewHolder createNewHolder(android.view.ViewParent parent) {
    return new CounterItem.CounterViewHolder();
  }

  @Override
  public FavouriteModelWithHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FavouriteModelWithHolder_ withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FavouriteModelWithHolder_ withItem(FavouriteItem item) {
    // onMutation() is called before the item is replaced, the order all setters here follow.
    onMutation();
    this.item = item;
    return this;
  }
}
