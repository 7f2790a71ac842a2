package unnamed

typealias BinderLambda = DispatchLambda
