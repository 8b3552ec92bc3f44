package melnotro.livematch;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.widgets.odds.OddButtonMatrix;

import fortuna.core.brand.model.Brand;
import fortuna.core.odds.data.LiveLocalDescription;
import fortuna.core.odds.data.Market;
import fortuna.core.ticket.data.TicketKind;

import app.content.OddButtonClickHandler;
import melnotro.viewbinding.MarketRowBinding;
import androidx.core.content.ContextCompat;
import melnotro.viewholders.BaseViewHolder;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;

/**
 * Row for one market: its name, an optional localized description that can be toggled, and the
 * odds buttons.
 */
public final class MarketViewHolder extends BaseViewHolder {
    public final Brand brand;
    public final MarketRowBinding binding;
    public final MarketClickListener listener;
    public final OddButtonMatrix oddButtons;
    public final TextView descriptionText;
    public final TextView marketNameText;

    public MarketViewHolder(MarketRowBinding marketRowBinding, Brand brand, MarketClickListener marketClickListener) {
        super(marketRowBinding.getRoot());
        this.binding = marketRowBinding;
        this.brand = brand;
        this.listener = marketClickListener;
        TextView textView = marketRowBinding.marketNameTextview;
        this.marketNameText = textView;
        TextView textView2 = marketRowBinding.marketDescription;
        this.descriptionText = textView2;
        OddButtonMatrix oddButtonMatrix = marketRowBinding.marketodds;
        this.oddButtons = oddButtonMatrix;
    }

    /**
     * Only the model's description flag is flipped here. The listener is then asked to refresh
     * this adapter position, and that redraw shows the new state.
     */
    public static final void onMarketNameClick(Market market, MarketViewHolder marketViewHolder, View view) {
        market.setDescriptionShown(!market.getDescriptionShown());
        marketViewHolder.listener.onItemClicked(marketViewHolder.getAdapterPosition());
    }

    /**
     * Returns the active icon while the description is shown and the plain icon otherwise. For a
     * boolean flag the third branch cannot be reached.
     */
    public final Drawable resolveIcon(Market market) {
        Drawable e;
        if (market.getDescriptionShown()) {
            e = ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.ic_info_rounded_market_active);
        } else if (!market.getDescriptionShown()) {
            e = ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.ic_info_rounded_market);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return e;
    }

    /**
     * Default-argument bridge. Mask bit 8 resets z to false and bit 16 resets iArr to null. For
     * example, mask 24 calls bind(market, map, str, false, null).
     */
    public static void bind$default(MarketViewHolder marketViewHolder, Market market, Map map, String str, boolean z, int[] iArr, int i, Object obj) {
        if ((i & 8) != 0) {
            z = false;
        }
        if ((i & 16) != 0) {
            iArr = null;
        }
        marketViewHolder.bind(market, map, str, z, iArr);
    }

    /** Without the hot pick indexes (null), as LiveDetailAdapter binds its rows. */
    public final void bind(Market market, Map<String, ? extends Object> map, String str, boolean z) {
        bind(market, map, str, z, null);
    }

    public final void bind(Market market, Map<String, ? extends Object> map, String str, boolean z, int[] iArr) {
        // If market or str is null, nothing is bound and the row keeps what the previous bind set.
        if (market != null && str != null) {
            String str2 = "";
            String subName = market.getSubName(str);
            // A missing sub-name is shown as empty text, and the same empty value is sent as
            // marketSubName.
            if (subName == null) {
                subName = str2;
            }
            this.marketNameText.setText(subName);
            LiveLocalDescription desc = market.getDesc();
            if (desc != null) {
                String localeDescription = desc.getLocaleDescription(this.brand);
                if (localeDescription != null) {
                    this.descriptionText.setText(localeDescription);
                }
            }
            // Visibility follows only the model flag: 0 is VISIBLE and 8 is GONE.
            this.descriptionText.setVisibility(market.getDescriptionShown() ? 0 : 8);
            ViewGroup.LayoutParams layoutParams = this.oddButtons.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
            // The margin is adjusted only when the odds matrix sits in a LinearLayout. z adds the
            // adapter tile padding; otherwise the margin is reset to 0.
            if (layoutParams2 != null) {
                layoutParams2.bottomMargin = z ? (int) this.itemView.getResources().getDimension(R.dimen.default_vertical_padding_adapter_tile) : 0;
            }
            // The last flag is true only for MAIN markets and only while the listener allows odds.
            this.oddButtons.setOdds(market.getOdds(), market.getEventKind(), str, iArr, this.listener.canShowOdds() && market.getEventKind() == TicketKind.MAIN);
            String eventId = market.getEventId();
            Map<String, Object> analyticsParams;
            // The caller's map is copied so the market keys added below never change it. A null
            // map starts an empty LinkedHashMap.
            if (map == null || (analyticsParams = MapsKt.toMutableMap(map)) == null) {
                analyticsParams = new LinkedHashMap<>();
            }
            analyticsParams.put("marketId", market.getId());
            analyticsParams.put("marketSubName", subName);
            if (eventId != null) {
                analyticsParams.put("marketEventId", eventId);
            }
            // Without an event kind, the matrix's click listener from an earlier bind is cleared.
            if (market.getEventKind() != null) {
                this.oddButtons.setOnOddClickListener(new OddButtonClickHandler("liveDetail", analyticsParams, str, market, this.listener));
            } else {
                this.oddButtons.setOnOddClickListener(null);
            }
            LiveLocalDescription desc2 = market.getDesc();
            String localeDescription2 = desc2 != null ? desc2.getLocaleDescription(this.brand) : null;
            TextView textView = this.marketNameText;
            // A blank description counts as absent, so the row gets no icon and no tap toggle.
            if (localeDescription2 != null && !StringsKt.isBlank(localeDescription2)) {
                // A description exists: show the info icon at the end and toggle the description on tap
                Drawable resolveIcon = resolveIcon(market);
                // Only the end slot (index 2) is replaced. The start, top and bottom drawables are
                // read back and kept, and getOrNull avoids an index error on a short array.
                Drawable[] drawableArr = textView.getCompoundDrawablesRelative();
                Drawable start = ArraysKt.getOrNull(drawableArr, 0);
                Drawable[] drawableArr2 = textView.getCompoundDrawablesRelative();
                Drawable top = ArraysKt.getOrNull(drawableArr2, 1);
                Drawable[] drawableArr3 = textView.getCompoundDrawablesRelative();
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, resolveIcon, ArraysKt.getOrNull(drawableArr3, 3));
                MarketViewHolder holder = this;
                this.marketNameText.setOnClickListener(view -> onMarketNameClick(market, holder, view));
            } else {
                // The end icon and the click listener are both cleared, so a recycled row never
                // stays tappable without a description.
                Drawable[] drawableArr = textView.getCompoundDrawablesRelative();
                Drawable start = ArraysKt.getOrNull(drawableArr, 0);
                Drawable[] drawableArr2 = textView.getCompoundDrawablesRelative();
                Drawable top = ArraysKt.getOrNull(drawableArr2, 1);
                Drawable[] drawableArr3 = textView.getCompoundDrawablesRelative();
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, null, ArraysKt.getOrNull(drawableArr3, 3));
                this.marketNameText.setOnClickListener(null);
            }
        }
    }

    /**
     * canShowOdds gates the odds flag passed to the matrix. onItemClicked receives the adapter
     * position after a description toggle.
     */
    public interface MarketClickListener extends OddButtonClickHandler.OddBetListener {
        boolean canShowOdds();

        void onItemClicked(int i);
    }
}
