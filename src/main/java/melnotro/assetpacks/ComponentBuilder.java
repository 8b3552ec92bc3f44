package melnotro.assetpacks;

import melnotro.internal.Preconditions;

/**
 * Builder that creates the dependency container for the asset pack services.
 */
public final class ComponentBuilder {
    public ComponentConfig config;

    public ComponentBuilder(byte[] bs) {
    }

    /**
     * Builds the asset pack service dependency component.
     *
     * @return The initialized {@link ServiceInjector}.
     */
    public ServiceInjector build() {
        // Each call creates a new component, so objects held by one component's providers are not
        // shared with another build. config is checked first, so setConfig must run before build.
        Preconditions.checkBuilderRequirement(config, ComponentConfig.class);
        return new AssetPackComponentImpl(config);
    }

    /**
     * Sets the configuration for the component.
     *
     * @param config The component configuration.
     */
    public void setConfig(ComponentConfig config) {
        this.config = config;
    }
}
