package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.datetime.FilterItem

/**
 * The leagues the user picked in the league filter, shared by the screens that read and set them.
 */
class FilterState2 {
    private val data = MutableLiveData<List<FilterItem>>()

    fun getData(): LiveData<List<FilterItem>> = data

    fun setData(filters: List<FilterItem>) {
        data.value = filters
    }
}
