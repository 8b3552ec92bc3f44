/*
 * AutoFlipViewPager posts this as its timer tick. While the pager is in state 1, it flips one page
 * and reposts itself after the pager's interval. In any other state it returns without reposting,
 * which ends the loop.
 */
package melnotro.widgets;

public final class FlipRunnable implements Runnable {

  public final AutoFlipViewPager viewPager;

  public FlipRunnable(AutoFlipViewPager autoFlipViewPager) {
    this.viewPager = autoFlipViewPager;
  }

  @Override
  public void run() {
    if (this.viewPager.getState() == 1) {
      this.viewPager.flipToNext();
      AutoFlipViewPager autoFlipViewPager = this.viewPager;
      autoFlipViewPager.postDelayed(this, autoFlipViewPager.getInterval());
    }
  }
}
