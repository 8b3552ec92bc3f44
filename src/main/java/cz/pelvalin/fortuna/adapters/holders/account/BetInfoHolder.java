/*
 * Shows one bet-info row with a label, a formatted value and a currency, and can push the row's
 * content down by a scaled vertical inset. The constructor keeps the root's top padding as it was
 * at inflation, and every bind sets the top padding from that stored value. Setting it from the
 * stored value keeps a recycled holder from piling inset on inset.
 */
package cz.pelvalin.fortuna.adapters.holders.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cz.pelvalin.fortuna.ro.R;

import app.util.DimensionUtils;
import app.util.FrenchNumberFormatter;
import melnotro.ticket2.BetInfo;
import melnotro.viewbinding.WininfoBinding;

public final class BetInfoHolder extends AccountViewHolder {

   public final WininfoBinding binding;
   public final TextView labelView;
   public final TextView valuesView;
   public final TextView currencyView;
   /**
    * Base top padding taken once at construction. Both padding paths start from this value, so
    * binding the same holder many times never grows the padding.
    */
   public final int paddingTop;

   public BetInfoHolder(WininfoBinding binding) {
      super(binding.getRoot());

      this.binding = binding;

      this.labelView = binding.wininfoLabelTextview;

      this.valuesView = binding.wininfoValuesTextview;

      this.currencyView = binding.wininfoCurrencyTextview;

      this.paddingTop = binding.getRoot().getPaddingTop();
   }

   /**
    * Sets the top padding to the stored base plus the scaled inset and keeps the other three sides
    * as they are.
    */
   public final void applyTopInset() {
      View root = binding.getRoot();
      int paddingLeft = root.getPaddingLeft();
      Context context = root.getContext();
      root.setPadding(paddingLeft, paddingTop + calculateInset(context), root.getPaddingRight(), root.getPaddingBottom());
   }

   public final int calculateInset(Context context) {
      // The dimension is read in pixels and cut to an int before scaling.
      int inset = (int) (context.getResources().getDimension(R.dimen.progress_vertical_inset));

      return DimensionUtils.scaleForDisplay(context, inset);
   }

   public final void bind(BetInfo betInfo, String currency, boolean addTopPadding) {
      // Builds a label such as "3 (2x)" from bet number 3 and number 2.
      StringBuilder sb = new StringBuilder();
      sb.append(betInfo.getBetNumber());
      sb.append(" (");
      sb.append(betInfo.getNumber());
      sb.append("x)");
      labelView.setText(sb.toString());

      FrenchNumberFormatter formatter = FrenchNumberFormatter.INSTANCE;

      // Mask 4: the third formatting option keeps its default value
      valuesView.setText(String.valueOf(formatter.format(betInfo.getBetValue(), false, false)));
      currencyView.setText(currency);

      // With the flag false the padding returns to the stored base.
      if (addTopPadding) {
         applyTopInset();
      } else {
         View root = binding.getRoot();
         root.setPadding(root.getPaddingLeft(), paddingTop, root.getPaddingRight(), root.getPaddingBottom());
      }
   }
}
