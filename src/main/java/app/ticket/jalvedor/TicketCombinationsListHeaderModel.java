/*
 * Supplies the layout and a new HeaderHolder for the combinations list header, and keeps no state
 * beyond CombinationHeaderAdapter. There are no value setters here, so equality and hashing rest
 * entirely on the superclass. The pre-bind and post-bind checks compare against the snapshot that
 * addWithDebugValidation takes when the model is added.
 */
package app.ticket.jalvedor;

import com.airbnb.epoxy.EpoxyController;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TicketCombinationsListHeaderModel extends CombinationHeaderAdapter implements GeneratedModel<CombinationHeaderAdapter.HeaderHolder>, TicketCombinationsHeaderBuilder {
  public TicketCombinationsListHeaderModel(TranslationsRepository repository) {
    // Only the translations repository is needed, and it goes to CombinationHeaderAdapter.
    super(repository);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_ticket_combination_header;
  }

  @Override
  public CombinationHeaderAdapter.HeaderHolder createNewHolder(android.view.ViewParent parent) {
    return new CombinationHeaderAdapter.HeaderHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final CombinationHeaderAdapter.HeaderHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CombinationHeaderAdapter.HeaderHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the state after registration so the bind checks have a baseline.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void unbind(final CombinationHeaderAdapter.HeaderHolder object) {
    super.unbind(object);
  }

  @Override
  public TicketCombinationsListHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketCombinationsListHeaderModel setId(CharSequence id) {
    // The text id is hashed by Epoxy to a long, and that long identifies the header when lists are
    // diffed.
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TicketCombinationsListHeaderModel)) return false;
    // After the type check, only superclass state decides equality.
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four constant zero terms
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // Example: a superclass hash of 2 becomes 2 * 923521 = 1847042.
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because no values of its own are printed; the superclass text follows.
    return "TicketCombinationsListHeaderHolderModel_{" + "}" + super.toString();
  }
}
