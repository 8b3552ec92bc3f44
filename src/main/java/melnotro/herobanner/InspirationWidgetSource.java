package melnotro.herobanner;

import melnotro.lifecycle2.StatefulItems;
import kotlin.Unit;

/**
 * Fixes StatefulItems to Unit and Object; adds no members.
 */
public interface InspirationWidgetSource extends StatefulItems<Unit, Object> {
}
