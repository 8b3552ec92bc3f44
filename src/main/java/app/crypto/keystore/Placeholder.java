/*
 * Declares an empty final class with no members or behavior.
 */
package app.crypto.keystore;

public final class Placeholder {
}
