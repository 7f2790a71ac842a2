package unnamed

typealias DiffViewHolder<T> = BaseViewHolder<T>
