/*
 * Empty public class; it declares no fields, constructors or methods.
 */
package melnotro.placeholder;

public class PlaceholderHolder {
}
