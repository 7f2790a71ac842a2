package com.telsanex.reader.tracking.model

/** A reading event of the reader; [details] are optional. */
class ReadEvent(val details: String?)
