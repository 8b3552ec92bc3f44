/*
 * Builds each history request from the caller's filters plus values read at call time: a token
 * from the session store, the client id from the user repository and a locale from the brand
 * loader. Nothing is cached, so every call picks up the current session, user and brand, then
 * suspends on the API call.
 */
package melnotro.api

import cz.pelvalin.fortuna.repository.UserRepository
import fortuna.core.betslipHistory.data.BetslipHistoryApi
import fortuna.core.betslipHistory.data.BetslipHistoryListDto
import fortuna.core.betslipHistory.data.SalesChannelDto
import fortuna.core.betslipHistory.data.SourceDto
import fortuna.core.brand.model.Brand
import melnotro.accountsession.SessionStore
import melnotro.result.ApiHolder
import app.brand.BrandLoader
import java.util.Calendar

/**
 * Adds the session token, client id and brand language to each jalvedor history request.
 */
class JalvedorHistoryRepository(
    api: BetslipHistoryApi,
    private val sharedAccountRepository: SessionStore,
    private val userRepository: UserRepository,
    private val loadBrandUseCase: BrandLoader,
): ApiHolder<BetslipHistoryApi>(api) {

    /**
     * Every filter except sources defaults to null and is passed through unchanged; the safe call
     * sends a missing clientId as null, not as the text "null".
     */
    suspend fun loadJalvedorHistoryList(
        sources: List<SourceDto>,
        offset: Int? = null,
        limit: Int? = null,
        dateFrom: Calendar? = null,
        dateTo: Calendar? = null,
        statuses: List<Any>? = null,
        types: List<Any>? = null,
        salesChannel: SalesChannelDto? = null,
    ): BetslipHistoryListDto = api.loadJalvedorHistoryList(
        sharedAccountRepository.getPtTmpToken(),
        userRepository.clientId?.toString(),
        languageCode,
        sources,
        offset,
        limit,
        dateFrom,
        dateTo,
        statuses,
        types,
        salesChannel
    )

    /**
     * Locale tag of the current brand, sent with the history request.
     */
    private val languageCode: String
        get() {
            // The brand is loaded again on each read; RO and CP share the Romanian tag, and any
            // other brand gets "en-US".
            return when (loadBrandUseCase.loadBrand()) {
                Brand.CZ -> "cs-CZ"
                Brand.PL -> "pl-PL"
                Brand.RO, Brand.CP -> "ro-RO"
                Brand.SK -> "sk-SK"
                Brand.HR -> "hr-HR"
                else -> "en-US"
            }
        }
}
