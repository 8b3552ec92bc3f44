/*
 * Four resource id constants, each exactly one greater than the one before.
 */
package melnotro.resourceids;

public final class ResourceIds {
    public static final int firstResId = 2132017523;
    public static final int secondResId = 2132017524;
    public static final int thirdResId = 2132017525;
    public static final int fourthResId = 2132017526;
}
