/*
 * Holds two immutable flags about system biometrics: whether they are enabled and whether they are
 * available. Equality, hash and text all come from both flags.
 */
package melnotro.settings3;

public final class BiometricState {

    public final boolean isBiometricsFromSystemEnabled;

    public final boolean isBiometricsFromSystemAvailable;

    public BiometricState(boolean isBiometricsFromSystemEnabled, boolean isBiometricsFromSystemAvailable) {
        this.isBiometricsFromSystemEnabled = isBiometricsFromSystemEnabled;
        this.isBiometricsFromSystemAvailable = isBiometricsFromSystemAvailable;
    }

    /**
     * Only the enabled flag has a getter; the availability flag is read through its public field.
     */
    public final boolean isBiometricsFromSystemEnabled() {
        return this.isBiometricsFromSystemEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiometricState)) {
            return false;
        }
        BiometricState biometricState = (BiometricState) obj;
        if (this.isBiometricsFromSystemEnabled != biometricState.isBiometricsFromSystemEnabled) {
            return false;
        }
        if (this.isBiometricsFromSystemAvailable != biometricState.isBiometricsFromSystemAvailable) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 0 or 1, and the enabled flag is scaled by 31. For example, (true,
        // false) gives 31, (false, true) gives 1 and (true, true) gives 32, so all four
        // combinations hash differently.
        int result = (this.isBiometricsFromSystemEnabled ? 1 : 0) * 31;
        return result + (this.isBiometricsFromSystemAvailable ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BiometricState(isBiometricsFromSystemEnabled=" + this.isBiometricsFromSystemEnabled + ", isBiometricsFromSystemAvailable=" + this.isBiometricsFromSystemAvailable + ")";
    }
}
