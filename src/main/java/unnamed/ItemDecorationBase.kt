package unnamed

typealias ItemDecorationBase = androidx.recyclerview.widget.RecyclerView.ItemDecoration
