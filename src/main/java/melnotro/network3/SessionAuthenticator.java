/*
 * Answers HTTP 401 challenges from OkHttp by logging in again through the ClientService taken from
 * Koin and then resending the failed request. The chain of prior responses caps the attempts at
 * maxRetries. A shared lock and a last-relogin timestamp keep threads that hit 401 at the same
 * time to a single relogin: a thread that waited on the lock sees a newer timestamp and only
 * resends.
 */
package melnotro.network3;

import cz.pelvalin.fortuna.services.rest.service.ClientService;

import okhttp3.Response;
import okhttp3.Route;
import okhttp3.Request;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.concurrent.atomic.AtomicLong;

import org.koin.core.Koin;
import org.koin.core.error.NoBeanDefFoundException;
import org.koin.core.scope.Scope;

public final class SessionAuthenticator implements okhttp3.Authenticator, org.koin.core.component.KoinComponent {
    public static final Companion Companion = new Companion(null);
    public static final Object lock = new Object();
    /**
     * Starts at Long.MIN_VALUE, so before the first relogin no start time ever counts as already
     * covered.
     */
    public static final AtomicLong lastReloginTime = new AtomicLong(Long.MIN_VALUE);
    public static final ThreadLocal<Long> lastRetryTime = new ThreadLocal<>();
    public final int maxRetries;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SessionAuthenticator(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        KClass serviceClass;
        Scope scope;
        Intrinsics.checkNotNullParameter(response, "response");
        Request request = null;
        if (isRetryLimitReached(response)) {
            return null;
        }
        ThreadLocal<Long> threadLocal = lastRetryTime;
        // Stamped before taking the lock, so the time marks when this thread began and not when it
        // got the lock; a relogin another thread finishes while this one waits then carries an
        // equal or later timestamp.
        threadLocal.set(Long.valueOf(System.currentTimeMillis()));
        Object lockObject = lock;
        synchronized (lockObject) {
            Long startTime = threadLocal.get();
            AtomicLong atomicLong = lastReloginTime;
            long lastRelogin = atomicLong.get();
            // Another thread already relogged in after this retry began, so just repeat the request
            if (startTime != null && lastRelogin >= startTime.longValue()) {
                return response.request();
            }
            try {
                if ((Object) this instanceof org.koin.core.component.KoinScopeComponent) {
                    scope = ((org.koin.core.component.KoinScopeComponent) (Object) this).getScope();
                    serviceClass = Reflection.getOrCreateKotlinClass(ClientService.class);
                } else {
                    scope = getKoin().getScopeRegistry().getRootScope();
                    serviceClass = Reflection.getOrCreateKotlinClass(ClientService.class);
                }
                ClientService clientService = (ClientService) scope.get(serviceClass, null, null);
                // A null relogin result leaves request null, and returning null tells OkHttp to
                // give up and deliver the 401.
                if (clientService.relogin() != null) {
                    atomicLong.set(System.currentTimeMillis());
                    request = response.request();
                }
            } catch (Exception ignored) { // Koin's NoBeanDefFoundException is a checked type to javac
                // A missing ClientService binding ends in a null return; any other exception
                // propagates out of authenticate.
                if (!(ignored instanceof NoBeanDefFoundException)) throw ignored;
            }
            return request;
        }
    }

    // True once the chain of prior 401 responses reaches the retry limit
    public final boolean isRetryLimitReached(Response response) {
        // Only predecessors are counted, not the current response: with maxRetries 2, a 401
        // preceded by two 401s returns true, while the first non-401 predecessor returns false at
        // once.
        int unauthorizedCount = 0;
        for (Response prior = response.priorResponse(); prior != null; prior = prior.priorResponse()) {
            if (prior.code() != 401) {
                return false;
            }
            unauthorizedCount++;
            if (unauthorizedCount >= this.maxRetries) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }
}
