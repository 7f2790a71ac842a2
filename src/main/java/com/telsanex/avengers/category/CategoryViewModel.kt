/*
 * Supplies the category list for the news home. The first time categories is observed, it fetches
 * the API's categories on the IO dispatcher, puts a locally built home entry in front, and has
 * CategoriesUpdateContinuation store the list through dataManager. Only after that does it emit
 * what the category repository holds, so observers see the stored list and not the fetched one.
 */
package com.telsanex.avengers.category

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.data.model.news.Category
import kotlinx.coroutines.Dispatchers
import unnamed.ApiService
import unnamed.CategoriesHost
import unnamed.CategoriesUpdateContinuation
import unnamed.FeedInteractor
import unnamed.HOME_CATEGORY_ID
import unnamed.PageState
import unnamed.getCategories

/**
 * The news home's categories, the home first: the news API's list is stored in feed.db
 * (CategoriesUpdateContinuation) and read back from there, so the stored list shows when offline;
 * [events] names a category to show by its index.
 */
class CategoryViewModel(application: Application) : AndroidViewModel(application), CategoriesHost {
    private val component = (application as AvengersApplication).component
    override val dataManager get() = component.syncStateProvider.get() as FeedInteractor
    /**
     * The home entry is never fetched: it is built here with id 0 and HOME_CATEGORY_ID, and its
     * name comes from the app's string resources.
     */
    private val home = Category(0, HOME_CATEGORY_ID, null, application.getString(R.string.navigation_home))
    val categories: LiveData<List<Category>> = liveData(Dispatchers.IO) {
        val api = component.apiService.get() as ApiService
        // runCatching absorbs a failed fetch or store, so the emit below always runs; with no
        // network it emits the previously stored categories.
        runCatching { CategoriesUpdateContinuation(this@CategoryViewModel, listOf(home) + api.getCategories()).run(viewModelScope) }
        emit(dataManager.categoryRepository.categories())
    }
    val events: LiveData<Int> = MutableLiveData()
    val state = MutableLiveData<PageState>()
}
