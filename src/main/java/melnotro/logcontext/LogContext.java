package melnotro.logcontext;

/**
 * The context an ErrorLog carries. ErrorLog only stores and returns it, so it declares no members.
 */
public class LogContext {
}
