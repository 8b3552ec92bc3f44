/*
 * Empty final class that declares no fields, constructors or methods.
 */
package melnotro.callback2;

public final class ServiceEventHolder {
}
