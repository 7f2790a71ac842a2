package com.batch.android

// Stand-in for the Batch push SDK's configuration (not served): the API key.
class Config(val apiKey: String)
