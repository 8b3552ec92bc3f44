/*
 * Publishes the view ids of the deposit screens' layouts as Java constants, so code can reach them
 * through a single class.
 */
package melnotro.resources;

import cz.pelvalin.fortuna.ro.R;

/**
 * The view ids of the credit-slip deposit screens (fragment_deposit, fragment_pin, fragment_progress).
 */
public final class ViewIds {
    /**
     * The constructor is private, so the class can't be instantiated and only carries static ids.
     */
    private ViewIds() {
    }

    /**
     * Each field copies its id from the generated R class when the class loads, so it matches the
     * id the layout's view gets.
     */
    public static final int container = R.id.container;
    public static final int title = R.id.title;
    public static final int icon = R.id.icon;
    public static final int description = R.id.description;
    public static final int deposit_again = R.id.deposit_again;
    public static final int progress = R.id.progress;
    public static final int pin_layout = R.id.pin_layout;
    public static final int code_layout = R.id.code_layout;
    public static final int deposit = R.id.deposit;
    public static final int go_barcode = R.id.go_barcode;
    public static final int pin = R.id.pin;
    public static final int code = R.id.code;
}
