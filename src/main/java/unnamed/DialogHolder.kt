/*
 * Builds an AlertDialog around the base dialog's container view and drops its callback, presenter
 * and data store references when that dialog is dismissed.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.datastore.core.DataStore

class DialogHolder(context: Context, theme: Int) : BaseDialog(context, theme) {
    var dataStore: DataStore<Any?>? = null
    var presenter: DialogPresenter? = null

    override fun buildDialog(context: Context): AlertDialog {
        return AlertDialog.Builder(context).run {
            // The cast throws if containerView is null or is not a View.
            val contentView = containerView as View
            setView(contentView)
            // After dismissal clearReferences has run, so callback, presenter and dataStore read
            // as null.
            setOnDismissListener { clearReferences() }
            // The dialog shown is the one returned, so the caller can dismiss it.
            create().apply { show() }
        }
    }

    override fun clearReferences() {
        callback = null
        presenter = null
        dataStore = null
    }
}
