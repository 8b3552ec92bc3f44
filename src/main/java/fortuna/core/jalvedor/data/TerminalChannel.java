package fortuna.core.jalvedor.data;

/**
 * This is the channel value passed to JalvedorRepository.setChannel.
 */
public enum TerminalChannel {
    RETAIL, WEB_ONLINE, MOBILE_ONLINE, TOUCH_ONLINE, SMS, TELE, TV, ATM, MX_BRANCH, SSBT, SLOT
}
