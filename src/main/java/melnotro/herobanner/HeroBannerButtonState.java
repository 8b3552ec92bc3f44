package melnotro.herobanner;

import melnotro.lz.a_2;
import melnotro.mz.m;
import melnotro.util.l;

/**
 * Button label and click action; both must be non-null, which the constructor checks.
 */
public final class HeroBannerButtonState {
    public final a_2<l> onClick;
    public final String text;

    public HeroBannerButtonState(String str, a_2<l> function0) {
        m.l(str, "text");
        m.l(function0, "onClick");
        this.text = str;
        this.onClick = function0;
    }

    public final a_2<l> getOnClick() {
        return this.onClick;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeroBannerButtonState)) {
            return false;
        }
        HeroBannerButtonState heroBannerButtonState = (HeroBannerButtonState) obj;
        if (!m.g(this.text, heroBannerButtonState.text)) {
            return false;
        }
        // Equality includes onClick, so a new action instance can make two states with the same
        // text unequal.
        return m.g(this.onClick, heroBannerButtonState.onClick);
    }

    public int hashCode() {
        // No null guards, since the constructor rejects null text and onClick.
        return (this.text.hashCode() * 31) + this.onClick.hashCode();
    }

    public String toString() {
        return "HeroBannerButtonState(text=" + this.text + ", onClick=" + this.onClick + ")";
    }
}
