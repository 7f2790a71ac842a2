/*
 * Holds the share helper it is constructed with and nothing else.
 */
package unnamed

class ShareReceiverHandler(private val shareHelper: ShareHelper)
