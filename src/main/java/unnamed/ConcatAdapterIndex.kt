package unnamed

typealias ConcatAdapterIndex = androidx.recyclerview.widget.ConcatAdapter
