/*
 * Single-method boolean supplier. TeamIconResolver queries it on every resolveTeamIcon call.
 */
package melnotro.icon;

public interface FlagSupplier {
    boolean invoke();
}
