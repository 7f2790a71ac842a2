package unnamed

typealias ListState = androidx.recyclerview.widget.RecyclerView.State
