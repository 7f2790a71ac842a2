package unnamed

typealias BaseFragment<B> = BaseBindingFragment<B>
