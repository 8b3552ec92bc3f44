package melnotro.remoteconfig

/** The remote feature flags (their data) under the name MatchDetailViewModel takes them by. */
typealias RemoteConfigRepository = app.config.FeatureFlagsProvider
