/*
 * Binds LiveEvent2 to LiveEventTreeItemRest items without adding any members.
 */
package melnotro.homewidgets;

import fortuna.core.generated.domain.model.LiveEventTreeItemRest;

import melnotro.liveevent.LiveEvent2;

public class LiveEventsSource extends LiveEvent2<LiveEventTreeItemRest> {
}
