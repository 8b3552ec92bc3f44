/*
 * Turns the feature-flag Flow from FeatureFlagsProvider into LiveData for the UI.
 */
package melnotro.viewmodel;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.config.FeatureFlags;
import app.config.FeatureFlagsProvider;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigViewModel extends ViewModel {
   public final LiveData<FeatureFlags> remoteConfig;

   public RemoteConfigViewModel(FeatureFlagsProvider remoteConfigRepository) {
      super();
      Intrinsics.checkNotNullParameter(remoteConfigRepository, "remoteConfigRepository");
      // asLiveData collects the flow only while the LiveData has active observers.
      // distinctUntilChanged then drops any value equal to the last one emitted, so observers are
      // not notified again when the flags have not changed.
      this.remoteConfig = Transformations.distinctUntilChanged(FlowLiveDataConversions.asLiveData(remoteConfigRepository.getData()));
   }

   public final LiveData<FeatureFlags> getRemoteConfig() {
      return this.remoteConfig;
   }
}
