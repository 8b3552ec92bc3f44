/*
 * Draws an inline rounded badge in place of the spanned characters: an optional filled background,
 * an icon, a gray outline and a label. getSize measures the badge from the paint's font metrics,
 * sizes the icon and shortens the label when the badge would be wider than paddingH. It stores the
 * rectangle, corner radius, label and label offset that draw then reads, so getSize has to run
 * before draw. The ticket code, kind, origin text, origin and visibility play no part in drawing
 * and are read back through the getters.
 */
package melnotro.forum;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import cz.pelvalin.fortuna.model.ticket.TicketOrigin;
import cz.pelvalin.fortuna.utils.forum.ProfileVisibility;

import fortuna.core.ticket.data.TicketKind;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TicketBadgeSpan extends ReplacementSpan {

	public final String text;
	public final Drawable icon;
	public final String ticketCode;
	public final TicketKind kind;
	public final String originText;
	public final int paddingH;
	public final int paddingV;
	public final int extraWidth;
	public final int textColor;
	public final TicketOrigin origin;
	public final ProfileVisibility visibility;
	public Paint borderPaint;
	public final Paint fillPaint;
	/**
	 * borderRect, cornerRadius, textWidth and label are recomputed on every getSize call and read
	 * by draw; borderRect stays null until the first getSize.
	 */
	public RectF borderRect;
	public float cornerRadius;
	public float textWidth;
	public String label;

	// Applies the default values of the parameters flagged in defaultsMask.
	public TicketBadgeSpan(String text, Drawable icon, String ticketCode, TicketKind kind, String ticketOrigin, int paddingH, int paddingV, int extraWidth, int textColor, TicketOrigin origin, ProfileVisibility profileVisibility, Integer fillColor, int defaultsMask, DefaultConstructorMarker marker) {
		// For example, a mask of 0x600 gives a null origin and PUBLIC visibility but keeps the
		// given fillColor.
		this(text, icon, ticketCode, kind, ticketOrigin, paddingH, paddingV, extraWidth, textColor, (defaultsMask & 0x200) != 0 ? null : origin, (defaultsMask & 0x400) != 0 ? ProfileVisibility.PUBLIC : profileVisibility, (defaultsMask & 0x800) != 0 ? null : fillColor);
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		Intrinsics.checkNotNullParameter(paint, "paint");
		RectF badgeRect = this.borderRect;
		if (badgeRect == null) {
			Intrinsics.throwUninitializedPropertyAccessException("borderRect");
			badgeRect = null;
		}
		// The rectangle measured at the origin is moved so that its top sits at the font ascent
		// above baseline y; for example, x 20, y 100 and ascent -30 give a top-left corner of (20,
		// 70).
		badgeRect.offsetTo(x, paint.ascent() + y);
		if (this.fillPaint != null) {
			RectF fillRect = this.borderRect;
			if (fillRect == null) {
				Intrinsics.throwUninitializedPropertyAccessException("borderRect");
				fillRect = null;
			}
			float radius = this.cornerRadius;
			canvas.drawRoundRect(fillRect, radius, radius, this.fillPaint);
		}
		// The icon is inset by paddingV on both the left and the top, matching the paddingV taken
		// twice from its size in getSize.
		this.icon.getBounds().offsetTo((int) (x + this.paddingV), (int) (paint.ascent() + y + this.paddingV));
		this.icon.draw(canvas);
		RectF strokeRect = this.borderRect;
		if (strokeRect == null) {
			Intrinsics.throwUninitializedPropertyAccessException("borderRect");
			strokeRect = null;
		}
		float radius = this.cornerRadius;
		// The stroke is drawn after the fill and the icon, so the gray outline lies on top of
		// both.
		canvas.drawRoundRect(strokeRect, radius, radius, this.borderPaint);
		paint.setColor(this.textColor);
		// The label starts at x + textWidth, where textWidth holds extraWidth plus the line height
		// rather than a measured width, which leaves room for the icon.
		canvas.drawText(String.valueOf(this.label), x + this.textWidth, y, paint);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		Intrinsics.checkNotNullParameter(paint, "paint");
		Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
		int height = fontMetrics.descent - fontMetrics.ascent;
		this.cornerRadius = 0.5f * height;
		// The icon is a square of the line height minus paddingV on each side.
		this.icon.setBounds(0, 0, (height - this.paddingV) - this.paddingV, (height - this.paddingV) - this.paddingV);
		this.label = this.text;
		this.textWidth = this.extraWidth + height;
		float fullWidth = paint.measureText(String.valueOf(this.label)) + this.textWidth + this.cornerRadius;
		int maxWidth = this.paddingH;
		int width;
		// paddingH acts as the badge's maximum width. For example, height 40, paddingV 6 and
		// extraWidth 10 give a 28 by 28 icon, radius 20 and textWidth 50. A 100 px label then
		// makes fullWidth 170, which does not fit a paddingH of 150, so the label is ellipsized
		// into 150 - 50 - 20 = 80 px.
		if (fullWidth < maxWidth) {
			width = (int) fullWidth;
		}
		else {
			// The label is shortened so that the badge fits into paddingH.
			this.label = TextUtils.ellipsize(this.label, (TextPaint) paint, (maxWidth - this.textWidth) - this.cornerRadius, TextUtils.TruncateAt.END).toString();
			width = (int) (this.textWidth + this.cornerRadius + paint.measureText(String.valueOf(this.label)));
		}
		// The returned width is both the span's advance in the line and the rectangle's width; fm
		// is left unchanged, so the paint's metrics set the line height.
		this.borderRect = new RectF(0.0f, 0.0f, width, height);
		return width;
	}

	public final TicketKind getKind() {
		return this.kind;
	}

	public final String getOriginText() {
		return this.originText;
	}

	public final ProfileVisibility getVisibility() {
		return this.visibility;
	}

	public final TicketOrigin getOrigin() {
		return this.origin;
	}

	public final String getTicketCode() {
		return this.ticketCode;
	}

	/** Without the fill colour (null), as the Kotlin callers leave it to its default. */
	public TicketBadgeSpan(String text, Drawable icon, String ticketCode, TicketKind kind, String ticketOrigin, int paddingH, int paddingV, int extraWidth, int textColor, TicketOrigin origin, ProfileVisibility profileVisibility) {
		this(text, icon, ticketCode, kind, ticketOrigin, paddingH, paddingV, extraWidth, textColor, origin, profileVisibility, null);
	}

	public TicketBadgeSpan(String text, Drawable icon, String ticketCode, TicketKind kind, String ticketOrigin, int paddingH, int paddingV, int extraWidth, int textColor, TicketOrigin origin, ProfileVisibility profileVisibility, Integer fillColor) {
		Intrinsics.checkNotNullParameter(text, "text");
		Intrinsics.checkNotNullParameter(icon, "icon");
		Intrinsics.checkNotNullParameter(ticketOrigin, "ticketOrigin");
		Intrinsics.checkNotNullParameter(profileVisibility, "profileVisibility");
		this.text = text;
		this.icon = icon;
		this.ticketCode = ticketCode;
		this.kind = kind;
		this.originText = ticketOrigin;
		this.paddingH = paddingH;
		this.paddingV = paddingV;
		this.extraWidth = extraWidth;
		this.textColor = textColor;
		this.origin = origin;
		this.visibility = profileVisibility;
		// Anti-aliasing for the border stroke.
		this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Paint paint = null;
		// With no fill colour, fillPaint stays null and draw skips the background.
		if (fillColor != null) {
			paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor.intValue());
		}
		this.fillPaint = paint;
		this.borderPaint.setStyle(Paint.Style.STROKE);
		this.borderPaint.setColor(Color.GRAY);
	}
}
