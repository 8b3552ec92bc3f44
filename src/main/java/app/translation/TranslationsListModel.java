/*
 * Holds seven texts: a title, a confirm button label, age-limit and insert error messages, and
 * texts named day, month and year. Values are checked for null only in the constructor. Because
 * the fields are public and non-final, later assignments can store null, and hashCode and equals
 * handle that case.
 */
package app.translation;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationsListModel {
    /**
     * Public and mutable, with no setters. Writing a field changes hashCode and equals, so an
     * instance used as a map key must not be changed while it is stored.
     */
    public String ageLimitErrorText;
    public String confimButtonText;
    public String day;
    public String insertErrorText;
    public String month;
    public String titleText;
    public String year;

    /**
     * checkParameterIsNotNull throws on a null argument before any field is set.
     */
    public TranslationsListModel(String titleText, String confimButtonText, String ageLimitErrorText, String insertErrorText, String day, String month, String year) {
        Intrinsics.checkParameterIsNotNull(titleText, "titleText");
        Intrinsics.checkParameterIsNotNull(confimButtonText, "confimButtonText");
        Intrinsics.checkParameterIsNotNull(ageLimitErrorText, "ageLimitErrorText");
        Intrinsics.checkParameterIsNotNull(insertErrorText, "insertErrorText");
        Intrinsics.checkParameterIsNotNull(day, "day");
        Intrinsics.checkParameterIsNotNull(month, "month");
        Intrinsics.checkParameterIsNotNull(year, "year");
        this.titleText = titleText;
        this.confimButtonText = confimButtonText;
        this.ageLimitErrorText = ageLimitErrorText;
        this.insertErrorText = insertErrorText;
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public final String getAgeLimitErrorText() {
        return this.ageLimitErrorText;
    }

    public final String getConfimButtonText() {
        return this.confimButtonText;
    }

    public final String getDay() {
        return this.day;
    }

    public final String getInsertErrorText() {
        return this.insertErrorText;
    }

    public final String getMonth() {
        return this.month;
    }

    public final String getTitleText() {
        return this.titleText;
    }

    public final String getYear() {
        return this.year;
    }

    public int hashCode() {
        String titleText = this.titleText;
        // Each null field adds 0. For example, when only year is non-null the hash equals year's
        // own hash, since every earlier term stays 0 through the multiplications.
        int result = (titleText != null ? titleText.hashCode() : 0) * 31;
        String confimButtonText = this.confimButtonText;
        result = (result + (confimButtonText != null ? confimButtonText.hashCode() : 0)) * 31;
        String ageLimitErrorText = this.ageLimitErrorText;
        result = (result + (ageLimitErrorText != null ? ageLimitErrorText.hashCode() : 0)) * 31;
        String insertErrorText = this.insertErrorText;
        result = (result + (insertErrorText != null ? insertErrorText.hashCode() : 0)) * 31;
        String day = this.day;
        result = (result + (day != null ? day.hashCode() : 0)) * 31;
        String month = this.month;
        result = (result + (month != null ? month.hashCode() : 0)) * 31;
        String year = this.year;
        return result + (year != null ? year.hashCode() : 0);
    }

    public String toString() {
        // Prints all seven fields in constructor order and shows null fields as null.
        return "TranslationsListModel(titleText=" + this.titleText + ", confimButtonText=" + this.confimButtonText + ", ageLimitErrorText=" + this.ageLimitErrorText + ", insertErrorText=" + this.insertErrorText + ", day=" + this.day + ", month=" + this.month + ", year=" + this.year + ")";
    }

    public boolean equals(Object obj) {
        // Returns true for the same object, or for another TranslationsListModel whose seven
        // fields match pairwise, with nulls counting as equal. Anything else, null included, gives
        // false.
        if (this != obj) {
            if (obj instanceof TranslationsListModel) {
                TranslationsListModel translationsListModel = (TranslationsListModel) obj;
                if (Intrinsics.areEqual(this.titleText, translationsListModel.titleText) && Intrinsics.areEqual(this.confimButtonText, translationsListModel.confimButtonText) && Intrinsics.areEqual(this.ageLimitErrorText, translationsListModel.ageLimitErrorText) && Intrinsics.areEqual(this.insertErrorText, translationsListModel.insertErrorText) && Intrinsics.areEqual(this.day, translationsListModel.day) && Intrinsics.areEqual(this.month, translationsListModel.month) && Intrinsics.areEqual(this.year, translationsListModel.year)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
