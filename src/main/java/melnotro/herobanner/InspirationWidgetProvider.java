package melnotro.herobanner;

import melnotro.lifecycle2.StatefulItems;
import kotlin.Unit;

/**
 * Fixes StatefulItems to Unit and Object; adds no members.
 */
public interface InspirationWidgetProvider extends StatefulItems<Unit, Object> {
}
