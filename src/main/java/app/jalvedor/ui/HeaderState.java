/*
 * Immutable state for a header row: whether a selection control is shown, its optional
 * SelectionButtonState, the current LegVisibilityMode, and three no-argument callbacks. The class
 * only stores and exposes these values, and invoking the callbacks is left to the caller. Equality
 * and hashing include the callbacks, and selectionButtonState is the only field treated as
 * nullable there.
 */
package app.jalvedor.ui;

import fortuna.core.compose.ui.ods.SelectionButtonState;
import fortuna.feature.jalvedor.presentation.LegVisibilityMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class HeaderState {
  public static final int $stable = SelectionButtonState.$stable;
  public final LegVisibilityMode legVisibilityMode;
  public final Function0<Unit> onChangeLegVisibility;
  public final Function0<Unit> onDelete;
  public final Function0<Unit> onSettings;
  public final boolean selectionVisible;
  public final SelectionButtonState selectionButtonState;

  /**
   * Nothing is validated here. Every reference except selectionButtonState must be non-null, or
   * hashCode throws NullPointerException.
   */
  public HeaderState(boolean selectionVisible, SelectionButtonState selectionButtonState, LegVisibilityMode legVisibilityMode, Function0<Unit> onDelete, Function0<Unit> onSettings, Function0<Unit> onChangeLegVisibility) {
    this.selectionVisible = selectionVisible;
    this.selectionButtonState = selectionButtonState;
    this.legVisibilityMode = legVisibilityMode;
    this.onDelete = onDelete;
    this.onSettings = onSettings;
    this.onChangeLegVisibility = onChangeLegVisibility;
  }

  public final LegVisibilityMode getLegVisibilityMode() {
    return this.legVisibilityMode;
  }

  public final Function0<Unit> getOnChangeLegVisibility() {
    return this.onChangeLegVisibility;
  }

  public final Function0<Unit> getOnDelete() {
    return this.onDelete;
  }

  public final Function0<Unit> getOnSettings() {
    return this.onSettings;
  }

  public final SelectionButtonState getSelectionButtonState() {
    return this.selectionButtonState;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof HeaderState)) {
      return false;
    }
    HeaderState headerState = (HeaderState) obj;
    if (this.selectionVisible != headerState.selectionVisible) {
      return false;
    }
    if (!Intrinsics.areEqual(this.selectionButtonState, headerState.selectionButtonState)) {
      return false;
    }
    // legVisibilityMode is compared by reference with !=, not equals, so two distinct objects that
    // are equals-equal would count as different. For enum constants the two checks agree.
    if (this.legVisibilityMode != headerState.legVisibilityMode) {
      return false;
    }
    if (!Intrinsics.areEqual(this.onDelete, headerState.onDelete)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.onSettings, headerState.onSettings)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.onChangeLegVisibility, headerState.onChangeLegVisibility)) {
      return false;
    }
    return true;
  }

  public final boolean isSelectionVisible() {
    return this.selectionVisible;
  }

  /**
   * Starts from selectionVisible as 1 or 0 times 31, adds 0 when selectionButtonState is null,
   * then folds in the remaining fields with 31. Example: visible true and a null selection state
   * give 31, which is then multiplied by 31 before legVisibilityMode's hash is added.
   */
  public int hashCode() {
    int i = this.selectionVisible ? 1 : 0;
    int hashCode = i * 31;
    SelectionButtonState selectionButtonState = this.selectionButtonState;
    return ((((hashCode + (selectionButtonState == null ? 0 : selectionButtonState.hashCode())) * 31 + this.legVisibilityMode.hashCode()) * 31 + this.onDelete.hashCode()) * 31 + this.onSettings.hashCode()) * 31 + this.onChangeLegVisibility.hashCode();
  }

  public String toString() {
    return "HeaderState(selectionVisible=" + this.selectionVisible + ", selectionButtonState=" + this.selectionButtonState + ", legVisibilityMode=" + this.legVisibilityMode + ", onDelete=" + this.onDelete + ", onSettings=" + this.onSettings + ", onChangeLegVisibility=" + this.onChangeLegVisibility + ")";
  }
}
