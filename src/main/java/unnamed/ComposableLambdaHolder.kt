package unnamed

typealias ComposableLambdaHolder = androidx.compose.runtime.internal.ComposableLambda
