/*
 * Supplies the toolbar logo to Compose code through PainterProvider, loading the logo_toolbar
 * drawable with painterResource inside the calling composition.
 */
package melnotro.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;

import cz.pelvalin.fortuna.ro.R;

import melnotro.composeui.PainterProvider;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class ToolbarLogoProviderImpl implements PainterProvider {
    @Override // melnotro.composeui.PainterProvider
    public Painter getPainter(Composer composer, int changed) {
        composer.x(-245130881);
        if (ComposerKt.O()) {
            ComposerKt.Z(-245130881, changed, -1, "cz.pelvalin.fortuna.widgets.ToolbarLogoProviderImpl.painter (ToolbarLogoProviderImpl.kt:10)");
        }
        // The lookup sits between composer.x and composer.O, and between the guarded ComposerKt.Z
        // and ComposerKt.Y calls; keep those pairs together around it.
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.logo_toolbar, composer, 0);
        if (ComposerKt.O()) {
            ComposerKt.Y();
        }
        composer.O();
        return painter;
    }
}
