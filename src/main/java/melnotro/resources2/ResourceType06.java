package melnotro.resources2;

public final class ResourceType06 {
    /**
     * Callers inline this compile-time constant, so changing it requires recompiling them.
     */
    public static final int resourceId = 2131099676;
}
