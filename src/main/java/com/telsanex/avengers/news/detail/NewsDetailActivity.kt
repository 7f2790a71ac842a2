package com.telsanex.avengers.news.detail

import androidx.appcompat.app.AppCompatActivity

/** The article screen, opened with NewsDetailArgs' extras; the article's issue completes it. */
class NewsDetailActivity : AppCompatActivity()
