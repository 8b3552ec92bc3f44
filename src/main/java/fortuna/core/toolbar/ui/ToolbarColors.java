/*
 * Holds the two colours a toolbar uses, the system colour and the toolbar background, as packed
 * Compose colour values in long form, with equality, hashing and text built from those values. The
 * nested factory, exposed as Companion, builds dark and light variants inside a composition. A
 * bitmask says which arguments the caller left out, and those are filled from the current AppTheme
 * toolbar colour of the matching variant.
 */
package fortuna.core.toolbar.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.graphics.Color;
import fortuna.core.compose.theme.AppTheme;

public final class ToolbarColors {

  public static final ToolbarColorsFactory Companion = new ToolbarColorsFactory(null);
  private final long systemColor;
  private final long toolbarBackground;

  public ToolbarColors(long systemColor, long toolbarBackground) {
    this.systemColor = systemColor;
    this.toolbarBackground = toolbarBackground;
  }

  public /* synthetic */ ToolbarColors(long systemColor, long toolbarBackground, DefaultConstructorMarker defaultConstructorMarker) {
    this(systemColor, toolbarBackground);
  }

  public final long getSystemColor() {
    return this.systemColor;
  }

  public final long getToolbarBackground() {
    return this.toolbarBackground;
  }

  public static final class ToolbarColorsFactory {
    public ToolbarColorsFactory() {
    }

    public final ToolbarColors dark(long systemColor, long toolbarBackground, Composer composer, int changed, int defaults) {
      // Opens a group with a fixed key that the endReplaceableGroup call before return must close;
      // returning between the two would leave the composer unbalanced.
      composer.startReplaceableGroup(280437723);
      // Bit 1 of defaults marks systemColor as omitted and bit 2 marks toolbarBackground. For
      // example, defaults 2 keeps the caller's system colour and takes the background from the
      // theme, while 3 takes both from it.
      if ((defaults & 1) != 0) {
        systemColor = AppTheme.INSTANCE.colors(composer, AppTheme.DEFAULT_FLAGS).getToolbarDark();
      }

      long background = (defaults & 2) != 0 ? AppTheme.INSTANCE.colors(composer, AppTheme.DEFAULT_FLAGS).getToolbarDark() : toolbarBackground;

      // Trace events are recorded only while a trace is running, and the end event below is
      // emitted under the same check so the two stay paired.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(280437723, changed, -1, "fortuna.core.toolbar.ui.ToolbarColors.Companion.dark (FortunaToolbar.kt:305)");
      }

      ToolbarColors toolbarColors = new ToolbarColors(systemColor, background, null);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
      composer.endReplaceableGroup();
      return toolbarColors;
    }

    public final ToolbarColors light(long systemColor, long toolbarBackground, Composer composer, int changed, int defaults) {
      composer.startReplaceableGroup(-1000733673);
      if ((defaults & 1) != 0) {
        systemColor = AppTheme.INSTANCE.colors(composer, AppTheme.DEFAULT_FLAGS).getToolbarLight();
      }

      long background = (defaults & 2) != 0 ? AppTheme.INSTANCE.colors(composer, AppTheme.DEFAULT_FLAGS).getToolbarLight() : toolbarBackground;

      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1000733673, changed, -1, "fortuna.core.toolbar.ui.ToolbarColors.Companion.light (FortunaToolbar.kt:314)");
      }

      ToolbarColors toolbarColors = new ToolbarColors(systemColor, background, null);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
      composer.endReplaceableGroup();
      return toolbarColors;
    }

    public /* synthetic */ ToolbarColorsFactory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ToolbarColors)) {
      return false;
    }
    ToolbarColors toolbarColors = (ToolbarColors) obj;
    // Two instances are equal only when both colours compare equal. hashCode below combines the
    // same two fields as 31 times the first hash plus the second, keeping it consistent with this
    // check.
    if (!Color.equalsImpl(this.systemColor, toolbarColors.systemColor)) {
      return false;
    }
    return Color.equalsImpl(this.toolbarBackground, toolbarColors.toolbarBackground);
  }

  @Override
  public int hashCode() {
    return (Color.hashCodeImpl(this.systemColor) * 31) + Color.hashCodeImpl(this.toolbarBackground);
  }

  @Override
  public String toString() {
    return "ToolbarColors(systemColor=" + Color.toStringImpl(this.systemColor) + ", toolbarBackground=" + Color.toStringImpl(this.toolbarBackground) + ")";
  }
}
