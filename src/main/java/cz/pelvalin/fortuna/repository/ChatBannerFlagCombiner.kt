/*
 * Returns true only when both the chat banner feature flag and the banner input are true.
 */
package cz.pelvalin.fortuna.repository

import app.config.FeatureFlags

internal class ChatBannerFlagCombiner {
    operator fun invoke(banner: Boolean, featureFlags: FeatureFlags): Boolean = featureFlags.isChatBannerEnabled && banner
}
