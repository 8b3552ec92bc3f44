package melnotro.items;

import melnotro.lifecycle2.StatefulItems;
import kotlin.Unit;

/**
 * Fixes StatefulItems to Unit entries; the second type argument stays Object.
 */
public interface UnitValueItems extends StatefulItems<Unit, Object> {
}
