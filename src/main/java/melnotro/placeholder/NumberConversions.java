package melnotro.placeholder;

/**
 * The base class PlaceholderState extends; nothing calls a member of it, so it declares none.
 */
public class NumberConversions {
}
