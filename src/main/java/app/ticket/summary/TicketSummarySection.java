/*
 * Builds a ticket snapshot by inflating rows into the binding's container in a fixed order:
 * header, summary row, up to two bet rows, then an items-count row. Each row is inflated against
 * the container without being attached and is then added explicitly, so the order of the adds sets
 * the order on screen. Bets from every group are flattened into one list before the cap of two
 * applies. A null ticket still gets header and summary rows but no bet rows.
 */
package app.ticket.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cz.pelvalin.fortuna.adapters.holders.account.TicketDetailSummaryRowHolder;
import cz.pelvalin.fortuna.adapters.holders.account.TicketHolder;
import cz.pelvalin.fortuna.repository.TranslationsRepository;

import fortuna.core.jalvedor.model.navipro.TicketStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import melnotro.sportcast.SportcastPellaDexSubMarketInfo;
import ticket.Bet;
import ticket.BetGroup;
import ticket.TicketInfo;
import app.util.TicketUtils;
import melnotro.viewbinding.TicketBetBinding;
import melnotro.viewbinding.TicketHeaderBinding;
import melnotro.viewbinding.TicketItemsCountBinding;
import melnotro.databinding.ViewTicketSnapshotBinding;
import melnotro.viewbinding.TicketDetailSummaryBinding;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;


public final class TicketSummarySection {
   public static final Companion Companion = new Companion(null);
   public static final int STABLE_VALUE;
   public final ViewTicketSnapshotBinding binding;
   public final TranslationsRepository translations;
   public final Boolean isPrepared;

   static {
      STABLE_VALUE = 8;
   }

   public TicketSummarySection(ViewTicketSnapshotBinding binding, TranslationsRepository translations, Boolean isPrepared) {
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(translations, "translations");
      this.binding = binding;
      this.translations = translations;
      this.isPrepared = isPrepared;
   }

   public final void addTicketDetails(TicketInfo ticket, String title, Map<String, ? extends List<SportcastPellaDexSubMarketInfo>> subMarkets) {
      Intrinsics.checkNotNullParameter(title, "title");
      LinearLayout container = this.binding.container;
      // Inflated without attaching, so the header appears only through the addView call below;
      // skipping that call would leave it off screen.
      TicketHeaderBinding headerBinding = TicketHeaderBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
      Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(LayoutInflater.from(context), this, false)");
      TicketInfoHeader header = new TicketInfoHeader(headerBinding, this.translations);
      header.bindTicket(ticket, title);
      container.addView(header.getBinding().getRoot());
      Context context = container.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      TicketDetailSummaryBinding rowBinding = TicketDetailSummaryBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
      Intrinsics.checkNotNullExpressionValue(rowBinding, "inflate(LayoutInflater.from(context), this, false)");
      // The summary row receives the isPrepared flag from the constructor, whereas each bet row
      // works out its own prepared flag from the ticket status.
      TicketDetailSummaryRowHolder summaryHolder = new TicketDetailSummaryRowHolder(context, rowBinding, this.isPrepared, this.translations);
      summaryHolder.bindTicket(ticket);
      container.addView(summaryHolder.itemView);
      if (ticket != null) {
         Iterable<BetGroup> groups = ticket.getGroup();
         if (groups != null) {
            Collection<List<Bet>> betTypes = new ArrayList<>();
            for (BetGroup group : groups) {
               List<Bet> betType = group.getBetType();
               // Groups whose bet-type list is null add nothing to the flattened list.
               if (betType != null) {
                  betTypes.add(betType);
               }
            }

            List<Bet> bets = CollectionsKt.flatten(betTypes);
            if (bets != null) {
               // Only the first two bets get their own row; a count row follows when there are more.
               for (Bet bet : CollectionsKt.take(bets, 2)) {
                  TicketBetBinding betBinding = TicketBetBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
                  Intrinsics.checkNotNullExpressionValue(betBinding, "inflate(LayoutInflater.from(context), this, false)");
                  boolean prepared = ticket.getStatus() == TicketStatus.PREPARED;
                  TicketHolder betHolder = new TicketHolder(betBinding, this.translations, prepared);
                  // Each bet row gets the ticket kind, whether the bet is a fixed system bet, and
                  // a load result looked up in subMarkets by the bet's built-bet id.
                  betHolder.bind(bet, ticket.getKind(), ticket.isSystemBetFix(bet), TicketUtils.Companion.toLoadResult(bet.getBuiltBetId(), subMarkets));
                  container.addView(betHolder.itemView);
               }

               // The count row shows the total number of bets, not the remainder; with 5 bets, two
               // bet rows appear followed by a count of 5.
               if (bets.size() > 2) {
                  TicketItemsCountBinding countBinding = TicketItemsCountBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
                  Intrinsics.checkNotNullExpressionValue(countBinding, "inflate(LayoutInflater.from(context), this, false)");
                  ItemsCountRow countRow = new ItemsCountRow(countBinding, this.translations);
                  countRow.setItemCount(bets.size());
                  container.addView(countRow.getBinding().getRoot());
               }
            }
         }
      }
   }

   public final ViewTicketSnapshotBinding getBinding() {
      return this.binding;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
