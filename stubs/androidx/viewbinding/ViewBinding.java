// Stand-in for androidx.viewbinding.ViewBinding (the Android Gradle plugin's viewbinding artifact,
// androidx.databinding:viewbinding, served only from Google's Maven repository, not reachable here). The whole
// library is this one interface, which the view-binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
