/*
 * Gives the request option enums toData extensions that map them to the API's DTO enums by
 * delegating to EvlaFenDtoMapperKt.
 */
package fortuna.feature.evlaFen.data

import fortuna.feature.evlaFen.model.Jalvedor
import fortuna.feature.evlaFen.model.JalvedorRequestOptions

/** The request options as the betslips query sends them, through EvlaFenDtoMapperKt's mappings. */
internal fun JalvedorRequestOptions.OrderBy.toData(): EvlaFenApi.OrderByDto = EvlaFenDtoMapperKt.`access$toData`(this)

/**
 * Maps a betslip type to its jalvedorType query value.
 */
internal fun Jalvedor.JalvedorType.toData(): JalvedorDto.JalvedorTypeDto = EvlaFenDtoMapperKt.`access$toData`(this)

internal fun JalvedorRequestOptions.Ending.toData(): JalvedorDto.EndingDto = EvlaFenDtoMapperKt.`access$toData`(this)

/**
 * Maps the state option to the API's state value.
 */
internal fun JalvedorRequestOptions.JalvedorState.toData(): EvlaFenApi.JalvedorStateDto = EvlaFenDtoMapperKt.`access$toData`(this)
