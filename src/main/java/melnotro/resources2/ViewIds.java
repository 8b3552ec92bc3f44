/*
 * Gathers the view ids of the age gate's layout under descriptive constant names.
 */
package melnotro.resources2;

import cz.pelvalin.fortuna.ro.R;

/**
 * The view ids of the age gate's layout (fragment_age_gating).
 */
public final class ViewIds {
    /**
     * The constructor is private, so the class stays a holder of static ids only.
     */
    private ViewIds() {
    }

    public static final int confirmButtonId = R.id.age_gating_confirm;
    /**
     * Day, month and year each have two ids that point at different views: an *EditTextId
     * (age_gating_*_edit) and an *InputId (age_gating_*). Looking a view up with the other id
     * finds a different view.
     */
    public static final int daysEditTextId = R.id.age_gating_day_edit;
    public static final int monthEditTextId = R.id.age_gating_month_edit;
    public static final int yearEditTextId = R.id.age_gating_year_edit;
    public static final int dayInputId = R.id.age_gating_day;
    public static final int monthInputId = R.id.age_gating_month;
    public static final int yearInputId = R.id.age_gating_year;
    public static final int titleId = R.id.age_gating_title;
    public static final int rootLayoutId = R.id.age_gating_root;
}
