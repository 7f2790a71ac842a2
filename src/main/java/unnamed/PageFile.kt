package unnamed

/** A stored page of an issue: its number (from 1) and its downloaded file, if loaded. */
data class PageFile(val number: Long, val file: String?)
