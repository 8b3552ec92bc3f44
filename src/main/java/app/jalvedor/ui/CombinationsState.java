/*
 * Immutable snapshot for a tabbed combinations view that bundles display data (selected tab,
 * CombinationsGroup rows, label texts, an error list) with four callback functions. Callers read
 * data through the getters and trigger actions by invoking the stored functions; the class itself
 * never invokes them. Equality and hashing cover data and callbacks alike. A state equals another
 * only when the callback objects also match by their own equals.
 */
package app.jalvedor.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.payment.Stake;

import java.util.List;

public final class CombinationsState {
  public final String advancedTabText;
  public final String basicTabText;
  public final String combinationText;
  public final boolean displayMoreAdvancedView;
  public final String groupText;
  public final List<CombinationsGroup> groups;
  public final ListOfErrors listOfErrors;
  public final Function2<Boolean, Integer, Unit> onCheckboxChange;
  public final Function1<ListOfErrors, Unit> onErrorsClicked;
  /**
   * Has no getter, yet still takes part in equals, hashCode and toString.
   */
  public final Function1<Stake, Unit> onStakeChange;
  public final Function1<Integer, Unit> onTabSelected;
  public final int selectedTabIndex;

  /**
   * Stores every reference as given. If the caller later mutates the groups list, the change shows
   * through getGroups and alters equals and hashCode results, because no copy is taken.
   */
  public CombinationsState(int selectedTabIndex, List<CombinationsGroup> groups, String basicTabText, String advancedTabText, String groupText, String combinationText, boolean displayMoreAdvancedView, ListOfErrors listOfErrors, Function1<? super Integer, Unit> onTabSelected, Function2<? super Boolean, ? super Integer, Unit> onCheckboxChange, Function1<? super Stake, Unit> onStakeChange, Function1<? super ListOfErrors, Unit> onErrorsClicked) {
    this.selectedTabIndex = selectedTabIndex;
    this.groups = groups;
    this.basicTabText = basicTabText;
    this.advancedTabText = advancedTabText;
    this.groupText = groupText;
    this.combinationText = combinationText;
    this.displayMoreAdvancedView = displayMoreAdvancedView;
    this.listOfErrors = listOfErrors;
    // Generics are erased, so these casts narrow the wildcard function types with no runtime
    // check. They only let the fields hold the exact types the getters return.
    this.onTabSelected = (Function1<Integer, Unit>) onTabSelected;
    this.onCheckboxChange = (Function2<Boolean, Integer, Unit>) onCheckboxChange;
    this.onStakeChange = (Function1<Stake, Unit>) onStakeChange;
    this.onErrorsClicked = (Function1<ListOfErrors, Unit>) onErrorsClicked;
  }

  public final String getAdvancedTabText() {
    return this.advancedTabText;
  }

  public final String getBasicTabText() {
    return this.basicTabText;
  }

  public final String getCombinationText() {
    return this.combinationText;
  }

  public final boolean getDisplayMoreAdvancedView() {
    return this.displayMoreAdvancedView;
  }

  public final String getGroupText() {
    return this.groupText;
  }

  public final List<CombinationsGroup> getGroups() {
    return this.groups;
  }

  public final ListOfErrors getListOfErrors() {
    return this.listOfErrors;
  }

  public final Function2<Boolean, Integer, Unit> getOnCheckboxChange() {
    return this.onCheckboxChange;
  }

  public final Function1<ListOfErrors, Unit> getOnErrorsClicked() {
    return this.onErrorsClicked;
  }

  public final Function1<Integer, Unit> getOnTabSelected() {
    return this.onTabSelected;
  }

  public final int getSelectedTabIndex() {
    return this.selectedTabIndex;
  }

  /**
   * Callbacks are compared with their own equals. Two states with identical data but separately
   * created function objects can therefore be unequal, which affects any change detection built on
   * equals.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CombinationsState)) {
      return false;
    }
    CombinationsState combinationsState = (CombinationsState) obj;
    if (this.selectedTabIndex != combinationsState.selectedTabIndex) {
      return false;
    }
    if (!Intrinsics.areEqual(this.groups, combinationsState.groups)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.basicTabText, combinationsState.basicTabText)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.advancedTabText, combinationsState.advancedTabText)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.groupText, combinationsState.groupText)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.combinationText, combinationsState.combinationText)) {
      return false;
    }
    if (this.displayMoreAdvancedView != combinationsState.displayMoreAdvancedView) {
      return false;
    }
    if (!Intrinsics.areEqual(this.listOfErrors, combinationsState.listOfErrors)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.onTabSelected, combinationsState.onTabSelected)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.onCheckboxChange, combinationsState.onCheckboxChange)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.onStakeChange, combinationsState.onStakeChange)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.onErrorsClicked, combinationsState.onErrorsClicked)) {
      return false;
    }
    return true;
  }

  /**
   * Folds all twelve fields with multiplier 31 in equals order. Every reference field is
   * dereferenced, so a null in any of them, callbacks included, throws NullPointerException here.
   */
  public int hashCode() {
    int hashCode = (((((this.selectedTabIndex * 31 + this.groups.hashCode()) * 31 + this.basicTabText.hashCode()) * 31 + this.advancedTabText.hashCode()) * 31 + this.groupText.hashCode()) * 31 + this.combinationText.hashCode()) * 31;
    // The flag adds 1 or 0 after the running hash of the first six fields has been multiplied by
    // 31.
    int i = this.displayMoreAdvancedView ? 1 : 0;
    return (((((hashCode + i) * 31 + this.listOfErrors.hashCode()) * 31 + this.onTabSelected.hashCode()) * 31 + this.onCheckboxChange.hashCode()) * 31 + this.onStakeChange.hashCode()) * 31 + this.onErrorsClicked.hashCode();
  }

  /**
   * Function fields print through their own toString, so their text is whatever those objects
   * produce.
   */
  public String toString() {
    return "CombinationsState(selectedTabIndex=" + this.selectedTabIndex + ", groups=" + this.groups + ", basicTabText=" + this.basicTabText + ", advancedTabText=" + this.advancedTabText + ", groupText=" + this.groupText + ", combinationText=" + this.combinationText + ", displayMoreAdvancedView=" + this.displayMoreAdvancedView + ", listOfErrors=" + this.listOfErrors + ", onTabSelected=" + this.onTabSelected + ", onCheckboxChange=" + this.onCheckboxChange + ", onStakeChange=" + this.onStakeChange + ", onErrorsClicked=" + this.onErrorsClicked + ")";
  }
}
