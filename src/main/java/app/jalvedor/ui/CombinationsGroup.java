/*
 * Immutable value describing one combinations group with display texts, an enabled flag, an index,
 * a count, two stakes and two text-field states. Equality, hashing and toString cover all nine
 * fields. Two groups are equal only when every field matches, including the count and stakes that
 * have no getters.
 */
package app.jalvedor.ui;

import kotlin.jvm.internal.Intrinsics;
import fortuna.core.compose.state.TextFieldState;

public final class CombinationsGroup {
  public static final int $stable;
  public final int activeCombinationCount;
  public final TextFieldState combinationInputFieldState;
  public final double combinationStake;
  public final boolean enabled;
  public final int index;
  public final String multiplier;
  public final String primaryText;
  public final TextFieldState systemInputFieldState;
  public final double systemStake;

  static {
    int i = TextFieldState.DEFAULT_VALUE;
    $stable = i | i;
  }

  /**
   * Takes no copies and checks nothing. hashCode later dereferences primaryText, multiplier and
   * both TextFieldState arguments, so all four must be non-null.
   */
  public CombinationsGroup(String primaryText, String multiplier, boolean enabled, int index, int activeCombinationCount, double systemStake, double combinationStake, TextFieldState systemInputFieldState, TextFieldState combinationInputFieldState) {
    this.primaryText = primaryText;
    this.multiplier = multiplier;
    this.enabled = enabled;
    this.index = index;
    this.activeCombinationCount = activeCombinationCount;
    this.systemStake = systemStake;
    this.combinationStake = combinationStake;
    this.systemInputFieldState = systemInputFieldState;
    this.combinationInputFieldState = combinationInputFieldState;
  }

  public final TextFieldState getCombinationInputFieldState() {
    return this.combinationInputFieldState;
  }

  public final boolean isEnabled() {
    return this.enabled;
  }

  public final int getIndex() {
    return this.index;
  }

  public final String getMultiplier() {
    return this.multiplier;
  }

  public final String getPrimaryText() {
    return this.primaryText;
  }

  public final TextFieldState getSystemInputFieldState() {
    return this.systemInputFieldState;
  }

  /**
   * Compares fields in declaration order and stops at the first difference. Strings and field
   * states go through the null-tolerant Intrinsics.areEqual.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CombinationsGroup)) {
      return false;
    }
    CombinationsGroup combinationsGroup = (CombinationsGroup) obj;
    if (!Intrinsics.areEqual(this.primaryText, combinationsGroup.primaryText)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.multiplier, combinationsGroup.multiplier)) {
      return false;
    }
    if (this.enabled != combinationsGroup.enabled) {
      return false;
    }
    if (this.index != combinationsGroup.index) {
      return false;
    }
    if (this.activeCombinationCount != combinationsGroup.activeCombinationCount) {
      return false;
    }
    // Double.compare instead of == makes NaN stakes equal to each other and 0.0 unequal to -0.0,
    // which keeps equals consistent with Double.hashCode.
    if (Double.compare(this.systemStake, combinationsGroup.systemStake) != 0) {
      return false;
    }
    if (Double.compare(this.combinationStake, combinationsGroup.combinationStake) != 0) {
      return false;
    }
    if (!Intrinsics.areEqual(this.systemInputFieldState, combinationsGroup.systemInputFieldState)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.combinationInputFieldState, combinationsGroup.combinationInputFieldState)) {
      return false;
    }
    return true;
  }

  /**
   * Folds all fields with multiplier 31 in the same order as equals, and enabled adds 1 or 0; int
   * overflow simply wraps. Example: primaryText "a" (hash 97) and multiplier "b" (hash 98) give
   * (97*31+98)*31 = 96255 before enabled is added.
   */
  public int hashCode() {
    int hashCode = (this.primaryText.hashCode() * 31 + this.multiplier.hashCode()) * 31;
    int i = this.enabled ? 1 : 0;
    return ((((((hashCode + i) * 31 + this.index) * 31 + this.activeCombinationCount) * 31 + Double.hashCode(this.systemStake)) * 31 + Double.hashCode(this.combinationStake)) * 31 + this.systemInputFieldState.hashCode()) * 31 + this.combinationInputFieldState.hashCode();
  }

  /**
   * Prints every field, including the count and stakes that have no getters.
   */
  public String toString() {
    return "CombinationsGroup(primaryText=" + this.primaryText + ", multiplier=" + this.multiplier + ", enabled=" + this.enabled + ", index=" + this.index + ", activeCombinationCount=" + this.activeCombinationCount + ", systemStake=" + this.systemStake + ", combinationStake=" + this.combinationStake + ", systemInputFieldState=" + this.systemInputFieldState + ", combinationInputFieldState=" + this.combinationInputFieldState + ")";
  }
}
