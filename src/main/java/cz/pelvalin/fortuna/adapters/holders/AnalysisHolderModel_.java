/*
 * Wraps EventItem as an Epoxy model that shows one AnalysisItem in the adapter_analysis layout.
 * Callers set the item and id through the chained builder methods before adding the model. addTo
 * records the model's state, and the bind hooks check that it has not changed since. Equality and
 * hash combine the EventItem state with the item, so Epoxy's diffing rebinds a row only when
 * either one differs.
 */
package cz.pelvalin.fortuna.adapters.holders;

import cz.pelvalin.fortuna.ro.R;
import app.datetime.AnalysisItem;

public class AnalysisHolderModel_ extends EventItem implements com.airbnb.epoxy.GeneratedModel<EventItem.EventViewHolder>, AnalysisHolderModelBuilder {

  public AnalysisHolderModel_(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onMatchClick) {
    super(onMatchClick);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // After super.addTo, addWithDebugValidation lets Epoxy remember this model's state at add
    // time, which handlePreBind and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AnalysisHolderModel_)) return false;
    if (!super.equals(o)) return false;
    AnalysisHolderModel_ that = (AnalysisHolderModel_) o;
    // Null-safe: two null items match, but a null item and a non-null item do not.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With super.hashCode() = 1 and a null item the result is 31^5 = 28629151; the int arithmetic
    // wraps on overflow.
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
    return "AnalysisHolderModel_{" +
        "item=" + item +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_analysis;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, EventItem.EventViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(EventItem.EventViewHolder object) {
    super.unbind(object);
  }

  @Override
  public void handlePostBind(EventItem.EventViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventItem.EventViewHolder createNewHolder(android.view.ViewParent parent) {
    // The parent is not used here.
    return new EventItem.EventViewHolder();
  }

  @Override
  public AnalysisHolderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AnalysisHolderModel_ withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AnalysisHolderModel_ withItem(AnalysisItem item) {
    // onMutation() is called before the field changes, the same order every setter here keeps.
    onMutation();
    this.item = item;
    return this;
  }
}
