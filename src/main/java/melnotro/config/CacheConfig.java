package melnotro.config;

public class CacheConfig {
    public static int retryLimit = 5;
    public static int maxRetries = retryLimit;
    /**
     * Base delay of the push SDK's registration retries, in milliseconds.
     */
    public static Long retryDelay = 30000L;
    /**
     * Multiplying by 1000 and dividing back leaves 259200 seconds; FIVE_MINUTES_MS is 300000.
     */
    public static final Long THREE_DAYS_SECONDS = Long.valueOf(((((3 * 24) * 60) * 60) * 1000) / 1000);
    public static final Long FIVE_MINUTES_MS = Long.valueOf((5 * 60) * 1000);
}
