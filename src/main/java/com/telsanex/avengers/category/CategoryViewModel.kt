package com.telsanex.avengers.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ViewState2

/** The news home's categories; the news screens' issue completes it. */
class CategoryViewModel : ViewModel() {
    val state = MutableLiveData<ViewState2>()
}
