package melnotro.settings2;

/**
 * Provides access to a String settings value.
 */
public interface StringSource
{
	/**
	 * Returns a string setting value.
	 *
	 * @param key          Setting key
	 * @param defaultValue Default value
	 * @return Setting value
	 */
	String getString(String key, String defaultValue);
}
