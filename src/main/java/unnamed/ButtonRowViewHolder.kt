/*
 * Binds a ButtonRow to the sectionBtn button: its label becomes the text and a tap runs its
 * onClick. A null item gives empty text and a click that does nothing.
 */
package unnamed

import android.view.View
import android.widget.Button
import com.milibris.prisma.hbr.R

class ButtonRowViewHolder(view: View) : BaseViewHolder<ButtonRow>(view) {
    override fun bind(previousItem: ButtonRow?, item: ButtonRow?) {
        val button = itemView.findViewById<Button>(R.id.sectionBtn)
        button.text = item?.label
        button.setOnClickListener { item?.onClick?.invoke() }
    }
}
