package melnotro.jalvedor.state;

import melnotro.lz.a_2;
import melnotro.mz.m;
import melnotro.util.l;

/**
 * Immutable view state for one message button. Both the label and the click callback take part in
 * equals and hashCode.
 */
public final class JalvedorMessageButtonState {

    public final String text;
    public final a_2<l> onClick;

    public JalvedorMessageButtonState(String text, a_2<l> onClick) {
        m.l(text, "text");
        m.l(onClick, "onClick");
        this.text = text;
        this.onClick = onClick;
    }

    public final a_2<l> getOnClick() {
        return this.onClick;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalvedorMessageButtonState)) {
            return false;
        }
        JalvedorMessageButtonState jalvedorMessageButtonState = (JalvedorMessageButtonState) obj;
        if (!m.g(this.text, jalvedorMessageButtonState.text)) {
            return false;
        }
        return m.g(this.onClick, jalvedorMessageButtonState.onClick);
    }

    @Override
    public int hashCode() {
        // Standard 31-based combine: a text hash of 5 and a callback hash of 2 give 5*31+2 = 157.
        return (this.text.hashCode() * 31) + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "JalvedorMessageButtonState(text=" + this.text + ", onClick=" + this.onClick + ")";
    }
}
