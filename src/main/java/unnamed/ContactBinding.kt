package unnamed

import android.view.View
import android.widget.ListView
import androidx.core.widget.ContentLoadingProgressBar
import com.milibris.prisma.hbr.R

/** The contact screen's views. */
class ContactBinding(root: View) {
    val contactProgress: ContentLoadingProgressBar = root.findViewById(R.id.contact_progress)
    val subjects: ListView = root.findViewById(R.id.contact_subjects)
}
