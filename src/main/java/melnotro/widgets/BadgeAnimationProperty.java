/*
 * Lets an animator drive a FloatingBadgeButton's scale under the name "animation". set ignores its
 * target argument and writes the value through FloatingBadgeButton.setScale to the badge given at
 * construction, then asks for a redraw on the next animation frame. A null value fails the
 * not-null check.
 */
package melnotro.widgets;

import android.util.Property;

import cz.pelvalin.fortuna.widgets.FloatingBadgeButton;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeAnimationProperty extends Property<FloatingBadgeButton, Float> {

  public final FloatingBadgeButton badge;

  public BadgeAnimationProperty(FloatingBadgeButton floatingBadgeButton, Class<Float> cls) {
    super(cls, "animation");
    this.badge = floatingBadgeButton;
  }

  @Override
  public Float get(FloatingBadgeButton floatingBadgeButton) {
    Intrinsics.checkNotNullParameter(floatingBadgeButton, "object");
    // The current scale is never read; 0 is always reported, so animations need an explicit start
    // value.
    return Float.valueOf(0.0f);
  }

  @Override
  public void set(FloatingBadgeButton floatingBadgeButton, Float value) {
    Intrinsics.checkNotNullParameter(floatingBadgeButton, "object");
    FloatingBadgeButton target = this.badge;
    Intrinsics.checkNotNull(value);
    FloatingBadgeButton.setScale(target, value.floatValue());
    this.badge.postInvalidateOnAnimation();
  }
}
