/*
 * Has the same shape as MenuItemDataSource: a Flow of link item lists and a suspending refresh
 * taking a Continuation.
 */
package app.debugmenu;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import melnotro.link.LinkItem;
import kotlin.Unit;

import java.util.List;

public interface MenuItemRepository {
    Flow<List<LinkItem>> observe();

    Object refresh(Continuation<? super Unit> continuation);
}
