package app.sports;

import kotlin.jvm.internal.Intrinsics;

// Static helpers for a league id held as a plain string.
public final class LeagueId {
	/**
	 * Returns the argument itself, so a league id stays a plain String.
	 */
	public static String constructor_impl(String str) {
		Intrinsics.checkNotNullParameter(str, "value");
		return str;
	}

	public static final boolean equals_impl0(String str, String str2) {
		return Intrinsics.areEqual(str, str2);
	}

	public static int hashCode_impl(String str) {
		return str.hashCode();
	}

	public static String toString_impl(String str) {
		return "LeagueId(value=" + str + ")";
	}
}
