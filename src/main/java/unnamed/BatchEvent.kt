/*
 * A Batch event's name, with an optional label and optional attributes.
 */
package unnamed

import com.batch.android.BatchEventAttributes

class BatchEvent(val eventName: String, val eventLabel: String?, val eventData: BatchEventAttributes?)
