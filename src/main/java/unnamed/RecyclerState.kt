package unnamed

typealias RecyclerState = androidx.recyclerview.widget.RecyclerView.State
