/*
 * Single-method callback that receives a Task2 of the same result type T.
 */
package melnotro.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task2<T> task);
}
