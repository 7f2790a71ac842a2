/*
 * Implements ContentConverter with no state or members of its own.
 */
package unnamed

class NotificationChannels : ContentConverter
