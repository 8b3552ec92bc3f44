/*
 * Chainable setters for the checked state, an id and a label string.
 */
package melnotro.statistics;

public interface SwitchModelBuilder {
    SwitchModelBuilder setChecked3(boolean checked);

    SwitchModelBuilder setId(CharSequence charSequence);

    SwitchModelBuilder setLabel(String str);
}
