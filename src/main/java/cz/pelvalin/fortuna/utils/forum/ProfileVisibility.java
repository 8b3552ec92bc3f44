package cz.pelvalin.fortuna.utils.forum;

/**
 * User profile visibility
 */
public enum ProfileVisibility {
	/**
	 * Declaration order fixes ordinal() and the order of values().
	 */
	ANONYMOUS,
	PUBLIC
}
