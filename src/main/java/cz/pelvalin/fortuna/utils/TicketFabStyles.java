/*
 * Picks the background and colours of the ticket floating button from two fixed styles, a default
 * and an alternative. The alternative applies only when the instance was built with alternative
 * set and the ticket kind is MAIN. The helpers answer, under the same flag, whether a list of
 * kinds, or kinds mapped from first-letter codes, contains MAIN. FabStyle is a plain value of
 * Android resource ids with field-wise equality.
 */
package cz.pelvalin.fortuna.utils;

import cz.pelvalin.fortuna.ro.R;

import fortuna.core.ticket.data.TicketKind;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TicketFabStyles {
	public static final Companion Companion = new Companion(null);
	/**
	 * Resource ids in constructor order: background drawable, accent, selected tab text, text on
	 * accent and text colour.
	 */
	public static final FabStyle defaultStyle = new FabStyle(
		R.drawable.ticket_fab_background,
		R.color.brand,
		R.color.selectedTabTextPrimary,
		R.color.toolbarText,
		R.color.secondaryTextColor
	);
	/**
	 * Shares the text colour with the default style and differs in the other four ids.
	 */
	public static final FabStyle alternativeStyle = new FabStyle(
		R.drawable.ticket_fab_alternative_background,
		R.color.marketSelectedAlternativeBackgroundColor,
		R.color.selectedTabTextSecondary,
		R.color.toolbarTextAlternative,
		R.color.secondaryTextColor
	);
	public final boolean alternative;

	public TicketFabStyles(boolean alternative) {
		this.alternative = alternative;
	}

	public final FabStyle styleFor(TicketKind kind) {
		// With alternative false, every kind gets defaultStyle; with it true, only MAIN gets
		// alternativeStyle, and any other kind, null included, gets the default.
		return alternative && kind == TicketKind.MAIN ? alternativeStyle : defaultStyle;
	}

	public final boolean hasMainKind(List<? extends TicketKind> ticketKinds) {
		Intrinsics.checkNotNullParameter(ticketKinds, "ticketKinds");
		// Gives false whenever alternative is off, even if the list holds MAIN, and false for an
		// empty list.
		return alternative && ticketKinds.contains(TicketKind.MAIN);
	}

	public final boolean hasMainKindChars(char[] ticketChars) {
		Intrinsics.checkNotNullParameter(ticketChars, "ticketChars");
		// Every char is mapped in order before the check, so the whole array is converted even
		// when alternative is off and the answer is sure to be false.
		final ArrayList<TicketKind> arrayList = new ArrayList<>(ticketChars.length);
		for (char ticketChar : ticketChars) {
			arrayList.add(TicketKind.Companion.byFirstLetter(ticketChar));
		}
		return hasMainKind(arrayList);
	}

	/**
	 * Has no members; it is exposed only through the static Companion field.
	 */
	public static final class Companion {
		public Companion() {
		}

		public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	public static final class FabStyle {
		public final int ticketFabBackground;
		public final int accentColor;
		public final int selectedTabTextColor;
		public final int textOnAccentColor;
		public final int textColor;

		public FabStyle(int ticketFabBackground, int accentColor, int selectedTabTextColor, int textOnAccentColor, int textColor) {
			this.ticketFabBackground = ticketFabBackground;
			this.accentColor = accentColor;
			this.selectedTabTextColor = selectedTabTextColor;
			this.textOnAccentColor = textOnAccentColor;
			this.textColor = textColor;
		}

		public final int getAccentColor() {
			return this.accentColor;
		}

		public final int getSelectedTabTextColor() {
			return this.selectedTabTextColor;
		}

		public final int getTextColor() {
			return this.textColor;
		}

		public final int getTextOnAccentColor() {
			return this.textOnAccentColor;
		}

		public final int getTicketFabBackground() {
			return this.ticketFabBackground;
		}

		/**
		 * Compares all five ids, so two separately built styles with the same resources are equal.
		 */
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			} else if (!(o instanceof FabStyle)) {
				return false;
			} else {
				FabStyle other = (FabStyle)o;
				if (this.ticketFabBackground != other.ticketFabBackground) {
					return false;
				} else if (this.accentColor != other.accentColor) {
					return false;
				} else if (this.selectedTabTextColor != other.selectedTabTextColor) {
					return false;
				} else if (this.textOnAccentColor != other.textOnAccentColor) {
					return false;
				} else {
					return this.textColor == other.textColor;
				}
			}
		}

		public int hashCode() {
			// Combines the five ids with the usual multiplier of 31, matching equals; int overflow
			// simply wraps.
			return (((this.ticketFabBackground * 31 + this.accentColor) * 31 + this.selectedTabTextColor) * 31 + this.textOnAccentColor) * 31 + this.textColor;
		}

		public String toString() {
			StringBuilder sb2 = new StringBuilder();
			sb2.append("Model(ticketFabBackground=");
			sb2.append(this.ticketFabBackground);
			sb2.append(", accentColor=");
			sb2.append(this.accentColor);
			sb2.append(", selectedTabTextColor=");
			sb2.append(this.selectedTabTextColor);
			sb2.append(", textOnAccentColor=");
			sb2.append(this.textOnAccentColor);
			sb2.append(", textColor=");
			sb2.append(this.textColor);
			sb2.append(')');
			return sb2.toString();
		}
	}
}
