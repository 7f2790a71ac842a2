/*
 * Shows an alert with a seek bar and writes every change straight into the news settings source.
 * The bar counts offsets from MIN_SIZE, because SeekBar progress starts at 0.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import com.milibris.prisma.hbr.R

/** Lets the reader pick the articles' text size, from [MIN_SIZE] to maxSize sp; each change applies at once. */
class TextSizeDialog(private val context: Context, private val maxSize: Int) {
    /**
     * Null until show is first called. Each call to show replaces it.
     */
    var dialog: Dialog? = null
        private set

    fun show() {
        val source = ArticleModule.newsSettings(context).settingsSource
        val seekBar = SeekBar(context).apply {
            id = R.id.textSizeSeekBar
            // With a maxSize of 30, the bar runs from 0 to 18, which covers 12 to 30 sp.
            max = maxSize - MIN_SIZE
            // The current size is truncated to an Int, so 15.7 sp starts at progress 3. The
            // listener is attached after this line, so the starting position writes no size.
            progress = source.current.textSize.toInt() - MIN_SIZE
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Runs for every change whatever fromUser says, so progress 6 stores 18 sp.
                    source.setTextSize((MIN_SIZE + progress).toFloat())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
        // OK has no listener and only closes the dialog, since the size was already saved.
        dialog = AlertDialog.Builder(context).setTitle(R.string.text_size).setView(seekBar)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    companion object {
        const val MIN_SIZE = 12
    }
}
