package melnotro.herobanner;

import melnotro.lifecycle2.StatefulItems;
import melnotro.util.l;

/**
 * Fixes StatefulItems to l and Object; adds no members.
 */
public interface InspirationWidgetSource extends StatefulItems<l, Object> {
}
