/*
 * Carries the starting page index for a screen, compared and hashed by that single value.
 */
package app.ticket.arena;

public final class EvlaFenScreenArgs {
    public final int initialPage;

    public EvlaFenScreenArgs(int initialPage) {
        this.initialPage = initialPage;
    }

    public final int getInitialPage() {
        return this.initialPage;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EvlaFenScreenArgs) && this.initialPage == ((EvlaFenScreenArgs) obj).initialPage;
    }

    /**
     * The hash is the page index itself, so equal arguments, which compare only initialPage, hash
     * alike.
     */
    public int hashCode() {
        return this.initialPage;
    }

    public String toString() {
        return "EvlaFenScreenArgs(initialPage=" + this.initialPage + ")";
    }
}
