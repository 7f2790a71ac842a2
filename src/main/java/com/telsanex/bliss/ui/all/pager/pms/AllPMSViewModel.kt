/*
 * Exposes fixed values that are never updated here: a total of 0 and an empty issue list.
 */
package com.telsanex.bliss.ui.all.pager.pms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.Issue

/** The shop's issues. The shop connector is not part of this app here: the lists stay empty. */
class AllPMSViewModel : ViewModel() {
    /**
     * Typed as LiveData, so observers can read these values but not set them.
     */
    val total: LiveData<Int> = MutableLiveData(0)
    val currentIssuesResult: LiveData<List<Issue>> = MutableLiveData(emptyList())
}
