/*
 * Empty marker interface in the settings package, declaring no members.
 */
package app.jalvedor.settings;

public interface JalvedorMarker {
}
