/*
 * Publishes the user's favorite issues as LiveData built from one SQL query over the issue, title
 * and issuePage tables, with the names of all three passed to the query. Rows are turned into
 * items by FavoriteIssueMapper, and the list is mapped on the local source's IO dispatcher before
 * it reaches observers.
 */
package com.telsanex.avengers.kiosk.ui.favorites

import unnamed.AppDatabaseImpl
import unnamed.BaseViewModel
import unnamed.FavoriteIssueMapper
import unnamed.MagazineRepository
import unnamed.MagazineRepositoryImpl
import unnamed.QueryRowMapper
import unnamed.asFlow
import unnamed.asLiveData
import unnamed.createQuery
import unnamed.mapToList

class FavoriteMagViewModel(magazineRepository: MagazineRepository) : BaseViewModel() {
    // Favorite issues with their loaded page count, newest release first
    val favoriteMags = run {
        // Both casts require the concrete repository and database implementations; any other
        // MagazineRepository or database type throws ClassCastException when the view model is
        // built.
        val localSource = (magazineRepository as MagazineRepositoryImpl).dataSource.localSource
        val issueQueries = (localSource.database as AppDatabaseImpl).issueQueries
        // total() adds up issuePage.loaded for each issue; an issue with no page rows still
        // appears through the LEFT JOIN with loadedCount 0.0, while an issue whose title row is
        // missing is dropped by the inner JOIN.
        createQuery(
            -1862268899,
            arrayOf("issue", "title", "issuePage"),
            issueQueries.driver,
            "Issue.sq",
            "select_favorites",
            "SELECT\nissue.id,\nissue.cover,\nissue.release_date,\nissue.format_ratio,\nissue.is_free,\nissue.storeProductId,\nissue.periodicity,\nissue.title_id,\ntitle.name,\nissue.number,\nissue.favorite,\nissue.favorite_state,\nissue.favorite_synced,\nissue.wanted_offline,\nissue.pages,\ntotal(issuePage.loaded) AS loadedCount,\nissue.last_fav\nFROM issue\nJOIN title ON title.id = issue.title_id\nLEFT JOIN issuePage ON issue.id = issuePage.issueId\nWHERE issue.favorite = 1\nGROUP BY issue.id\nORDER BY issue.release_date DESC",
            QueryRowMapper(FavoriteIssueMapper, issueQueries, 0)
        ).asFlow()
            .mapToList(localSource.dispatchers.io)
            .asLiveData()
    }
}
