/*
 * Contract mapping a string argument to an integer identifier value.
 */
package app.bitmap;

public interface IdResolver {
  int resolveId(String arg1);
}
