/*
 * Wraps CommentItem as an Epoxy model showing a single comment string in the adapter_comment
 * layout, with the showInfoIcon flag fixed at construction. The comment and id are set through
 * chained calls before the model is added; once it is added, the pre-bind and post-bind hooks
 * verify that nothing changed. Equality and hash fold the comment into CommentItem's own, which
 * decides when Epoxy rebinds the row.
 */
package cz.pelvalin.fortuna.adapters.holders;

import cz.pelvalin.fortuna.ro.R;

public class CommentItemHolderModel_ extends CommentItem implements com.airbnb.epoxy.GeneratedModel<CommentItem.CommentViewHolder>, CommentItemHolderModelBuilder {

  /**
   * The flag goes only to CommentItem's constructor; this class has no setter for it.
   */
  public CommentItemHolderModel_(boolean showInfoIcon) {
    super(showInfoIcon);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation runs after super.addTo so that Epoxy can record the state that the
    // bind-time validate calls compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CommentItemHolderModel_)) return false;
    if (!super.equals(o)) return false;
    CommentItemHolderModel_ that = (CommentItemHolderModel_) o;
    // Uses String.equals, so comments with the same text compare equal; two null comments also
    // count as equal.
    if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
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
    // An empty comment hashes to 0, the same as null, though equals still tells them apart.
    result = 31 * result + (comment != null ? comment.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CommentItemHolderModel_{" +
        "comment=" + comment +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_comment;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, CommentItem.CommentViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(CommentItem.CommentViewHolder object) {
    super.unbind(object);
  }

  @Override
  public void handlePostBind(CommentItem.CommentViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CommentItem.CommentViewHolder createNewHolder(android.view.ViewParent parent) {
    return new CommentItem.CommentViewHolder();
  }

  @Override
  public CommentItemHolderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommentItemHolderModel_ withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommentItemHolderModel_ comment(String comment) {
    // onMutation() runs before the comment is stored, as in every setter here.
    onMutation();
    this.comment = comment;
    return this;
  }
}
