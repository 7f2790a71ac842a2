package unnamed

typealias ItemLayoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams
