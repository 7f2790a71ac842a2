/*
 * Marker interface: it declares no members and no defaults.
 */
package unnamed

interface SettingsStore
