package unnamed

typealias VarianceSpec = kotlin.reflect.jvm.internal.impl.types.Variance
