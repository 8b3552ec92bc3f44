/*
 * Binds one market row: the market's sub-name, its optional description, the odds matrix and a
 * click handler that carries analytics parameters. The Market object holds the shared state, its
 * descriptionShown flag. Tapping the name flips that flag and reports the row's adapter position
 * to the listener. The next bind then sets the description's visibility and picks the info icon
 * from the flag. When the description is missing or blank, the name has no icon and no click
 * listener, so the flag cannot be toggled from this row.
 */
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

public final class MarketViewHolder extends BaseViewHolder {
    public final Brand brand;
    public final MarketRowBinding binding;
    /**
     * Serves three roles: the tap target for name clicks, the gate for whether odds may be shown,
     * and the bet listener handed to each OddButtonClickHandler.
     */
    public final MarketClickListener listener;
    public final OddButtonMatrix oddButtons;
    public final TextView descriptionText;
    public final TextView marketNameText;

    /**
     * The three views are taken from the binding once, so later binds only update them.
     */
    public MarketViewHolder(MarketRowBinding marketRowBinding, Brand brand, MarketClickListener marketClickListener) {
        super(marketRowBinding.getRoot());
        this.binding = marketRowBinding;
        this.brand = brand;
        this.listener = marketClickListener;
        this.marketNameText = marketRowBinding.marketNameTextview;
        this.descriptionText = marketRowBinding.marketDescription;
        this.oddButtons = marketRowBinding.marketodds;
    }

    /**
     * Changes the Market instance itself rather than the views, so the new state only appears when
     * the row is bound again with that same market.
     */
    public static final void onMarketNameClick(Market market, MarketViewHolder marketViewHolder, View view) {
        market.setDescriptionShown(!market.getDescriptionShown());
        marketViewHolder.listener.onItemClicked(marketViewHolder.getAdapterPosition());
    }

    /**
     * Active info icon while the description is shown, the plain one otherwise; bind places it at
     * the end of the name text.
     */
    public final Drawable resolveIcon(Market market) {
        Drawable icon;
        if (market.getDescriptionShown()) {
            icon = ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.ic_info_rounded_market_active);
        } else if (!market.getDescriptionShown()) {
            icon = ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.ic_info_rounded_market);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return icon;
    }

    /**
     * Default-argument bridge. Mask bit 8 resets withBottomPadding to false and bit 16 resets
     * hotPickIndexes to null. For example, mask 24 calls bind(market, map, language, false, null).
     */
    public static void bind$default(MarketViewHolder marketViewHolder, Market market, Map map, String language, boolean withBottomPadding, int[] hotPickIndexes, int defaultsMask, Object marker) {
        if ((defaultsMask & 8) != 0) {
            withBottomPadding = false;
        }
        if ((defaultsMask & 16) != 0) {
            hotPickIndexes = null;
        }
        marketViewHolder.bind(market, map, language, withBottomPadding, hotPickIndexes);
    }

    /** Without the hot pick indexes (null), as LiveDetailAdapter binds its rows. */
    public final void bind(Market market, Map<String, ? extends Object> map, String language, boolean withBottomPadding) {
        bind(market, map, language, withBottomPadding, null);
    }

    /**
     * Binds the texts first, then the bottom margin, odds and click handler, and finally the info
     * icon and name listener. Each optional piece (margin, click handler, icon, name listener) is
     * either set or reset on every call, so a recycled row does not keep another market's state.
     */
    public final void bind(Market market, Map<String, ? extends Object> map, String language, boolean withBottomPadding, int[] hotPickIndexes) {
        // If market or language is null, nothing is bound and the row keeps what the previous bind set.
        if (market != null && language != null) {
            String subName = market.getSubName(language);
            if (subName == null) {
                // The empty string is used both for the name text and for the marketSubName
                // analytics value.
                subName = "";
            }
            this.marketNameText.setText(subName);
            LiveLocalDescription desc = market.getDesc();
            if (desc != null) {
                String localeDescription = desc.getLocaleDescription(this.brand);
                // A null description leaves whatever text the view already had.
                if (localeDescription != null) {
                    this.descriptionText.setText(localeDescription);
                }
            }
            // Visibility follows only the model flag.
            this.descriptionText.setVisibility(market.getDescriptionShown() ? View.VISIBLE : View.GONE);
            ViewGroup.LayoutParams layoutParams = this.oddButtons.getLayoutParams();
            LinearLayout.LayoutParams linearParams = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
            // The margin is adjusted only when the odds matrix sits in a LinearLayout.
            // withBottomPadding adds the adapter tile padding; otherwise the margin is reset to 0.
            if (linearParams != null) {
                // getDimension returns pixels as a float, and the cast truncates it; for example,
                // 12.75 becomes 12.
                linearParams.bottomMargin = withBottomPadding ? (int) this.itemView.getResources().getDimension(R.dimen.default_vertical_padding_adapter_tile) : 0;
            }
            // The last flag is true only when the listener allows odds and the market is a MAIN
            // event; a null event kind makes it false.
            this.oddButtons.setOdds(market.getOdds(), market.getEventKind(), language, hotPickIndexes, this.listener.canShowOdds() && market.getEventKind() == TicketKind.MAIN);
            String eventId = market.getEventId();
            Map<String, Object> analyticsParams;
            // The caller's map is copied, so the keys added below never reach it; a null map
            // starts a new empty LinkedHashMap.
            if (map == null || (analyticsParams = MapsKt.toMutableMap(map)) == null) {
                analyticsParams = new LinkedHashMap<>();
            }
            // These puts come after the copy, so they replace any marketId or marketSubName the
            // caller passed.
            analyticsParams.put("marketId", market.getId());
            analyticsParams.put("marketSubName", subName);
            // With no event id, the marketEventId key is left out, or kept from the caller's map
            // if it was there.
            if (eventId != null) {
                analyticsParams.put("marketEventId", eventId);
            }
            // Without an event kind, the matrix's click listener from an earlier bind is cleared.
            if (market.getEventKind() != null) {
                this.oddButtons.setOnOddClickListener(new OddButtonClickHandler("liveDetail", analyticsParams, language, market, this.listener));
            } else {
                this.oddButtons.setOnOddClickListener(null);
            }
            // The description is read again here; a blank one such as "  " counts as none, even
            // though it may have been set as the text above.
            LiveLocalDescription currentDesc = market.getDesc();
            String currentDescription = currentDesc != null ? currentDesc.getLocaleDescription(this.brand) : null;
            TextView textView = this.marketNameText;
            if (currentDescription != null && !StringsKt.isBlank(currentDescription)) {
                // A description exists: show the info icon at the end and toggle the description on tap
                Drawable icon = resolveIcon(market);
                // Only the end slot (index 2) gets the icon; start, top and bottom (indices 0, 1,
                // 3) are read back so they stay as they were.
                Drawable start = ArraysKt.getOrNull(textView.getCompoundDrawablesRelative(), 0);
                Drawable top = ArraysKt.getOrNull(textView.getCompoundDrawablesRelative(), 1);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, icon, ArraysKt.getOrNull(textView.getCompoundDrawablesRelative(), 3));
                MarketViewHolder holder = this;
                // The lambda captures the market from this bind, so a tap toggles the market
                // currently shown.
                this.marketNameText.setOnClickListener(view -> onMarketNameClick(market, holder, view));
            } else {
                Drawable start = ArraysKt.getOrNull(textView.getCompoundDrawablesRelative(), 0);
                Drawable top = ArraysKt.getOrNull(textView.getCompoundDrawablesRelative(), 1);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, null, ArraysKt.getOrNull(textView.getCompoundDrawablesRelative(), 3));
                // Cleared so that a recycled row cannot toggle a market it no longer shows.
                this.marketNameText.setOnClickListener(null);
            }
        }
    }

    public interface MarketClickListener extends OddButtonClickHandler.OddBetListener {
        boolean canShowOdds();

        void onItemClicked(int position);
    }
}
