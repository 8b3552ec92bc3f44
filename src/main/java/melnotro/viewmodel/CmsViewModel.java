/*
 * Lets the UI ask the CMS repository for app update information after login.
 */
package melnotro.viewmodel;

import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.repository.CmsRepository;

import app.content.AppUpdateInfo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class CmsViewModel extends ViewModel {
    public final CmsRepository cmsRepository;

    public CmsViewModel(CmsRepository cmsRepository) {
        Intrinsics.checkNotNullParameter(cmsRepository, "cmsRepository");
        this.cmsRepository = cmsRepository;
    }

    /**
     * A Kotlin suspend function seen from Java: the continuation carries the coroutine, and the
     * return value is whatever the repository returns, either the Flow or the coroutine-suspended
     * marker.
     */
    public final Object fetchCms(Continuation<? super Flow<AppUpdateInfo>> continuation) {
        return this.cmsRepository.checkVersionAfterLogin(continuation);
    }
}
