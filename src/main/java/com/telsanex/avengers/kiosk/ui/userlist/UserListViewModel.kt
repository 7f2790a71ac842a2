/*
 * Publishes recently read issues as LiveData from one SQL query over the issue, title and brand
 * tables, with the names of all three passed to the query. Rows are built by the local source's
 * issueDataObjectMapper, and the list is mapped on the local source's IO dispatcher.
 */
package com.telsanex.avengers.kiosk.ui.userlist

import unnamed.AppDatabaseImpl
import unnamed.BaseViewModel
import unnamed.MagazineRepository
import unnamed.MagazineRepositoryImpl
import unnamed.QueryRowMapper
import unnamed.asFlow
import unnamed.asLiveData
import unnamed.createQuery
import unnamed.mapToList

class UserListViewModel(magazineRepository: MagazineRepository) : BaseViewModel() {
    // Issues the user has started reading, most recently accessed first
    val lastAccessedIssues = run {
        // Both casts require the concrete repository and database types and throw
        // ClassCastException for any other implementation.
        val localSource = (magazineRepository as MagazineRepositoryImpl).dataSource.localSource
        val issueQueries = (localSource.database as AppDatabaseImpl).issueQueries
        val mapper = localSource::issueDataObjectMapper
        // The WHERE clause works like this: last_seen_page 5 with userLastSeenPage NULL passes,
        // because IFNULL gives 1. last_seen_page 5 with userLastSeenPage 0 is excluded.
        // last_seen_page NULL with userLastSeenPage 3 passes. Both joins are inner, so an issue
        // whose title or brand row is missing never appears.
        createQuery(
            493186931,
            arrayOf("issue", "title", "brand"),
            issueQueries.driver,
            "Issue.sq",
            "select_last_access",
            "SELECT\nissue.id,\nissue.cover,\ntitle.name,\ntitle_id,\nnumber,\nissue.release_date,\nissue.format_ratio,\nbrand.name AS brandName,\nbrand.image AS brandImage,\nbrand.description AS brandDescription,\nissue.is_free,\nissue.storeProductId,\nissue.periodicity,\nissue.favorite,\nissue.last_seen_page AS lastSeenPage,\nissue.userLastSeenPage,\nissue.pages\nFROM issue\nJOIN title ON title.id = issue.title_id\nJOIN brand ON brand.id = title.brandId\nWHERE\n(last_seen_page > 0 AND IFNULL(userLastSeenPage, 1) > 0)\nOR\n(last_seen_page IS NULL AND userLastSeenPage > 0)\nORDER BY last_access DESC",
            QueryRowMapper(mapper, issueQueries, 1)
        ).asFlow()
            .mapToList(localSource.dispatchers.io)
            .asLiveData()
    }
}
