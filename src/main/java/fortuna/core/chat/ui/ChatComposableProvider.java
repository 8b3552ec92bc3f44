package fortuna.core.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import fortuna.core.compose.tool.ComposableProvider;

import kotlin.jvm.internal.Intrinsics;
import melnotro.pt.b;

/**
 * Keys are melnotro.pt.a_2 values and the second type argument is b.
 */
public interface ChatComposableProvider extends ComposableProvider<melnotro.pt.a_2, b> {

    public static final class ProviderDefaults {
        /**
         * Both key and modifier pass through Intrinsics.checkNotNullParameter, with their parameter names, before the shared
         * default compose runs.
         */
        public static void render(ChatComposableProvider provider, melnotro.pt.a_2 key, Modifier modifier, Composer composer, int changed, int defaultMask) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(modifier, "modifier");
            ComposableProvider.DefaultImpls.compose(provider, key, modifier, composer, changed, defaultMask);
        }
    }
}
