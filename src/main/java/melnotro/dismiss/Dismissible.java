/*
 * Declares a contract that supplies a dismiss callback; the static helper ignores its argument and
 * returns null.
 */
package melnotro.dismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Dismissible {
    Function0<Unit> onDismiss();

    final class DismissHelper {
        public static Function0<Unit> getOnDismiss(Dismissible dismissible) {
            return null;
        }
    }
}
