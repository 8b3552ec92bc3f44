package melnotro.herobanner;

import fortuna.core.compose.tool.ComposableProvider;

import melnotro.mz.m;

public interface InspirationWidgetComposableProvider extends ComposableProvider<InspirationWidgetProviderInput, Object> {

    public static final class Defaults {
        /**
         * Checks key and modifier for null, then hands off to ComposableProvider's compose,
         * passing composer, i and i2 unchanged.
         */
        public static void render(InspirationWidgetComposableProvider inspirationWidgetComposableProvider, InspirationWidgetProviderInput inspirationWidgetProviderInput, androidx.compose.ui.b modifier, androidx.compose.runtime.a_2 composer, int i, int i2) {
            m.l(inspirationWidgetProviderInput, "key");
            m.l(modifier, "modifier");
            ComposableProvider.DefaultImpls.compose(inspirationWidgetComposableProvider, inspirationWidgetProviderInput, modifier, composer, i, i2);
        }
    }
}
