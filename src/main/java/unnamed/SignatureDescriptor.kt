package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature

class SignatureDescriptor(val signature: JvmMemberSignature.Method) : CallableDescriptor() {

    /**
     * signature.asString() is called once at construction; later changes to signature are not reflected.
     */
    val description: String = signature.asString()

    override fun getSignature(): String = description
}
