/*
 * Holds one shared instance of an empty class carrying an annotation.
 */
package app.util;

import melnotro.util.Cacheable;

@Cacheable
public final class InstanceHolder {

    public static final InstanceHolder instance = new InstanceHolder();
}
