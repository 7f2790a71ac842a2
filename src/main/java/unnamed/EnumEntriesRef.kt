package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue

/** A deserialized enum class's entries as kotlin-reflect keeps them (private there): protos by name, member names, and each entry's annotations. */
class EnumEntriesRef(
    val enumEntryProtos: Map<Name, ProtoBuf.EnumEntry>,
    val enumMemberNames: NotNullLazyValue<Set<Name>>,
    val loadAnnotations: (ProtoBuf.EnumEntry) -> List<AnnotationDescriptor>,
)
