/*
 * Three outcomes: true, false, or null when support cannot be told.
 */
package unnamed

/** Tells whether a feature is supported; null when unknown. */
interface FeatureAvailability {
  fun isSupported(): Boolean?
}
