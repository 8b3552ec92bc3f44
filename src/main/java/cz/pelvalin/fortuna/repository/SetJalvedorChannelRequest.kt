/*
 * Passes a terminal channel for one jalvedor to the service and returns its Retrofit Response
 * unconverted.
 */
package cz.pelvalin.fortuna.repository

import fortuna.core.jalvedor.data.TerminalChannel
import app.jalvedor.data.Jalvedor2
import retrofit2.Response

private suspend fun CombinedJalvedorRepository.setJalvedorChannelRequest(
    jalvedorId: String,
    channel: TerminalChannel,
): Response<Jalvedor2> = jalvedorService.setJalvedorChannel(jalvedorId, channel)
