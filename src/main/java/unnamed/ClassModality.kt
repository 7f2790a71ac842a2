package unnamed

typealias ClassModality = kotlin.reflect.jvm.internal.impl.descriptors.Modality
