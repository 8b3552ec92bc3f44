package melnotro.settings2;

/**
 * Provides access to a String settings value.
 */
public interface StringLookup
{
	/**
	 * Returns a string setting value.
	 *
	 * @param key          Setting key
	 * @param defaultValue Default value
	 * @return Setting value
	 */
	String lookup(String key, String defaultValue);
}
