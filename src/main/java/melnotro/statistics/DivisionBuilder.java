/*
 * Declares chainable setters for a division name and a text key.
 */
package melnotro.statistics;

public interface DivisionBuilder {

    DivisionBuilder setDivisionName(String divisionName);

    DivisionBuilder setKey(CharSequence key);
}
