package unnamed

typealias AnimationSpecification = androidx.compose.animation.core.AnimationSpec<Float>
