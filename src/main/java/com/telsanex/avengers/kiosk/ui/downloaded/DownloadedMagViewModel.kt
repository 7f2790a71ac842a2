/*
 * Exposes the downloaded issues as LiveData that is filled again whenever the database query's
 * result changes.
 */
package com.telsanex.avengers.kiosk.ui.downloaded

import androidx.lifecycle.asLiveData

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList

import unnamed.BaseViewModel
import unnamed.DownloadedIssueMapper
import unnamed.IssueHelper
import unnamed.MagazineRepository
import unnamed.MagazineRepositoryImpl

class DownloadedMagViewModel(
    magazineRepository: MagazineRepository,
    val issueHelper: IssueHelper,
) : BaseViewModel() {

    /**
     * The cast requires MagazineRepositoryImpl. Rows are mapped to lists on the io dispatcher.
     */
    val downloads = (magazineRepository as MagazineRepositoryImpl).dataSource.issues.let { issues ->
        issues.database.issueQueries
            .select_downloads(DownloadedIssueMapper)
            .asFlow()
            .mapToList(issues.dispatchers.io)
            .asLiveData()
    }
}
