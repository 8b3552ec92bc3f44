package melnotro.items;

import melnotro.lifecycle2.StatefulItems;
import melnotro.util.UnitValue;

/**
 * Fixes StatefulItems to UnitValue entries; the second type argument stays Object.
 */
public interface UnitValueItems extends StatefulItems<UnitValue, Object> {
}
