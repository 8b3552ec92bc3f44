/*
 * Holds one answer text and a flag telling whether that text is HTML, as an immutable value whose
 * equality, hash and string form cover both fields.
 */
package melnotro.search;

import kotlin.jvm.internal.Intrinsics;

public final class Answer {
    public final String answer;
    public final boolean isHtml;

    /**
     * The text must be non-null; a null throws before any field is set.
     */
    public Answer(String answer, boolean isHtml) {
        Intrinsics.checkNotNullParameter(answer, "answer");
        this.answer = answer;
        this.isHtml = isHtml;
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final boolean isHtml() {
        return this.isHtml;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Answer)) {
            return false;
        }
        Answer answer = (Answer) obj;
        if (!Intrinsics.areEqual(this.answer, answer.answer)) {
            return false;
        }
        if (this.isHtml != answer.isHtml) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the text hash with the flag as 1 or 0; for text "a" and isHtml true this gives
        // 97 * 31 + 1 = 3008.
        return (this.answer.hashCode() * 31) + (this.isHtml ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Answer(answer=" + this.answer + ", isHtml=" + this.isHtml + ")";
    }
}
