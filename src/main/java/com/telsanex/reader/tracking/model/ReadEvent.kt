package com.telsanex.reader.tracking.model

/** A reading event of the reader: [page] of [issueId] was shown; [details] are optional. */
class ReadEvent(val issueId: String, val page: Int, val details: String?)
