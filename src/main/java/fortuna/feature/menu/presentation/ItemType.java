/*
 * Three plain constants with no fields, methods or assigned codes.
 */
package fortuna.feature.menu.presentation;

public enum ItemType {
    CHANGE_ENDPOINT,
    CRASH_TEST,
    MISSING_TRANSLATION
}
