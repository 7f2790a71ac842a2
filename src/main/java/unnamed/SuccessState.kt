/*
 * A screen state carrying loaded data, which may be null.
 */
package unnamed

class SuccessState(val data: Any?) : ScreenState()
