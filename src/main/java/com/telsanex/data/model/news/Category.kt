package com.telsanex.data.model.news

/** A news category; apiId is its id in the content API. */
data class Category(
    val id: Long,
    val apiId: String,
    val slug: String?,
    val title: String?,
) : java.io.Serializable
