/*
 * Pairs a translation key with its translated text. Two entities are equal only when both strings
 * match, and each string has two getters that return the same field.
 */
package melnotro.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TranslationEntity {

  public String key;

  public String translation;

  public TranslationEntity(String key, String translation) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(translation, "translation");

    this.key = key;
    this.translation = translation;
  }

  /**
   * Bit 1 of mask makes key empty and bit 2 makes translation empty, overriding the values passed
   * in.
   */
  public TranslationEntity(String key, String translation, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? "" : key, (mask & 2) != 0 ? "" : translation);
  }

  public TranslationEntity() {
    // With mask 3 both fields start as empty strings, so the nulls passed here are discarded
    // before the null checks run.
    this(null, null, 3, null);
  }

  public final String getKey() {
    return this.key;
  }

  public final String getTranslation() {
    return this.translation;
  }

  /**
   * Returns the same value as getKey, and getEntryTranslation likewise mirrors getTranslation.
   */
  public final String getEntryKey() {
    return this.key;
  }

  public final String getEntryTranslation() {
    return this.translation;
  }

  /**
   * Setters reject null in the same way as the constructor.
   */
  public final void setKey(String key) {
    Intrinsics.checkNotNullParameter(key, "<set-?>");
    this.key = key;
  }

  public final void setTranslation(String translation) {
    Intrinsics.checkNotNullParameter(translation, "<set-?>");
    this.translation = translation;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TranslationEntity)) {
      return false;
    }
    TranslationEntity translationEntity = (TranslationEntity) obj;
    return Intrinsics.areEqual(this.key, translationEntity.key) && Intrinsics.areEqual(this.translation, translationEntity.translation);
  }

  public int hashCode() {
    // Uses the key hash times 31 plus the translation hash, consistent with equals.
    return (this.key.hashCode() * 31) + this.translation.hashCode();
  }

  public String toString() {
    return "TranslationEntity(key=" + this.key + ", translation=" + this.translation + ")";
  }
}
