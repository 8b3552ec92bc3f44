package eu.tormetor.lib.ssbt.creditslip.deposit.di

import eu.tormetor.lib.ssbt.creditslip.deposit.repository.DepositRepository
import eu.tormetor.lib.ssbt.creditslip.deposit.rest.DepositApi
import eu.tormetor.lib.ssbt.creditslip.deposit.rest.DepositService
import eu.tormetor.lib.ssbt.creditslip.deposit.viewmodel.DepositViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The retail credit-slip deposit: its API on the API gateway, the service and repository over it, and the screen's
 * view model.
 */
val ssbtCreditslipDepositModule = module {
    factory { get<Retrofit>(named("apiGatewayService")).create(DepositApi::class.java) }
    factory { DepositService(get(), get()) }
    factory { DepositRepository(get()) }
    viewModel { DepositViewModel(get(), get()) }
}
