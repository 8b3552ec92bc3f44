/*
 * Specialises ComposableProvider to take InspirationWidgetProviderInput as its key. It adds a
 * static helper that renders through ComposableProvider's default compose implementation.
 */
package melnotro.herobanner;

import fortuna.core.compose.tool.ComposableProvider;

import kotlin.jvm.internal.Intrinsics;

public interface InspirationWidgetComposableProvider extends ComposableProvider<InspirationWidgetProviderInput, Object> {

    public static final class Defaults {
        /**
         * Checks the key and modifier for null, then hands the provider, key, modifier, composer
         * and first int to DefaultImpls.compose.
         */
        public static void render(InspirationWidgetComposableProvider inspirationWidgetComposableProvider, InspirationWidgetProviderInput inspirationWidgetProviderInput, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int i, int i2) {
            Intrinsics.checkNotNullParameter(inspirationWidgetProviderInput, "key");
            Intrinsics.checkNotNullParameter(modifier, "modifier");
            ComposableProvider.DefaultImpls.compose(inspirationWidgetComposableProvider, inspirationWidgetProviderInput, modifier, composer, i);
        }
    }
}
