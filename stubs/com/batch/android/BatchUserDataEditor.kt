/*
 * save only updates Batch.User in memory; Batch's own editor sends the changes to its servers.
 */
package com.batch.android

// Stand-in for the Batch push SDK's user data editor (not served): edits apply to Batch.User on save.
class BatchUserDataEditor {
    private val edits = ArrayList<() -> Unit>()

    fun setIdentifier(id: String?) = apply { edits += { Batch.User.identifier = id } }

    fun setAttribute(key: String, value: String) = apply { edits += { Batch.User.attributes[key] = value } }

    fun setAttribute(key: String, value: Boolean) = apply { edits += { Batch.User.attributes[key] = value } }

    fun removeAttribute(key: String) = apply { edits += { Batch.User.attributes.remove(key) } }

    fun clearTagCollection(collection: String) = apply { edits += { Batch.User.tags.remove(collection) } }

    fun addTag(collection: String, tag: String) = apply { edits += { Batch.User.tags.getOrPut(collection) { LinkedHashSet() } += tag } }

    fun save() {
        edits.forEach { it() }
        edits.clear()
    }
}
