/*
 * Epoxy model for the main ticket controls row, layered on ChampionshipOptionsAdapter. Its fluent
 * builder methods set the ticket, the points and the logged flag, and each calls onMutation first
 * so that a change after the model was added to a controller is refused. equals and hashCode cover
 * these three values. Epoxy uses them to detect changed rows and, through the hash recorded in
 * addTo, to catch state changes between adding and binding.
 */
package app.ticket.jalvedor;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import melnotro.ticket.Ticket;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Generated Epoxy model for {@link BasePrematchTicketControlsModel}.
 */
public class PrematchTicketControlsModel extends ChampionshipOptionsAdapter
    implements GeneratedModel<ChampionshipOptionsAdapter.ChampionshipHolder>, LiveTicketControlsBuilder {

  @Override
  public void handlePostBind(ChampionshipOptionsAdapter.ChampionshipHolder object, int position) {
    // Runs after bind and fails if bind itself changed the model's hash.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ChampionshipOptionsAdapter.ChampionshipHolder object,
      int position) {
    // Runs before bind and compares the current hash code with the one recorded when the model was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  //region Builder methods

  @Override
  public PrematchTicketControlsModel logged(boolean logged) {
    // onMutation must come before the setter, because Epoxy throws here if the model is already in
    // a controller, which keeps the recorded hash valid.
    onMutation();
    super.setLogged(logged);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash code at add time; the pre-bind and post-bind checks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public PrematchTicketControlsModel points(int points) {
    onMutation();
    super.setPoints(points);
    return this;
  }

  @Override
  public PrematchTicketControlsModel ticket(Ticket ticket) {
    onMutation();
    super.setTicket(ticket);
    return this;
  }

  //endregion

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PrematchTicketControlsModel)) return false;
    // Base state is compared first, then ticket, points and logged. A field left out here would
    // not trigger a rebind when it changes.
    if (!super.equals(o)) return false;
    PrematchTicketControlsModel that = (PrematchTicketControlsModel) o;
    if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null) return false;
    if (getPoints() != that.getPoints()) return false;
    return getLogged() == that.getLogged();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (getTicket() != null ? getTicket().hashCode() : 0);
    result = 31 * result + getPoints();
    result = 31 * result + (getLogged() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PrematchTicketControlsHolderModel_{" +
        "ticket=" + getTicket() +
        ", points=" + getPoints() +
        ", logged=" + getLogged() +
        "}" + super.toString();
  }

  public PrematchTicketControlsModel(TranslationsRepository translations, Function0<Unit> onAction,
      Function1<? super Boolean, Unit> onToggle, Function1<? super Boolean, Unit> onOtherToggle,
      boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
    // Constructor arguments go straight to the base and are not compared by equals here.
    super(translations, onAction, onToggle, onOtherToggle, firstFlag, secondFlag, thirdFlag);
  }

  @Override
  public PrematchTicketControlsModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PrematchTicketControlsModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void unbind(ChampionshipOptionsAdapter.ChampionshipHolder holder) {
    super.unbind(holder);
  }

  @Override
  public int getDefaultLayout() {
    // Layout inflated for this row when no other layout is set.
    return R.layout.adapter_ticket_controls_main;
  }

  @Override
  public ChampionshipOptionsAdapter.ChampionshipHolder createNewHolder(android.view.ViewParent parent) {
    // A new holder is returned for each call; the parent is ignored.
    return new ChampionshipOptionsAdapter.ChampionshipHolder();
  }
}
