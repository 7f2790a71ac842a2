/*
 * Declares a member-less type that other classes can implement.
 */
package unnamed

interface SyncStateStore
