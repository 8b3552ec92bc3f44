package cz.pelvalin.fortuna.adapters.holders;

import cz.pelvalin.fortuna.ro.R;

/**
 * Header row inflated from adapter_h2. It has no constructor arguments, and only super state plus
 * name decide equality.
 */
public class FixedHeaderItemHolderModel_ extends TextItem implements com.airbnb.epoxy.GeneratedModel<TextItem.TextHolder>, FixedHeaderItemHolderModelBuilder {

  @Override
  public void F0(com.airbnb.epoxy.EpoxyController controller) {
    super.F0(controller);
    G0(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FixedHeaderItemHolderModel_)) return false;
    if (!super.equals(o)) return false;
    FixedHeaderItemHolderModel_ that = (FixedHeaderItemHolderModel_) o;
    // Names are compared with String.equals. Two null names are equal, and a null never equals a
    // non-null name.
    if (name != null ? !name.equals(that.name) : that.name != null) {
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
    // A null name adds 0, so its hash equals the super hash times 31^5. For example, a super hash
    // of 3 gives 85887453.
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FixedHeaderItemHolderModel_{" +
        "name=" + name +
        "}" + super.toString();
  }

  @Override
  public int L0() {
    return R.layout.adapter_h2;
  }

  @Override
  public void v0(com.airbnb.epoxy.EpoxyViewHolder holder, TextItem.TextHolder object, int position) {
    e1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void d1(TextItem.TextHolder object) {
    super.d1(object);
  }

  @Override
  public void C(TextItem.TextHolder object, int position) {
    e1("The model was changed during the bind call.", position);
  }

  @Override
  public TextItem.TextHolder i1() {
    return new TextItem.TextHolder();
  }

  @Override
  public FixedHeaderItemHolderModel_ S0(long id) {
    super.S0(id);
    return this;
  }

  @Override
  public FixedHeaderItemHolderModel_ withId(CharSequence key) {
    super.T0(key);
    return this;
  }

  @Override
  public FixedHeaderItemHolderModel_ withName(String name) {
    // Y0() runs before the name is stored, like the other setters.
    Y0();
    this.name = name;
    return this;
  }
}
