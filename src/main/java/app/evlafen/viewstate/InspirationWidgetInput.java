/*
 * Wraps a single flag telling an inspiration widget whether to show its link, with value equality.
 */
package app.evlafen.viewstate;

public final class InspirationWidgetInput {
    public final boolean showEvlaFenLink;

    public InspirationWidgetInput(boolean showEvlaFenLink) {
        this.showEvlaFenLink = showEvlaFenLink;
    }

    public final boolean getShowEvlaFenLink() {
        return showEvlaFenLink;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InspirationWidgetInput)) {
            return false;
        }
        InspirationWidgetInput other = (InspirationWidgetInput) o;
        return this.showEvlaFenLink == other.showEvlaFenLink;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, so equal instances hash alike and the two distinct
        // values never collide.
        return this.showEvlaFenLink ? 1 : 0;
    }

    @Override
    public String toString() {
        return "InspirationWidgetInput(showEvlaFenLink=" + this.showEvlaFenLink + ")";
    }
}
