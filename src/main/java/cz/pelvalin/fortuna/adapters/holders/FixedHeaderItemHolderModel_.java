/*
 * Wraps TextItem as an Epoxy model for a header row that shows a name string in the adapter_h2
 * layout. It has no constructor of its own, so TextItem's no-argument one is used. The name and id
 * are set by chained calls, with name as an alias of withName. addTo records the state that the
 * pre-bind and post-bind checks compare against, and equals and hashCode fold the name into
 * TextItem's own.
 */
package cz.pelvalin.fortuna.adapters.holders;

import cz.pelvalin.fortuna.ro.R;

public class FixedHeaderItemHolderModel_ extends TextItem implements com.airbnb.epoxy.GeneratedModel<TextItem.TextHolder>, FixedHeaderItemHolderModelBuilder {

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FixedHeaderItemHolderModel_)) return false;
    if (!super.equals(o)) return false;
    FixedHeaderItemHolderModel_ that = (FixedHeaderItemHolderModel_) o;
    // String comparison by content; two null names count as equal.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With a parent hash of 1 and the name "A" (hash 65), the result is 28629151 + 65 = 28629216.
    int result = super.hashCode();
    // four always-empty slots of the generated hash layout
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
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
  public int getDefaultLayout() {
    return R.layout.adapter_h2;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, TextItem.TextHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(TextItem.TextHolder object) {
    super.unbind(object);
  }

  @Override
  public void handlePostBind(TextItem.TextHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TextItem.TextHolder createNewHolder(android.view.ViewParent parent) {
    // The parent view is not used.
    return new TextItem.TextHolder();
  }

  @Override
  public FixedHeaderItemHolderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FixedHeaderItemHolderModel_ withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FixedHeaderItemHolderModel_ withName(String name) {
    // onMutation() runs before the name is stored, like the other setters.
    onMutation();
    this.name = name;
    return this;
  }

  /** Epoxy's setter name, as the controllers call it. */
  public FixedHeaderItemHolderModel_ name(String name) {
    // Runs withName, so the onMutation check applies here too.
    return withName(name);
  }
}
