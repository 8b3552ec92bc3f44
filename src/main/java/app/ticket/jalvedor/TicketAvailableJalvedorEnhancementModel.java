/*
 * Epoxy model for the enhancement button row on the ticket, built on JalvedorEnhancementAdapter.
 * Its builder methods store their values under the base's own names: jalvedorEnhancementInfo as
 * the jalvedor item, ticketTotalWin as the stake and currencyCode as the currency, each after
 * onMutation. equals and hashCode compare these three stored values plus the base state. toString
 * prints them under the builder names, so the same value appears under two names.
 */
package app.ticket.jalvedor;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import fortuna.core.ticket.data.CurrencyCode;

import melnotro.jalvedor.JalvedorEnhancementInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated Epoxy model for {@link JalvedorEnhancementAdapter}.
 */
public class TicketAvailableJalvedorEnhancementModel extends JalvedorEnhancementAdapter
    implements GeneratedModel<JalvedorEnhancementAdapter.BonusButtonHolder>, TicketJalvedorEnhancementBuilder {

  // region Builder methods

  @Override
  public TicketAvailableJalvedorEnhancementModel jalvedorEnhancementInfo(
      JalvedorEnhancementInfo jalvedorEnhancementInfo) {
    onMutation();
    // The info is kept as the jalvedor item, so equals and hashCode compare it under that name.
    super.setJalvedorItem(jalvedorEnhancementInfo);
    return this;
  }

  @Override
  public TicketAvailableJalvedorEnhancementModel ticketTotalWin(Double ticketTotalWin) {
    // The total win is stored as the stake, so getStake returns it.
    onMutation();
    super.setStake(ticketTotalWin);
    return this;
  }

  @Override
  public TicketAvailableJalvedorEnhancementModel currencyCode(CurrencyCode currencyCode) {
    onMutation();
    // Stored as the currency; toString labels it ticketCurrencyCode.
    super.setCurrency(currencyCode);
    return this;
  }

  // endregion

  @Override
  public void handlePostBind(JalvedorEnhancementAdapter.BonusButtonHolder object, int position) {
    // Fails if bind changed the model after the hash was recorded.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, JalvedorEnhancementAdapter.BonusButtonHolder object,
      int position) {
    // The hash recorded in addTo is the reference for this check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's hash at add time for the two bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TicketAvailableJalvedorEnhancementModel)) return false;
    if (!super.equals(o)) return false;
    TicketAvailableJalvedorEnhancementModel that = (TicketAvailableJalvedorEnhancementModel) o;
    if (getJalvedorItem() != null ? !getJalvedorItem().equals(that.getJalvedorItem()) : that.getJalvedorItem() != null) return false;
    // A null stake or currency matches only null on the other model.
    if (getStake() != null ? !getStake().equals(that.getStake()) : that.getStake() != null) return false;
    if (getCurrency() != null ? !getCurrency().equals(that.getCurrency()) : that.getCurrency() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    // Follows equals value by value, so equal models share a hash.
    result = 31 * result + (getJalvedorItem() != null ? getJalvedorItem().hashCode() : 0);
    result = 31 * result + (getStake() != null ? getStake().hashCode() : 0);
    result = 31 * result + (getCurrency() != null ? getCurrency().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TicketAvailableJalvedorEnhancementHolderModel_{" +
        "jalvedorEnhancementInfo=" + getJalvedorItem() +
        ", ticketTotalWin=" + getStake() +
        ", ticketCurrencyCode=" + getCurrency() +
        "}" + super.toString();
  }

  public TicketAvailableJalvedorEnhancementModel(TranslationsRepository translations,
      Function1<? super String, Unit> onEnhancementClick) {
    // The click callback receives a String and goes to the base. This equals does not compare it,
    // so replacing only the callback does not mark the row as changed.
    super(translations, onEnhancementClick);
  }

  @Override
  public TicketAvailableJalvedorEnhancementModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketAvailableJalvedorEnhancementModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Layout for the enhancement button row.
    return R.layout.adapter_ticket_controls_jalvedor_enhancement;
  }

  @Override
  public void unbind(JalvedorEnhancementAdapter.BonusButtonHolder holder) {
    super.unbind(holder);
  }

  @Override
  public JalvedorEnhancementAdapter.BonusButtonHolder createNewHolder(android.view.ViewParent parent) {
    // A new holder is returned for each call; the parent is not used.
    return new JalvedorEnhancementAdapter.BonusButtonHolder();
  }
}
