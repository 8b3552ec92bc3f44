/*
 * A market binder specialised for live event tree items.
 */
package melnotro.odds.binding;

import fortuna.core.generated.domain.model.LiveEventTreeItemRest;

public interface LiveEventBinder extends MarketBinder<LiveEventTreeItemRest> {
}
