/*
 * The two states that NetworkMonitor publishes through its status flow.
 */
package unnamed

enum class NetworkStatus { CONNECTED, DISCONNECTED }
