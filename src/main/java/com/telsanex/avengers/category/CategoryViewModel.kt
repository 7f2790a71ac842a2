package com.telsanex.avengers.category

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milibris.prisma.hbr.R
import com.telsanex.data.model.news.Category
import unnamed.HOME_CATEGORY_ID
import unnamed.ViewState2

/** The news home's categories, the home first; [events] names a category to show by its index. */
class CategoryViewModel(application: Application) : AndroidViewModel(application) {
    val categories: LiveData<List<Category>> =
        MutableLiveData(listOf(Category(0, HOME_CATEGORY_ID, HOME_CATEGORY_ID, application.getString(R.string.navigation_home))))
    val events: LiveData<Int> = MutableLiveData()
    val state = MutableLiveData<ViewState2>()
}
