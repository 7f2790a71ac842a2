package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/** Serializes an enum by its constants' names (kotlinx.serialization keeps it internal). */
class EnumTypeSerializer(val values: Array<out Enum<*>>, val overriddenDescriptor: SerialDescriptor?)
