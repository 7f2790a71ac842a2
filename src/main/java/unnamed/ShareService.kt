/*
 * Class with no state or members; ShareTracker receives one at construction.
 */
package unnamed

class ShareService
