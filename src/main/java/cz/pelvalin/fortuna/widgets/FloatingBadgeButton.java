/*
 * Floating action button that draws a round count badge at the top right corner of its content
 * area. setCount clamps and formats the number, and if the button is attached it animates the
 * badge scale from 0 to 1, or from 1 to 0 when the count reaches zero. onDraw uses that scale to
 * size both the circle and the text. The badge keeps being drawn while an animation runs, so the
 * shrink to nothing stays visible.
 */
package cz.pelvalin.fortuna.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.core.view.ViewCompat;
import melnotro.widgets.BadgeAnimationProperty;

public final class FloatingBadgeButton extends FloatingActionButton {
	public static final Companion Companion = new Companion();
	public String text;
	public int count;
	public int animationDuration;
	public Rect circleBounds;
	public Rect contentBounds;
	public Paint textPaint;
	public Paint circlePaint;
	public float textHeight;
	public float textSize;
	public float scale;
	public ObjectAnimator animator;
	public final OvershootInterpolator interpolator;
	public final BadgeAnimationProperty scaleProperty;

	public FloatingBadgeButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Only stores the scale that onDraw reads; it does not request a redraw.
	 */
	public static final void setScale(FloatingBadgeButton button, float newScale) {
		button.scale = newScale;
	}

	public final void init() {
		float density = getResources().getDisplayMetrics().density;
		this.textSize = 11.0F * density;
		float padding = 2.0F * density;
		this.animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
		this.scale = 1.0F;
		this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.textPaint.setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
		this.textPaint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
		this.textPaint.setTextSize(this.textSize);
		this.textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
		this.textPaint.setTypeface(Typeface.SANS_SERIF);
		this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.circlePaint.setStyle(android.graphics.Paint.Style.FILL);
		this.circlePaint.setColor(Color.parseColor("#FFFFFF"));
		Rect textRect = new Rect();
		this.textPaint.getTextBounds("99+", 0, 3, textRect);
		this.textHeight = (float) textRect.height();

		// The badge circle is sized to fit the widest text that can be shown
		float textRadius = Math.max(this.textPaint.measureText("99+"), this.textHeight) / 2.0F + padding;
		int circleSize = (int) (textRadius * 2.0F);
		this.circleBounds = new Rect(0, 0, circleSize, circleSize);
		this.contentBounds = new Rect();
		this.updateText();
	}

	public FloatingBadgeButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.interpolator = new OvershootInterpolator();
		this.animationDuration = 1;
		this.scaleProperty = new BadgeAnimationProperty(this, float.class);
		// init runs last so it can build the paints, bounds and text; it also replaces the
		// duration of 1 with the system short animation time.
		this.init();
	}

	public final boolean isAnimating() {
		ObjectAnimator current = this.animator;
		return current != null && current.isRunning();
	}

	public final void updateText() {
		// Counts above 99 show as "99+", the widest text the circle was sized for.
		this.text = this.count > 99 ? "99+" : String.valueOf(count);
	}

	// Scales the badge in when there is a count and out when the count drops to zero
	public final void animateBadge() {
		float start = 0.0F;
		float finish = 1.0F;
		int currentCount = this.count;
		// A zero count shrinks the badge from full size. Any other count, including a change from
		// one non-zero value to another, grows it again from 0.
		if (currentCount == 0) {
			start = 1.0F;
			finish = 0.0F;
		}
		// Any running animation is cancelled first, so two animators never write the scale at
		// once.
		if (this.isAnimating()) {
			ObjectAnimator running = this.animator;
			running.cancel();
		}

		ObjectAnimator newAnimator = ObjectAnimator.ofObject(this, this.scaleProperty, null, new Float[]{start, finish});
		this.animator = newAnimator;
		newAnimator = this.animator;
		if (newAnimator != null) {
			newAnimator.setInterpolator(interpolator);
		}

		newAnimator = this.animator;
		if (newAnimator != null) {
			newAnimator.setDuration(animationDuration);
		}

		newAnimator = this.animator;
		if (newAnimator != null) {
			newAnimator.start();
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (this.count > 0 || this.isAnimating()) {
			if (this.getContentRect(this.contentBounds)) {
				// Move the badge to the top right corner of the button content
				int right = this.contentBounds.left + this.contentBounds.width();
				// The right edge of the content minus the circle width puts the circle flush with
				// the content's top right corner; if getContentRect returns false, the previous
				// position is kept.
				this.circleBounds.offsetTo(right - this.circleBounds.width(), this.contentBounds.top);
			}

			float centerX = (float) this.circleBounds.centerX();
			float centerY = (float) this.circleBounds.centerY();
			float radius = (float) this.circleBounds.width() / 2.0F * scale;

			canvas.drawCircle(centerX, centerY, radius, this.circlePaint);
			this.textPaint.setTextSize(this.textSize * scale);
			// Adding half the full-size height of "99+" to the center places the baseline so the
			// text sits roughly centred vertically; that height is not scaled.
			float textBaseline = centerY + this.textHeight / 2.0F;
			canvas.drawText(this.text, centerX, textBaseline, this.textPaint);
		}
	}

	public final void setCount(int count) {
		if (count != this.count) {
			// The comparison uses the raw value, so a negative count still passes it while the
			// stored count is 0 and replays the shrink from 1 to 0.
			count = count > 0 ? count : 0;
			this.count = count;
			this.updateText();
			if (ViewCompat.isAttachedToWindow(this)) {
				this.animateBadge();
			}
		}
	}

	public final int getCount() {
		return this.count;
	}

	public final void setCounterBadgeColor(int colorRes) {
		// Takes a color resource id, not a color value.
		this.circlePaint.setColor(this.getResources().getColor(colorRes));
	}

	public final void setCounterTextColor(int colorRes) {
		this.textPaint.setColor(this.getResources().getColor(colorRes));
	}

	public static final class Companion {
		public Companion() {
		}
	}
}
