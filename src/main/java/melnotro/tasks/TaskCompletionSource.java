/*
 * Producer side of a task: getTask returns the single ResultTask created with this source, and
 * setResult or setException pass the outcome straight to it.
 */
package melnotro.tasks;

import melnotro.tasks2.ResultTask;

public class TaskCompletionSource<T> {
    public final ResultTask<T> source = new ResultTask<>();

    public Task2<T> getTask() {
        return source;
    }

    public void setException(Exception e) {
        source.setException(e);
    }

    public void setResult(T result) {
        source.setResult(result);
    }
}
