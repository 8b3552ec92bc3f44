package cz.pelvalin.fortuna.adapters.holders;

import cz.pelvalin.fortuna.ro.R;
import app.content.OsLibrary;

/**
 * License row for one OsLibrary, inflated from adapter_os_library. Equality covers super state
 * plus item, and hashCode mixes in the same field.
 */
public class OsLibraryHolderModel_ extends LicenseItem implements com.airbnb.epoxy.GeneratedModel<LicenseItem.LicenseHolder>, OsLibraryHolderModelBuilder {

  /**
   * onItemClick and onItemLicenseClick each receive the library. They go only to the superclass
   * and are not compared here.
   */
  public OsLibraryHolderModel_(kotlin.jvm.functions.Function1<? super OsLibrary, kotlin.Unit> onItemClick,
      kotlin.jvm.functions.Function1<? super OsLibrary, kotlin.Unit> onItemLicenseClick) {
    super(onItemClick, onItemLicenseClick);
  }

  @Override
  public void F0(com.airbnb.epoxy.EpoxyController controller) {
    super.F0(controller);
    G0(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OsLibraryHolderModel_)) return false;
    if (!super.equals(o)) return false;
    OsLibraryHolderModel_ that = (OsLibraryHolderModel_) o;
    // Null items are equal only to each other.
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
    // Keeps hashCode in line with equals. Overflow in the 31 multiplications wraps without error.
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
  public int L0() {
    return R.layout.adapter_os_library;
  }

  @Override
  public void v0(com.airbnb.epoxy.EpoxyViewHolder holder, LicenseItem.LicenseHolder object, int position) {
    e1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void d1(LicenseItem.LicenseHolder object) {
    super.d1(object);
  }

  @Override
  public void C(LicenseItem.LicenseHolder object, int position) {
    e1("The model was changed during the bind call.", position);
  }

  @Override
  public LicenseItem.LicenseHolder i1() {
    return new LicenseItem.LicenseHolder();
  }

  @Override
  public OsLibraryHolderModel_ S0(long id) {
    super.S0(id);
    return this;
  }

  @Override
  public OsLibraryHolderModel_ withId(CharSequence key) {
    super.T0(key);
    return this;
  }

  @Override
  public OsLibraryHolderModel_ withItem(OsLibrary item) {
    // Y0() comes before the item is replaced, as in every setter here.
    Y0();
    this.item = item;
    return this;
  }
}
