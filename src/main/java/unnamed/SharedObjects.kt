/*
 * Process-wide statics: the news schema's list adapter, a contact repository created when the
 * companion loads, and a REST interface assigned later.
 */
package unnamed

import com.telsanex.contact.data.network.RestInterface

/** Objects that live once per process, shared by the parts that set them up. */
class SharedObjects {
    companion object {
        @JvmField
        val NEWS_FIELD_ADAPTER: NewsDatabaseSchema = NewsDatabaseSchema.LIST_ADAPTER

        @JvmField
        val CONTACT_REPOSITORY = ContactRepository()

        /**
         * Reading it before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var restInterface: RestInterface
    }
}
