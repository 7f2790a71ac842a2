/*
 * Pairs an integer kind with an okio ByteString payload.
 */
package unnamed

import okio.ByteString

class TaggedData(@JvmField val kind: Int, @JvmField val data: ByteString)
