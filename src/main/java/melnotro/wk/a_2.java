package melnotro.wk;

import melnotro.connect.ConnectInstanceHolder;

/**
 * The one ConnectInstanceHolder (ConnectInstanceHolder.instance).
 */
public final class a_2 extends ConnectInstanceHolder {
}
