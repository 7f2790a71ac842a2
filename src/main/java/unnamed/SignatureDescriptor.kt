package unnamed

class SignatureDescriptor(val signature: JvmMethodSignature) : CallableDescriptor() {

    /**
     * signature.asString() is called once at construction; later changes to signature are not reflected.
     */
    val description: String = signature.asString()

    override fun getSignature(): String = description
}
