/*
 * Doubles the base value i times: base 100 with i 3 gives 800.
 */
package app.push.inapp;

public class ExponentialBackoffPolicy implements LongTransform {

  @Override
  public long transform(long aLong, int i) {
    return (long) (aLong * Math.pow(2, i));
  }
}
