/*
 * Exposes link item lists as a Flow, plus a suspending refresh written in Continuation form.
 */
package app.debugmenu;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import melnotro.link.LinkItem;
import kotlin.Unit;

import java.util.List;

public interface MenuItemDataSource {
    Flow<List<LinkItem>> observe();

    Object refresh(Continuation<? super Unit> continuation);
}
