/*
 * Binds fragment_list: a list and the text shown when it is empty, each looked up once and
 * required to exist.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milibris.prisma.hbr.R

/** fragment_list.xml. */
class FragmentListBinding(override val root: View) : ScreenBinding {
    val list: RecyclerView = root.findViewById(R.id.list)!!
    val recyclerView: RecyclerView get() = list
    val empty: TextView = root.findViewById(R.id.empty)!!

    companion object {
        /**
         * Never attaches to the parent; the parent only supplies layout params for the root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) = FragmentListBinding(inflater.inflate(R.layout.fragment_list, parent, false))
    }
}
