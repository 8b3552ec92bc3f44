package app.matchdetail;

import fortuna.core.ticket.data.TicketKind;

import app.brand.BrandLoader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Generates ticket codes for betting tickets.
 */
public final class TicketCodeFactory {

    /**
     * Provides the brand configuration.
     */
    public final BrandLoader loadBrand;

    /**
     * Constructs a new TicketCodeFactory.
     *
     * @param brandLoader Provides the brand configuration
     */
    public TicketCodeFactory(BrandLoader brandLoader) {
        Intrinsics.checkNotNullParameter(brandLoader, "loadBrand");
        this.loadBrand = brandLoader;
    }

    /**
     * Generates a ticket code for a betting ticket.
     *
     * @param keyboardTicketIndex Index of the keyboard ticket
     * @return Generated ticket code
     */
    public final String buildTicketCode(int keyboardTicketIndex) {
        // No separator is used. For example, index 12 puts "12" directly after the brand name, and
        // a negative index adds a minus sign.
        return TicketKind.MAIN.getFirstLetter() + this.loadBrand.loadBrand().name() + keyboardTicketIndex;
    }
}
