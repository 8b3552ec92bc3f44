/*
 * Wraps the branch office API for two uses: loading the full list of office details, and finding
 * the coordinates of the first office returned for a given position.
 */
package cz.pelvalin.fortuna.services.rest.service

import com.google.android.gms.maps.model.LatLng

import cz.pelvalin.fortuna.services.rest.api.BranchOfficeApi

import melnotro.branchoffice.BranchOffice
import melnotro.result.ApiHolder

class BranchOfficeService(branchOfficeApi: BranchOfficeApi) :
    ApiHolder<BranchOfficeApi>(branchOfficeApi) {

    suspend fun loadAll(): List<BranchOffice> {
        // loadAll and loadNearest call the same endpoint with different arguments and read
        // different fields of its response; a missing detail list becomes an empty list.
        val response = api.getNearest(null, null, null, true)
        return response.branchOfficesDetail ?: emptyList()
    }

    suspend fun loadNearest(latitude: Double?, longitude: Double?): LatLng? {
        return try {
            // Limits the result to one entry and converts it with toLatLng; an empty or null list,
            // or any exception, gives null.
            val response = api.getNearest(latitude, longitude, 1, false)
            val branchOfficeDtoList = response.branchOfficeCoordsList
            branchOfficeDtoList?.getOrNull(0)?.toLatLng()
        } catch (e: Exception) {
            null
        }
    }

}
