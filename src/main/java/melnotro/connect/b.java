package melnotro.connect;

/**
 * Routing settings of a config (AGConnect's route policy); ConfigBuilder starts from b.b, the unset one.
 */
public final class b {
    public static final b b = new b();
}
