/*
 * Binds a title row by looking up sectionTitleTV on each bind and setting its text; a null item
 * clears the text.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.milibris.prisma.hbr.R

class SectionTitleViewHolder(view: View) : BaseViewHolder<SectionTitleRow>(view) {
    override fun bind(previousItem: SectionTitleRow?, item: SectionTitleRow?) {
        itemView.findViewById<TextView>(R.id.sectionTitleTV).text = item?.title
    }
}
