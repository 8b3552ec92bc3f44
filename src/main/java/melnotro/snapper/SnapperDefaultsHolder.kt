/*
 * An empty singleton object that declares no members.
 */
package melnotro.snapper

object SnapperDefaultsHolder
