/*
 * Builds a dialog of two buttons, previous and next, which pass -1 or 1 to a kind-14 ResultHandler
 * bound to this dialog. The reader activity serves as both the dialog's context and its listener.
 */
package unnamed

import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import com.milibris.prisma.hbr.R
import com.telsanex.bliss.ui.reader.ReaderActivity

/** The reader's page jump: a page back or on from the page shown (ResultHandler kind 14), then it closes. */
class ReaderDialog(val listener: ReaderActivity) : AppCompatDialog(listener) {
    init {
        val jump = ResultHandler(14, this)
        setContentView(LinearLayout(context).apply {
            listOf(R.string.reader_previous_page to -1, R.string.reader_next_page to 1).forEach { (label, move) ->
                addView(Button(context).apply { setText(label); setOnClickListener { jump(move) } })
            }
        })
    }
}
