/*
 * Converts a set of channel booleans to and from one integer bit mask. Each FLAG_ constant is a
 * distinct power of two, so each boolean owns exactly one bit: the private int constructor tests
 * each bit, and toFlagInt sets the bit of each true field. fromFlagInt is the public way to
 * decode. The ten-argument constructor sets every field directly, and the no-argument one leaves
 * them all false.
 */
package melnotro.branchoffice;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChannelFlags {
    public static final Companion Companion = new Companion(null);
    /**
     * The bit values run 1, 2, 4 and so on up to 512, ten bits in all. Bits above 512 have no
     * field and are dropped when decoding, so 1024 decodes to all false and encodes back to 0.
     */
    private static final int FLAG_BAR = 8;
    private static final int FLAG_BRANCH_OFFICE = 2;
    private static final int FLAG_ESPORTS = 32;
    private static final int FLAG_FORTOMAT = 256;
    private static final int FLAG_INFO = 16;
    private static final int FLAG_LIVE = 1;
    private static final int FLAG_LOTS = 64;
    private static final int FLAG_SHOPPING_CENTER = 4;
    private static final int FLAG_TIPOS = 512;
    private static final int FLAG_TPORTAL = 128;
    public static final int $stable = 8;
    private boolean bar;
    private boolean branchOffice;
    private boolean eSports;
    private boolean fortomat;
    private boolean infoChannel;
    private boolean live;
    private boolean lots;
    private boolean shoppingCenter;
    private boolean ticketPortal;
    private boolean tipos;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private ChannelFlags(int flags) {
        // Example: flags 5 is 1 | 4, so only live and shoppingCenter become true; every other
        // field stays false because its bit is clear.
        this.live = (flags & FLAG_LIVE) != 0;
        this.branchOffice = (flags & FLAG_BRANCH_OFFICE) != 0;
        this.shoppingCenter = (flags & FLAG_SHOPPING_CENTER) != 0;
        this.bar = (flags & FLAG_BAR) != 0;
        this.infoChannel = (flags & FLAG_INFO) != 0;
        this.eSports = (flags & FLAG_ESPORTS) != 0;
        this.lots = (flags & FLAG_LOTS) != 0;
        this.ticketPortal = (flags & FLAG_TPORTAL) != 0;
        this.fortomat = (flags & FLAG_FORTOMAT) != 0;
        this.tipos = (flags & FLAG_TIPOS) != 0;
    }

    /**
     * This is an instance method, so a ChannelFlags must already exist to call it; the result is a
     * new object and the receiver is left unchanged.
     */
    public final ChannelFlags fromFlagInt(int flags) {
        return new ChannelFlags(flags);
    }

    public final boolean getBar() {
        return this.bar;
    }

    public final boolean getBranchOffice() {
        return this.branchOffice;
    }

    public final boolean getESports() {
        return this.eSports;
    }

    public final boolean getFortomat() {
        return this.fortomat;
    }

    public final boolean getInfoChannel() {
        return this.infoChannel;
    }

    public final boolean getLive() {
        return this.live;
    }

    public final boolean getLots() {
        return this.lots;
    }

    public final boolean getShoppingCenter() {
        return this.shoppingCenter;
    }

    public final boolean getTicketPortal() {
        return this.ticketPortal;
    }

    public final boolean getTipos() {
        return this.tipos;
    }

    /**
     * Encodes the argument, not the receiver. It starts from the live bit and ORs in the rest, so
     * with live and tipos set the result is 1 | 512 = 513; since each flag is one bit, decoding
     * 513 with fromFlagInt gives the same booleans back.
     */
    public final int toFlagInt(ChannelFlags channelFlags) {
        int i = channelFlags.live ? FLAG_LIVE : 0;
        if (channelFlags.branchOffice) {
            i |= FLAG_BRANCH_OFFICE;
        }
        if (channelFlags.shoppingCenter) {
            i |= FLAG_SHOPPING_CENTER;
        }
        if (channelFlags.bar) {
            i |= FLAG_BAR;
        }
        if (channelFlags.infoChannel) {
            i |= FLAG_INFO;
        }
        if (channelFlags.eSports) {
            i |= FLAG_ESPORTS;
        }
        if (channelFlags.lots) {
            i |= FLAG_LOTS;
        }
        if (channelFlags.ticketPortal) {
            i |= FLAG_TPORTAL;
        }
        if (channelFlags.fortomat) {
            i |= FLAG_FORTOMAT;
        }
        return channelFlags.tipos ? i | FLAG_TIPOS : i;
    }

    public ChannelFlags(boolean live, boolean branchOffice, boolean shoppingCenter, boolean bar, boolean infoChannel, boolean eSports, boolean lots, boolean ticketPortal, boolean fortomat, boolean tipos) {
        this.live = live;
        this.branchOffice = branchOffice;
        this.shoppingCenter = shoppingCenter;
        this.bar = bar;
        this.infoChannel = infoChannel;
        this.eSports = eSports;
        this.lots = lots;
        this.ticketPortal = ticketPortal;
        this.fortomat = fortomat;
        this.tipos = tipos;
    }

    public ChannelFlags() {
    }
}
