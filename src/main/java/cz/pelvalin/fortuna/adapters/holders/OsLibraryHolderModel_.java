/*
 * Wraps LicenseItem as an Epoxy model for one OsLibrary entry in the adapter_os_library layout.
 * Two callbacks, one for the item and one for its license, are fixed at construction and passed to
 * LicenseItem. The item and id are chained in before the model is added, with item as an alias of
 * withItem. addTo records the state that the bind hooks later verify, and equals and hashCode join
 * LicenseItem's state with the item for Epoxy's diffing.
 */
package cz.pelvalin.fortuna.adapters.holders;

import cz.pelvalin.fortuna.ro.R;
import app.content.OsLibrary;

public class OsLibraryHolderModel_ extends LicenseItem implements com.airbnb.epoxy.GeneratedModel<LicenseItem.LicenseHolder>, OsLibraryHolderModelBuilder {

  public OsLibraryHolderModel_(kotlin.jvm.functions.Function1<? super OsLibrary, kotlin.Unit> onItemClick,
      kotlin.jvm.functions.Function1<? super OsLibrary, kotlin.Unit> onItemLicenseClick) {
    // Both callbacks take the same OsLibrary type, so only their argument order decides which one
    // is the item click and which is the license click.
    super(onItemClick, onItemLicenseClick);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state Epoxy records is the one the validate calls check.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OsLibraryHolderModel_)) return false;
    if (!super.equals(o)) return false;
    OsLibraryHolderModel_ that = (OsLibraryHolderModel_) o;
    // Null-safe comparison through OsLibrary.equals.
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
    return "OsLibraryHolderModel_{" +
        "item=" + item +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_os_library;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, LicenseItem.LicenseHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(LicenseItem.LicenseHolder object) {
    super.unbind(object);
  }

  @Override
  public void handlePostBind(LicenseItem.LicenseHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LicenseItem.LicenseHolder createNewHolder(android.view.ViewParent parent) {
    return new LicenseItem.LicenseHolder();
  }

  @Override
  public OsLibraryHolderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OsLibraryHolderModel_ withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OsLibraryHolderModel_ withItem(OsLibrary item) {
    // onMutation() comes before the item is replaced, as in every setter here.
    onMutation();
    // A rejected change leaves the previous item in place, since onMutation runs first.
    this.item = item;
    return this;
  }

  /** Epoxy's setter name, as the controllers call it. */
  public OsLibraryHolderModel_ item(OsLibrary item) {
    // Delegates to withItem, keeping the onMutation check.
    return withItem(item);
  }
}
