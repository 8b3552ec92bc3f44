/*
 * Builds an EvlaFenConfiguration once, in the constructor, from a feature flag, the app
 * configuration's DTO and CMS settings, and four endpoint URLs. Every load call returns that same
 * object. All inputs are read only at construction, so later changes to the flag or configuration
 * are not reflected.
 */
package app.cms.chat;

import fortuna.core.config.data.EvlaFenConfigurationDto;
import fortuna.feature.evlaFen.model.EvlaFenConfiguration;

import melnotro.search2.ConfigurationSource;
import melnotro.search2.EvlaFenConfigMapper;
import kotlin.jvm.internal.Intrinsics;
import app.config.EvlaFenConfig;
import app.config.AppConfiguration;
import app.config.FeatureFlags;
import app.config.FeatureFlagsProvider;

/**
 * Provide configurations from AppConfiguration.
 */
public final class EvlaFenConfigProvider implements ConfigurationSource {

  public static final int $stable = EvlaFenConfiguration.MAX_SUGGESTED_MARKETS;
  private final EvlaFenConfiguration config;

  public EvlaFenConfigProvider(AppConfiguration utConfiguration, EvlaFenConfigMapper evlaFenConfigMapper,
      FeatureFlagsProvider featureFlagsProvider) {
    Intrinsics.checkNotNullParameter(utConfiguration, "configuration");
    Intrinsics.checkNotNullParameter(evlaFenConfigMapper, "mapper");
    Intrinsics.checkNotNullParameter(featureFlagsProvider, "remoteConfig");

    boolean isEvlaFenEnabled = ((FeatureFlags) featureFlagsProvider.getData().getValue()).isEvlaFenEnabled();
    EvlaFenConfigurationDto evlaFen = utConfiguration.getEvlaFenConfiguration();
    EvlaFenConfig cmsEvlaFen = utConfiguration.getCmsEvlaFen();
    // Each endpoint falls back to the same default base URL when getEndpointUrl returns null.
    String endpointUrl = utConfiguration.getEndpointUrl("evlaFen");
    if (endpointUrl == null) {
      endpointUrl = "https://betting.example/restapi/";
    }
    // The apiGateway URL is read three times, once per service. Each copy gets its own path suffix
    // after the fallback is applied, so a missing gateway still gives the default base followed by
    // that suffix.
    String ttResEndpoint = utConfiguration.getEndpointUrl("apiGateway");
    if (ttResEndpoint == null) {
      ttResEndpoint = "https://betting.example/restapi/";
    }
    ttResEndpoint += "/tts/api/latest/";
    String offerSearchEndpoint = utConfiguration.getEndpointUrl("apiGateway");
    if (offerSearchEndpoint == null) {
      offerSearchEndpoint = "https://betting.example/restapi/";
    }
    offerSearchEndpoint += "/offersearch/selection-hierarchy/api/v1/";
    String tasEndpoint = utConfiguration.getEndpointUrl("apiGateway");
    if (tasEndpoint == null) {
      tasEndpoint = "https://betting.example/restapi/";
    }
    tasEndpoint += "/tas/api/latest/";
    config = evlaFenConfigMapper.toDomain(isEvlaFenEnabled, evlaFen, cmsEvlaFen, endpointUrl, ttResEndpoint, offerSearchEndpoint,
        tasEndpoint);
  }

  @Override
  public EvlaFenConfiguration load() {
    return config;
  }
}
