/*
 * Each subclass fixes the value's type: a string, a boolean or a list of tags, each nullable.
 */
package unnamed

/** A Batch user attribute to set; a null value removes it. */
sealed class BatchAttribute(val key: String, val value: Any?)

class StringBatchAttribute(key: String, value: String?) : BatchAttribute(key, value)

class BooleanBatchAttribute(key: String, value: Boolean?) : BatchAttribute(key, value)

class TagBatchAttribute(key: String, value: List<String>?) : BatchAttribute(key, value)
