/*
 * Immutable bundle of error description strings, ErrorRow entries and a title. CombinationsState
 * stores this type, and its onErrorsClicked callback accepts it.
 */
package app.jalvedor.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import melnotro.betslipui.ErrorRow;

public final class ListOfErrors {
  public static final int $stable = 8;
  public final List<String> descriptions;
  public final List<ErrorRow> errorRows;
  public final String title;

  /**
   * Lists are stored by reference without copying. The caller must not mutate them if equality and
   * hashing should stay stable.
   */
  public ListOfErrors(List<String> descriptions, List<ErrorRow> errorRows, String title) {
    this.descriptions = descriptions;
    this.errorRows = errorRows;
    this.title = title;
  }

  public final List<String> getDescriptions() {
    return this.descriptions;
  }

  public final List<ErrorRow> getErrorRows() {
    return this.errorRows;
  }

  public final String getTitle() {
    return this.title;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ListOfErrors)) {
      return false;
    }
    ListOfErrors listOfErrors = (ListOfErrors) obj;
    if (!Intrinsics.areEqual(this.descriptions, listOfErrors.descriptions)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.errorRows, listOfErrors.errorRows)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, listOfErrors.title)) {
      return false;
    }
    return true;
  }

  /**
   * Folds descriptions, errorRows and title with multiplier 31. List hashes depend on element
   * order and on each element's hashCode, and any null field throws NullPointerException.
   */
  public int hashCode() {
    return (((this.descriptions.hashCode() * 31) + this.errorRows.hashCode()) * 31) + this.title.hashCode();
  }

  public String toString() {
    return "ListOfErrors(descriptions=" + this.descriptions + ", errorRows=" + this.errorRows + ", title=" + this.title + ")";
  }
}
