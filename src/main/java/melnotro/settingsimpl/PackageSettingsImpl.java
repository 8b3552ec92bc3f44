package melnotro.settingsimpl;

import android.content.Context;

import melnotro.connect.b;
import melnotro.settings2.PackageSettings;

/**
 * The settings PackageSettings.getInstanceFor caches for a package: no values of its own, so string
 * lookups answer null and the routing settings stay unset (b.b).
 */
public final class PackageSettingsImpl extends PackageSettings {
	public final Context context;
	public final String packageName;

	public PackageSettingsImpl(Context context, String packageName) {
		this.context = context;
		this.packageName = packageName;
	}

	@Override
	public String getString(String key) {
		return null;
	}

	@Override
	public String getAppId() {
		return getString("/client/app_id");
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public b getSettings() {
		return b.b;
	}
}
