/*
 * Abstract ViewGroup base for action-bar style views. It supplies a context themed with
 * actionBarPopupTheme, measuring and placing helpers for subclasses, visibility animation and
 * event swallowing. Subclasses measure a child with measureChildWidth, which returns the width
 * still free, then place it with positionChild, whose signed return moves a running x left or
 * right. animateToVisibility hands its animator to the inner VisibilityAnimatorListener, whose
 * configure stores that animator in currentAnimator along with the target visibility.
 * getAnimatedVisibility reports that target until the listener's b clears currentAnimator.
 */
package melnotro.actionbar;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

public abstract class AbstractActionBarView extends ViewGroup {
   /**
    * This is the constructor's context, wrapped with the popup theme when actionBarPopupTheme
    * resolves to a nonzero resource; getContext() still returns the unwrapped one passed to super.
    */
   public final Context context;
   /**
    * One listener is reused for every animation, so canceled and targetVisibility describe only
    * the latest configure call.
    */
   public final AbstractActionBarView.VisibilityAnimatorListener animationListener;
   public ActionMenuView menuView;
   public androidx.appcompat.widget.ActionMenuPresenter menuPresenter;
   public int contentHeight;
   public androidx.core.view.ViewPropertyAnimatorCompat currentAnimator;
   /**
    * eatingHover and eatingTouch are set when super ignores the first event of a sequence and
    * cleared at its end, so the rest of that sequence skips super.
    */
   public boolean eatingHover;
   public boolean eatingTouch;

   public AbstractActionBarView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public AbstractActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.animationListener = new AbstractActionBarView.VisibilityAnimatorListener();
      TypedValue outValue = new TypedValue();
      // Both checks are needed: the attribute may be missing, or present with resource id 0, and
      // either case keeps the plain context.
      if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarPopupTheme, outValue, true) && outValue.resourceId != 0) {
         this.context = new ContextThemeWrapper(context, outValue.resourceId);
      } else {
         this.context = context;
      }

   }

   /**
    * Example: position 100 and offset 20 give 80 when reverse and 120 otherwise.
    */
   public static int directionalOffset(int position, int offset, boolean reverse) {
      return reverse ? position - offset : position + offset;
   }

   public int measureChildWidth(View child, int availableWidth, int childSpecHeight, int spacing) {
      // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the child may take up to availableWidth; the
      // height spec is passed through unchanged.
      child.measure(MeasureSpec.makeMeasureSpec(availableWidth, Integer.MIN_VALUE), childSpecHeight);
      // Example: 300 available, a child 120 wide and spacing 10 leave 170; a 300-wide child would
      // give -10, clamped to 0.
      return Math.max(0, availableWidth - child.getMeasuredWidth() - spacing);
   }

   public int positionChild(View child, int x, int y, int height, boolean reverse) {
      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      // Centers the child vertically in the band: y 0, height 56 and a 24-pixel child put its top
      // at 16.
      int childTop = y + (height - childHeight) / 2;
      // When reverse, x is the child's right edge and the advance is negative, so adding it to x
      // moves left past the child.
      if (reverse) {
         child.layout(x - childWidth, childTop, x, childHeight + childTop);
      } else {
         child.layout(x, childTop, x + childWidth, childHeight + childTop);
      }

      int advance;
      if (reverse) {
         advance = -childWidth;
      } else {
         advance = childWidth;
      }

      return advance;
   }

   public androidx.core.view.ViewPropertyAnimatorCompat animateToVisibility(int visibility, long duration) {
      androidx.core.view.ViewPropertyAnimatorCompat animator = this.currentAnimator;
      if (animator != null) {
         animator.c();
      }

      // 0 is View.VISIBLE; any other value builds an animator with b(0.0F) and leaves the final
      // visibility to the listener's b.
      if (visibility == 0) {
         if (this.getVisibility() != 0) {
            // Only a view not yet visible is set to alpha 0; one already showing keeps its current
            // alpha.
            this.setAlpha(0.0F);
         }

         animator = androidx.core.view.ViewCompat.animate(this).b(1.0F);
         animator.f(duration);
         // configure is evaluated as h's argument, so currentAnimator and targetVisibility are
         // updated before h is called.
         animator.h(this.animationListener.configure(animator, visibility));
         return animator;
      } else {
         animator = androidx.core.view.ViewCompat.animate(this).b(0.0F);
         animator.f(duration);
         animator.h(this.animationListener.configure(animator, visibility));
         return animator;
      }
   }

   /**
    * While currentAnimator is set, this returns the pending target (for example GONE) rather than
    * the view's unchanged current visibility.
    */
   public int getAnimatedVisibility() {
      int visibility;
      if (this.currentAnimator != null) {
         visibility = this.animationListener.targetVisibility;
      } else {
         visibility = this.getVisibility();
      }

      return visibility;
   }

   public int getContentHeight() {
      return this.contentHeight;
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // Re-reads the bar height from the actionBarStyle theme attribute, defaulting to 0, so a new
      // configuration can change it; the array must be recycled after the read.
      TypedArray array = this.getContext().obtainStyledAttributes((AttributeSet)null, androidx.appcompat.R.styleable.ActionBar, androidx.appcompat.R.attr.actionBarStyle, 0);
      this.setContentHeight(array.getLayoutDimension(androidx.appcompat.R.styleable.ActionBar_height, 0));
      array.recycle();
      androidx.appcompat.widget.ActionMenuPresenter presenter = this.menuPresenter;
      if (presenter != null) {
         presenter.I(newConfig);
      }

   }

   // Always consumes hover events so they don't reach views behind the bar.
   @Override
   public boolean onHoverEvent(MotionEvent event) {
      int action = event.getActionMasked();
      // 9 is ACTION_HOVER_ENTER, 10 ACTION_HOVER_EXIT and 3 ACTION_CANCEL; each enter resets
      // eatingHover so a new sequence reaches super again.
      if (action == 9) {
         this.eatingHover = false;
      }

      if (!this.eatingHover) {
         boolean handled = super.onHoverEvent(event);
         if (action == 9 && !handled) {
            this.eatingHover = true;
         }
      }

      if (action == 10 || action == 3) {
         this.eatingHover = false;
      }

      return true;
   }

   // Always consumes touch events so they don't reach views behind the bar.
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      int action = event.getActionMasked();
      // 0 is ACTION_DOWN, 1 ACTION_UP and 3 ACTION_CANCEL; a new down clears any state left from
      // the previous gesture.
      if (action == 0) {
         this.eatingTouch = false;
      }

      if (!this.eatingTouch) {
         boolean handled = super.onTouchEvent(event);
         // If super does not take the down, the rest of the gesture skips super, while true is
         // still returned below.
         if (action == 0 && !handled) {
            this.eatingTouch = true;
         }
      }

      if (action == 1 || action == 3) {
         this.eatingTouch = false;
      }

      return true;
   }

   /**
    * requestLayout makes the new height apply on the next layout pass.
    */
   public void setContentHeight(int height) {
      this.contentHeight = height;
      this.requestLayout();
   }

   @Override
   public void setVisibility(int visibility) {
      // Only a real change calls c() on a stored animator and applies the value; repeating the
      // current visibility does nothing.
      if (visibility != this.getVisibility()) {
         androidx.core.view.ViewPropertyAnimatorCompat animator = this.currentAnimator;
         if (animator != null) {
            animator.c();
         }

         super.setVisibility(visibility);
      }

   }

   /**
    * Three callbacks act on the outer view: a marks canceled; b applies targetVisibility and
    * clears currentAnimator unless canceled; c makes the view VISIBLE and clears canceled.
    */
   public class VisibilityAnimatorListener implements androidx.core.view.ViewPropertyAnimatorListener {
      public boolean canceled;
      public int targetVisibility;

      public VisibilityAnimatorListener() {
         this.canceled = false;
      }

      /**
       * Returns itself so the call can be passed straight to the animator's h in
       * animateToVisibility.
       */
      public AbstractActionBarView.VisibilityAnimatorListener configure(androidx.core.view.ViewPropertyAnimatorCompat animator, int visibility) {
         AbstractActionBarView.this.currentAnimator = animator;
         this.targetVisibility = visibility;
         return this;
      }

      @Override
      public void a(View view) {
         this.canceled = true;
      }

      @Override
      public void b(View view) {
         if (!this.canceled) {
            // Cleared first so getAnimatedVisibility falls back to getVisibility; the next line
            // calls ViewGroup's setVisibility, bypassing this class's override.
            AbstractActionBarView.this.currentAnimator = null;
            AbstractActionBarView.super.setVisibility(this.targetVisibility);
         }

      }

      @Override
      public void c(View view) {
         // Clearing canceled lets a later b on this shared listener apply its target again.
         AbstractActionBarView.super.setVisibility(0);
         this.canceled = false;
      }
   }
}
