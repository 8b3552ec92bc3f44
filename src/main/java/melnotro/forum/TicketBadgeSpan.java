package melnotro.forum;

import android.graphics.Canvas;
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

/**
 * Replaces its text range with a pill-shaped badge: optional fill, icon, border and a label, at
 * most paddingH wide. getSize must run before draw, because it creates borderRect and sets the
 * label; draw throws otherwise.
 */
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
	public RectF borderRect;
	public float cornerRadius;
	public float textWidth;
	public String label;

	// Applies the default values of the parameters flagged in defaultsMask.
	public TicketBadgeSpan(String text, Drawable icon, String str, TicketKind kind, String ticketOrigin, int i, int i2, int i3, int i4, TicketOrigin ticketOrigin2, ProfileVisibility profileVisibility, Integer num, int defaultsMask, DefaultConstructorMarker marker) {
		// Mask bits 0x200, 0x400 and 0x800 stand for the last three parameters: origin, visibility
		// and fill color.
		this(text, icon, str, kind, ticketOrigin, i, i2, i3, i4, (defaultsMask & 0x200) != 0 ? null : ticketOrigin2, (defaultsMask & 0x400) != 0 ? ProfileVisibility.PUBLIC : profileVisibility, (defaultsMask & 0x800) != 0 ? null : num);
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		Intrinsics.checkNotNullParameter(paint, "paint");
		RectF rectF = this.borderRect;
		if (rectF == null) {
			Intrinsics.throwUninitializedPropertyAccessException("borderRect");
			rectF = null;
		}
		// ascent is negative, so the baseline plus ascent puts the badge top at the top of the
		// text.
		rectF.offsetTo(f, paint.ascent() + i4);
		if (this.fillPaint != null) {
			RectF rectF2 = this.borderRect;
			if (rectF2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("borderRect");
				rectF2 = null;
			}
			float f2 = this.cornerRadius;
			canvas.drawRoundRect(rectF2, f2, f2, this.fillPaint);
		}
		// The icon is inset by paddingV on both axes from the badge's top-left corner.
		this.icon.getBounds().offsetTo((int) (f + this.paddingV), (int) (paint.ascent() + i4 + this.paddingV));
		this.icon.draw(canvas);
		// The border is stroked after the fill and icon so it stays on top.
		RectF rectF3 = this.borderRect;
		if (rectF3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("borderRect");
			rectF3 = null;
		}
		float f3 = this.cornerRadius;
		canvas.drawRoundRect(rectF3, f3, f3, this.borderPaint);
		// Changes the color of the paint passed in by the layout.
		paint.setColor(this.textColor);
		canvas.drawText(String.valueOf(this.label), f + this.textWidth, i4, paint);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
		Intrinsics.checkNotNullParameter(paint, "paint");
		Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
		// Badge height is the full font height, and a radius of half of it gives round ends. E.g.
		// ascent -30 and descent 8 give 38 px, radius 19, and with paddingV 5 a 28 px square icon.
		int i3 = fontMetricsInt2.descent - fontMetricsInt2.ascent;
		this.cornerRadius = 0.5f * i3;
		this.icon.setBounds(0, 0, (i3 - this.paddingV) - this.paddingV, (i3 - this.paddingV) - this.paddingV);
		// The label is reset from text on every call, so measuring again never shortens an already
		// ellipsized label.
		this.label = this.text;
		// The label starts after extraWidth plus one badge height, leaving room for the icon.
		this.textWidth = this.extraWidth + i3;
		// E.g. height 38 and extraWidth 6 give a 44 px offset; a 100 px label makes 100 + 44 + 19
		// = 163 px.
		float measureText = paint.measureText(String.valueOf(this.label)) + this.textWidth + this.cornerRadius;
		int i4 = this.paddingH;
		int measureText2;
		// paddingH is the maximum width; with paddingH 150 the label above is cut to at most 150 -
		// 44 - 19 = 87 px. The cast to TextPaint needs the layout to pass one.
		if (measureText < i4) {
			measureText2 = (int) measureText;
		}
		else {
			// The label is shortened so that the badge fits into paddingH.
			this.label = TextUtils.ellipsize(this.label, (TextPaint) paint, (i4 - this.textWidth) - this.cornerRadius, TextUtils.TruncateAt.END).toString();
			measureText2 = (int) (this.textWidth + this.cornerRadius + paint.measureText(String.valueOf(this.label)));
		}
		// borderRect is built at the origin here and moved to the drawing position in draw.
		this.borderRect = new RectF(0.0f, 0.0f, measureText2, i3);
		return measureText2;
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
	public TicketBadgeSpan(String text, Drawable icon, String str, TicketKind kind, String ticketOrigin, int i, int i2, int i3, int i4, TicketOrigin ticketOrigin2, ProfileVisibility profileVisibility) {
		this(text, icon, str, kind, ticketOrigin, i, i2, i3, i4, ticketOrigin2, profileVisibility, null);
	}

	public TicketBadgeSpan(String text, Drawable icon, String str, TicketKind kind, String ticketOrigin, int i, int i2, int i3, int i4, TicketOrigin ticketOrigin2, ProfileVisibility profileVisibility, Integer num) {
		// text, icon, ticketOrigin and profileVisibility must be non-null; the ticket code, kind,
		// origin and fill color may be null.
		Intrinsics.checkNotNullParameter(text, "text");
		Intrinsics.checkNotNullParameter(icon, "icon");
		Intrinsics.checkNotNullParameter(ticketOrigin, "ticketOrigin");
		Intrinsics.checkNotNullParameter(profileVisibility, "profileVisibility");
		this.text = text;
		this.icon = icon;
		this.ticketCode = str;
		this.kind = kind;
		this.originText = ticketOrigin;
		this.paddingH = i;
		this.paddingV = i2;
		this.extraWidth = i3;
		this.textColor = i4;
		this.origin = ticketOrigin2;
		this.visibility = profileVisibility;
		// Flag 1 turns on anti-aliasing for the border stroke.
		this.borderPaint = new Paint(1);
		Paint paint = null;
		// Without a fill color no fill paint exists, and draw skips the fill.
		if (num != null) {
			num.intValue();
			Paint paint2 = new Paint();
			paint2.setStyle(Paint.Style.FILL);
			paint2.setColor(num.intValue());
			paint = paint2;
		}
		this.fillPaint = paint;
		this.borderPaint.setStyle(Paint.Style.STROKE);
		this.borderPaint.setColor(-7829368);
	}
}
