/*
 * Holds the HomeNewsSelection column adapters; reading one before it is set throws.
 */
package unnamed

/** The HomeNewsSelection table's column adapters. */
class HomeNewsSelectionAdapter {
    lateinit var selectionTypeAdapter: Any
    lateinit var positionAdapter: Any
    lateinit var startDateAdapter: DateAdapter
    lateinit var endDateAdapter: DateAdapter
}
