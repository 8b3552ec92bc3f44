package melnotro.utils

/**
 * The external link that the home page's footer opens in the browser for a badge whose page must
 * not be shown in the app's web view: the link as it is.
 */
fun String.webKillSwitch(): String = this
