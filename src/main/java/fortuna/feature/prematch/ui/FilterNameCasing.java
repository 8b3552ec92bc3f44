/*
 * Three plain constants with no fields or methods, ordered as declared.
 */
package fortuna.feature.prematch.ui;

public enum FilterNameCasing {
    UPPERCASE,
    LOWERCASE,
    FIRST_LETTER_UPPERCASE
}
