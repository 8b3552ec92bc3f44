/*
 * Turns one tracked event source into one CommonSchemaEvent for each of its target strings. It
 * also creates new TrackedEvent instances.
 */
package melnotro.sportevents;

import melnotro.sources.ItemSource;
import melnotro.factories.BaseFactory;
import melnotro.entries.BaseEvent;
import melnotro.entries.EntryBinder;
import melnotro.entries.EntryUtils;
import melnotro.events.CommonSchemaEvent;
import app.tracking.TrackedEvent;

import java.util.Collection;
import java.util.LinkedList;

public class EventListFactory extends BaseFactory {

  @Override
  public Collection<BaseEvent> buildEntries(ItemSource event) {
    Collection<BaseEvent> entries = new LinkedList<>();
    // An empty targets collection gives an empty list, and the entries keep the order in which
    // targets are iterated.
    for (String type : event.getTargets()) {
      final CommonSchemaEvent entry = new CommonSchemaEvent();
      // Because of this cast, the source must be a TrackedEvent, or a ClassCastException is thrown
      // on the first target.
      final TrackedEvent baseEvent = (TrackedEvent) event;
      EntryUtils.setName(entry, baseEvent.getName());
      EntryUtils.fillFromSource(event, entry, type);
      EntryBinder.bindProperties(baseEvent.getProperties(), entry);
      entries.add(entry);
      // Setting the tag after add still changes the stored entry, because the list holds the same
      // object.
      entry.setTag(event.getTag());
    }
    return entries;
  }

  public TrackedEvent create() {
    return new TrackedEvent();
  }
}
