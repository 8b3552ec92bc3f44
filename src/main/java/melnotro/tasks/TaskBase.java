/*
 * Abstract class that declares no members.
 */
package melnotro.tasks;

public abstract class TaskBase {
}
