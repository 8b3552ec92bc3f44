/*
 * Acts as both the throttled click listener and the long-click listener for odd buttons, reading
 * the Odd or LiveOdd stored in the button's tag. From that tag it takes the tip id, ticket kind,
 * info, value and a display name. A click asks the listener whether the tip is selected, flips the
 * view's selected state, then sends a remove or an add command. A long click adds a
 * QuickBetFragment unless one is already attached. The match info map is forwarded into add
 * commands and the quick bet fragment, and is serialized once at construction for logging.
 */
package app.content;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cz.pelvalin.fortuna.fragments.ticket.QuickBetFragment;
import cz.pelvalin.fortuna.utils.analytics.Analytics;

import fortuna.core.odds.data.LiveOdd;
import fortuna.core.odds.data.Odd;
import fortuna.core.odds.data.OddsCommand;
import fortuna.core.odds.data.SupportableMarket;
import fortuna.core.ticket.data.TicketKind;

import app.logging.FileLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.network.NetworkLogger;
import melnotro.odds.OddButtonView;
import melnotro.ui.ThrottledClickListener;

import java.util.Map;

import org.koin.core.Koin;

/**
 * Handles taps on odd buttons. A single click toggles the bet in the jalvedor through the listener,
 * and a long click opens the quick bet dialog.
 */
public final class OddButtonClickHandler extends ThrottledClickListener implements View.OnLongClickListener, org.koin.core.component.KoinComponent {
    /**
     * Passed unchanged to OddsCommand.Add and to QuickBetFragment.newInstance.
     */
    private final Map<String, Object> matchInfoMap;
    /**
     * JSON built once in the constructor from the tag and the match info, then appended to every
     * log line.
     */
    private final String oddInfo;
    private final OddBetListener listener;
    private final String locale;
    private final SupportableMarket market;
    /**
     * Passed to the ThrottledClickListener constructor.
     */
    private static final long SINGLE_CLICK_STRIDE = 500;
    /**
     * Same text as the fragment tag used literally when adding and finding the quick bet fragment.
     */
    public static final String QUICK_BET_PREFIX = "QuickBet";
    public static final CompanionHolder Companion = new CompanionHolder(null);
    public static final int $stable = 8;

    /**
     * isOddSelected is queried before every toggle, so the listener's answer decides whether
     * onAddBet or onRemoveBet is called.
     */
    public static interface OddBetListener {
        boolean isOddSelected(OddsCommand.IsSelected command);

        void onAddBet(OddsCommand.Add command);

        void onRemoveBet(OddsCommand.Remove command);
    }

    public static final class CompanionHolder {

        public CompanionHolder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private CompanionHolder() {
        }
    }

    /**
     * tag serves only as the key under which the match info is serialized for the log string.
     * locale and market may be null.
     */
    public OddButtonClickHandler(String tag, Map<String, ? extends Object> matchInfoMap, String locale, SupportableMarket market, OddBetListener listener) {
        super(SINGLE_CLICK_STRIDE);
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(matchInfoMap, "matchInfoMap");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.matchInfoMap = (Map<String, Object>) matchInfoMap;
        this.locale = locale;
        this.market = market;
        this.listener = listener;
        this.oddInfo = NetworkLogger.instance.toJsonWithKey(tag, matchInfoMap);
    }

    /**
     * Writes one OddButton line holding the tip id, name, value, the odd's info and kind, followed
     * by the match info JSON.
     */
    private final void logClick(String info, TicketKind kind, Integer tipId, int oddId, double value, String name) {
        FileLogger.Companion.logInfo("OddButton", info + "- odd: { oddId: " + tipId + ", oddName: " + name + ", oddValue: " + value + ", info: " + oddId + ", kind: " + kind + " }, " + this.oddInfo);
    }

    /**
     * The click is logged even when kind is null, but then nothing else happens.
     */
    private final void performOddClick(View v, TicketKind kind, int tipId, int info, double value, String name) {
        logClick("ODDCLICK", kind, Integer.valueOf(tipId), info, value, name);
        if (kind != null) {
            boolean oddSelected = this.listener.isOddSelected(new OddsCommand.IsSelected(tipId, kind, false));
            // The view shows the inverse of the state before the command. A selected tip becomes
            // unselected and Remove is sent; an unselected tip becomes selected and Add carries
            // the value and match info.
            v.setSelected(!oddSelected);
            if (oddSelected) {
                Analytics.INSTANCE.logEvent("jalvedor_remove_bet", null);
                this.listener.onRemoveBet(new OddsCommand.Remove(info, this.market, tipId, kind, false));
            } else {
                Analytics.INSTANCE.logEvent("jalvedor_add_bet", null);
                this.listener.onAddBet(new OddsCommand.Add(value, info, this.matchInfoMap, this.market, tipId, kind, false));
            }
        }
    }

    /**
     * Does nothing unless kind is non-null and the view's context is an AppCompatActivity.
     */
    private final void performOddLongClick(View v, TicketKind kind, int tipId, int info, double value, String name) {
        if (kind != null) {
            Context context = v.getContext();
            FragmentActivity activity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    Fragment fragment = supportFragmentManager.findFragmentByTag("QuickBet");
                    // The analytics event and the log are written even when a quick bet fragment
                    // is already showing.
                    Analytics.INSTANCE.logEvent("ticket_quickBet", null);
                    logClick("QUICKBET", kind, Integer.valueOf(tipId), info, value, name);
                    // Only one quick bet dialog at a time
                    if (fragment == null) {
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        Intrinsics.checkNotNullExpressionValue(transaction, "manager.beginTransaction()");
                        transaction.add(QuickBetFragment.Companion.newInstance(kind, tipId, info, value, this.matchInfoMap), "QuickBet");
                        // commitAllowingStateLoss does not throw if the activity has already saved
                        // its state; the added fragment may then be lost on restore.
                        transaction.commitAllowingStateLoss();
                    }
                }
            }
        }
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        v.performHapticFeedback(0, 2);
        OddButtonView oddButtonView = v instanceof OddButtonView ? (OddButtonView) v : null;
        if (oddButtonView == null) {
            // Always returns true, consuming the long press so no click is also delivered.
            return true;
        }
        Object tag = oddButtonView.getTag();
        // For an Odd the name comes from getNameOdds; for a LiveOdd it is resolved with the
        // handler's locale. Tags without a tip id are ignored.
        if (tag instanceof Odd) {
            Odd odd = (Odd) tag;
            Number tipId = odd.getTipId();
            if (tipId != null) {
                performOddLongClick(oddButtonView, odd.getTicketKind(), tipId.intValue(), odd.getInfo(), odd.getValue(), odd.getNameOdds());
            }
        } else if (tag instanceof LiveOdd) {
            LiveOdd liveOdd = (LiveOdd) tag;
            Number tipId = liveOdd.getTipId();
            if (tipId != null) {
                performOddLongClick(oddButtonView, liveOdd.getTicketKind(), tipId.intValue(), liveOdd.getInfo(), liveOdd.getValue(), liveOdd.getName(this.locale));
            }
        }
        return true;
    }

    @Override // melnotro.ui.ThrottledClickListener
    public void onSingleClick(View view) {
        // Views that are not OddButtonView, tags of other types, and odds without a tip id are all
        // ignored.
        OddButtonView oddButtonView = view instanceof OddButtonView ? (OddButtonView) view : null;
        if (oddButtonView == null) {
            return;
        }
        Object tag = oddButtonView.getTag();
        if (tag instanceof Odd) {
            Odd odd = (Odd) tag;
            Number tipId = odd.getTipId();
            if (tipId != null) {
                performOddClick(oddButtonView, odd.getTicketKind(), tipId.intValue(), odd.getInfo(), odd.getValue(), odd.getNameOdds());
            }
        } else if (tag instanceof LiveOdd) {
            LiveOdd liveOdd = (LiveOdd) tag;
            Number tipId = liveOdd.getTipId();
            if (tipId != null) {
                performOddClick(oddButtonView, liveOdd.getTicketKind(), tipId.intValue(), liveOdd.getInfo(), liveOdd.getValue(), liveOdd.getName(this.locale));
            }
        }
    }

    @Override // org.koin.core.component.KoinComponent
    public Koin getKoin() {
        // Resolves the default Koin instance through the interface's default implementation.
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }
}
