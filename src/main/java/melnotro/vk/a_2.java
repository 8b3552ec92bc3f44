package melnotro.vk;

/**
 * A service plugin registered with a config (ConfigBuilder.plugins).
 */
public abstract class a_2 {
}
