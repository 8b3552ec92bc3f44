package melnotro.settings2;

import android.content.Context;

import melnotro.connect.ConnectConfig;
import melnotro.settingsimpl.PackageSettingsImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides access to package-specific settings; one instance is cached per package name.
 */
@Deprecated
public abstract class PackageSettings
	implements ConnectConfig
{
	public static final Map<String, PackageSettings> instances = new HashMap<>();
	public static final Object lock = new Object();

	/**
	 * Returns (or creates) a PackageSettings instance for the specified Context
	 * 
	 * @param context Current Context
	 * @return PackageSettings instance
	 */
	public static PackageSettings getInstance(Context context)
	{
		// Cache under the application context when there is one, so the shared instance never
		// holds a shorter-lived Activity context.
		Context applicationContext = context.getApplicationContext();
		if (applicationContext != null)
		{
			context = applicationContext;
		}

		return getInstanceFor(context, context.getPackageName());
	}

	/**
	 * Returns (or creates) a PackageSettings instance for the specified package
	 * 
	 * @param context     Current context
	 * @param packageName Package name
	 * @return PackageSettings instance
	 */
	public static PackageSettings getInstanceFor(Context context, String packageName)
	{
		// The lock guards the plain HashMap. Only the first caller's context builds the instance
		// for a package; later contexts are ignored.
		synchronized (lock)
		{
			PackageSettings settings = instances.get(packageName);

			if (settings == null)
			{
				settings = new PackageSettingsImpl(context, packageName);
				instances.put(packageName, settings);
			}

			return settings;
		}
	}
}
