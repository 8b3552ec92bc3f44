package melnotro.home;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import melnotro.outcome.Balance;
import melnotro.userstate.UserStateRepository;
import kotlin.Unit;

public final class UserKycBannerUseCase {
    public final UserStateRepository userRepository;
    public final KycBannerRepository kycBannerRepository;

    public UserKycBannerUseCase(UserStateRepository userRepository, KycBannerRepository kycBannerRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(kycBannerRepository, "kycBannerRepository");

        this.userRepository = userRepository;
        this.kycBannerRepository = kycBannerRepository;
    }

    /**
     * Suspends for as long as the user state flow keeps emitting. Each emission triggers a KYC
     * banner refresh, and the Balance value itself is ignored.
     */
    public final Object collectUserChanges(Continuation<? super Unit> continuation) {
        // refresh the KYC banner on every user state emission
        Object collect = userRepository.observeUserState().collect(new FlowCollector<Balance>() {

            @Override
            public final Object emit(Balance balance, Continuation<? super Unit> emitContinuation) {
                // emit returns only after this refresh finishes, unless it hands back the COROUTINE_SUSPENDED
                // object.
                Object refresh = kycBannerRepository.refresh(emitContinuation);
                return refresh == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? refresh : Unit.INSTANCE;
            }
        }, continuation);
        // The collect result is passed back only when it equals COROUTINE_SUSPENDED, otherwise Unit.
        return collect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
