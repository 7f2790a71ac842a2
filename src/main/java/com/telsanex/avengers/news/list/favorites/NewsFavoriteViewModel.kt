/*
 * Turns the repository's favourite-news flow into LiveData, which collects the flow once it gets
 * an active observer.
 */
package com.telsanex.avengers.news.list.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.telsanex.data.model.news.NewsItem
import unnamed.BaseViewModel
import unnamed.NewsRepository

internal class NewsFavoriteViewModel constructor(
    newsRepository: NewsRepository
) : BaseViewModel() {

    val favoriteNews: LiveData<List<NewsItem>> = newsRepository.favoriteNews().asLiveData()
}
