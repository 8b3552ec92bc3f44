/*
 * A LiveEvent2 fixed to LiveEventTreeItem, adding no members of its own.
 */
package app.navargs;

import melnotro.liveevent.LiveEvent2;
import app.sport.live.LiveEventTreeItem;

public final class DorbeZoArgType extends LiveEvent2<LiveEventTreeItem> {
    public static final int $stable = 0;
}
