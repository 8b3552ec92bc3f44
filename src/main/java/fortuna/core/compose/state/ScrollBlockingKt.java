/*
 * Extension on LazyListScope that passes the receiver and the scroll-blocking lambda held by
 * ComposableSingletons$ScrollBlockingInitialItemKt to LazyListScope$_CC.a.
 */
package fortuna.core.compose.state;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListScope$_CC;

import fortuna.core.compose.ui.ComposableSingletons$ScrollBlockingInitialItemKt;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollBlockingKt {
    public static final void addScrollBlockingItem(LazyListScope lazyListScope) {
        Intrinsics.checkNotNullParameter(lazyListScope, "<this>");
        // The two nulls go with mask 3, which sets the bits for the first two arguments; this is
        // the flag form Kotlin uses for omitted arguments.
        LazyListScope$_CC.a(lazyListScope, null, null, ComposableSingletons$ScrollBlockingInitialItemKt.INSTANCE.getScrollBlockingLambda$compose_productionRelease(), 3, null);
    }
}
