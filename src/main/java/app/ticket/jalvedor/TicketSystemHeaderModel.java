/*
 * Epoxy model for the system-ticket header row, using adapter_ticket_system_header and a
 * SystemHolder. Its only state beyond the base is the advanced flag kept in SystemAdvancedAdapter,
 * which also receives the onAdvancedChanged callback. It calls onMutation before a change, and its
 * bind hooks check that the hash recorded at addTo still matches.
 */
package app.ticket.jalvedor;

import com.airbnb.epoxy.EpoxyController;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class TicketSystemHeaderModel extends SystemAdvancedAdapter
    implements GeneratedModel<SystemAdvancedAdapter.SystemHolder>, TicketControlsBuilder {

  public TicketSystemHeaderModel(final TranslationsRepository tm,
                                 final Function1<? super Boolean, Unit> onAdvancedChanged) {
    super(tm, onAdvancedChanged);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SystemAdvancedAdapter.SystemHolder object,
      final int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SystemAdvancedAdapter.SystemHolder object, final int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_ticket_system_header;
  }

  @Override
  public TicketSystemHeaderModel enabled(boolean advanced) {
    onMutation();
    super.setAdvanced(advanced);
    return this;
  }

  @Override
  public TicketSystemHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketSystemHeaderModel id(CharSequence text) {
    super.id(text);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TicketSystemHeaderModel)) return false;
    if (!super.equals(o)) return false;
    TicketSystemHeaderModel that = (TicketSystemHeaderModel) o;
    // Beyond the base comparison only the advanced flag is compared, so two headers differ just
    // when that flag or the base state differs.
    if (getAdvanced() != that.getAdvanced()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four fixed zero terms
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // The flag adds 1 or 0 after the fixed terms, matching the single comparison in equals.
    result = 31 * result + (getAdvanced() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TicketSystemListHeaderHolderModel_{"
        + "advancedEnabled=" + getAdvanced()
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(SystemAdvancedAdapter.SystemHolder holder) {
    super.unbind(holder);
  }

  @Override
  public SystemHolder createNewHolder(android.view.ViewParent parent) {
    // Epoxy calls this when it needs a holder for a newly created header view.
    return new SystemHolder();
  }
}
