/*
 * Reports two deposit screens, one barcode and one PIN, to the shared Analytics instance, each
 * under a fixed screen name. It also takes part in Koin as a component.
 */
package melnotro.analytics;

import android.app.Activity;

import cz.pelvalin.fortuna.utils.analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.component.KoinComponent;

import melnotro.logging2.ScreenLogger;

import org.koin.core.Koin;

public final class ScreenAnalyticsLogger implements ScreenLogger, KoinComponent {
    @Override
    public void logBarodeScreen(Activity activity) {
        // A null activity throws here, before anything is sent to Analytics.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Analytics.instance.trackScreen(activity, "ssbtCreditslipDepositBarcode", null, true);
    }

    @Override
    public void logPinScreen(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Analytics analytics = Analytics.instance;
        analytics.trackScreen(activity, "ssbtCreditslipDepositPin", null, true);
    }

    @Override
    public Koin getKoin() {
        // Uses the default Koin instance that the KoinComponent interface provides, not one held
        // by this class.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
