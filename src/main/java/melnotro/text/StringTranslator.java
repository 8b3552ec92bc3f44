/*
 * Single-method contract that maps one string to another through translate.
 */
package melnotro.text;

public interface StringTranslator {
    String translate(String text);
}
