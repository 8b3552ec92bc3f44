/*
 * Wraps MatchItem as an Epoxy model for one app.competition.MatchItem in the adapter_match layout,
 * built with a listener, a TranslationsRepository, a TicketKind and a betting flag. Callers chain
 * the match, the competition info, the refresh counter and the id before adding the model. The
 * refresh counter is stored in MatchItem's position slot through setPosition. Because equals and
 * hashCode include getPosition(), raising the counter makes an otherwise identical model unequal,
 * so Epoxy rebinds that row. The bind hooks check that the state has not changed since addTo.
 */
package cz.pelvalin.fortuna.adapters.holders;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;

import fortuna.core.ticket.data.TicketKind;

import java.util.Map;

/**
 * Two MatchItem types meet here: the superclass in this package, and app.competition.MatchItem,
 * which this file writes fully qualified wherever it means the match data.
 */
public class FilteredMatchItemHolderModel_ extends MatchItem implements com.airbnb.epoxy.GeneratedModel<MatchItem.MatchHolder>, FilteredMatchItemHolderModelBuilder {

  public FilteredMatchItemHolderModel_(MatchItem.MatchListener listener, TranslationsRepository repository,
      TicketKind showPurchase, boolean bettingAllowed) {
    super(listener, repository, showPurchase, bettingAllowed);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FilteredMatchItemHolderModel_)) return false;
    if (!super.equals(o)) return false;
    FilteredMatchItemHolderModel_ that = (FilteredMatchItemHolderModel_) o;
    if (match != null ? !match.equals(that.match) : that.match != null) {
      return false;
    }
    // competitionInfo is compared with Map.equals, so two maps with the same entries match even if
    // they are different instances.
    if (competitionInfo != null ? !competitionInfo.equals(that.competitionInfo) : that.competitionInfo != null) {
      return false;
    }
    // The position slot holds the refresh counter, so counters 1 and 2 make two models with the
    // same match and info unequal.
    if (getPosition() != that.getPosition()) {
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
    result = 31 * result + (match != null ? match.hashCode() : 0);
    result = 31 * result + (competitionInfo != null ? competitionInfo.hashCode() : 0);
    // The counter is added as is, so the same model with counter 3 instead of 2 hashes exactly one
    // higher.
    result = 31 * result + (getPosition());
    return result;
  }

  @Override
  public String toString() {
    return "FilteredMatchItemHolderModel_{" +
        "match=" + match +
        ", competitionInfo=" + competitionInfo +
        ", forceRefreshCounter=" + getPosition() +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.adapter_match;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, MatchItem.MatchHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(MatchItem.MatchHolder object) {
    super.unbind(object);
  }

  @Override
  public void handlePostBind(MatchItem.MatchHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MatchItem.MatchHolder createNewHolder(android.view.ViewParent parent) {
    return new MatchItem.MatchHolder();
  }

  @Override
  public FilteredMatchItemHolderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FilteredMatchItemHolderModel_ withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FilteredMatchItemHolderModel_ withMatch(app.competition.MatchItem match) {
    onMutation();
    this.match = match;
    return this;
  }

  @Override
  public FilteredMatchItemHolderModel_ withForceRefreshCounter(int forceRefreshCounter) {
    onMutation();
    // The counter reuses MatchItem's position slot; this class has no separate field for it.
    super.setPosition(forceRefreshCounter);
    return this;
  }

  @Override
  public FilteredMatchItemHolderModel_ withCompetitionInfo(Map<String, ?> competitionInfo) {
    // onMutation() precedes every field change in this class.
    onMutation();
    // The cast keeps the same map instance.
    this.competitionInfo = (Map<String, Object>) competitionInfo;
    return this;
  }

  /** Epoxy's setter names, as the controllers call them. */
  public FilteredMatchItemHolderModel_ match(app.competition.MatchItem match) {
    return withMatch(match);
  }

  public FilteredMatchItemHolderModel_ competitionInfo(Map<String, ?> competitionInfo) {
    return withCompetitionInfo(competitionInfo);
  }

  public FilteredMatchItemHolderModel_ forceRefreshCounter(int forceRefreshCounter) {
    return withForceRefreshCounter(forceRefreshCounter);
  }
}
