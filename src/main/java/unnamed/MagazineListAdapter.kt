package unnamed

/** The kiosk's issue list adapter, under the name the last issues' list uses. */
typealias MagazineListAdapter = MagListAdapter
