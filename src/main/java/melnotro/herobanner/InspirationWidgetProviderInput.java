/*
 * Immutable input holding one flag, showEvlaFenLink; equality, hash and string form depend only on
 * that flag.
 */
package melnotro.herobanner;

public final class InspirationWidgetProviderInput {
    public static final int $stable = 0;
    public final boolean showEvlaFenLink;

    public InspirationWidgetProviderInput(boolean showEvlaFenLink) {
        this.showEvlaFenLink = showEvlaFenLink;
    }

    public final boolean getShowEvlaFenLink() {
        return this.showEvlaFenLink;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InspirationWidgetProviderInput) && this.showEvlaFenLink == ((InspirationWidgetProviderInput) obj).showEvlaFenLink;
    }

    /**
     * Maps true to 1 and false to 0, so the two possible inputs get distinct hashes; the return
     * after the if is reached only for false.
     */
    public int hashCode() {
        boolean value = this.showEvlaFenLink;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    public String toString() {
        return "InspirationWidgetProviderInput(showEvlaFenLink=" + this.showEvlaFenLink + ")";
    }
}
