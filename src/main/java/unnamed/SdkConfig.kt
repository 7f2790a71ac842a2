/*
 * Holds the read-only settings that initSdk assembles and passes to the PmcSdk constructor.
 */
package unnamed

import android.content.Context

class SdkConfig(
	val context: Context,
	val apiClient: ApiClient,
	val trackingConfig: TrackingConfig,
	val connectors: List<Connector>,
	val sessionState: ControllerState?,
	val enabled: Boolean,
	val currentBrand: Brand
)
