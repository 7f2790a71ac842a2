/*
 * Holds two SQLDelight column adapters, one for position and one for date.
 */
package unnamed

import app.cash.sqldelight.ColumnAdapter

class ColumnAdapters(val positionAdapter: ColumnAdapter<Any, Any>, val dateAdapter: ColumnAdapter<Any, Any>)
