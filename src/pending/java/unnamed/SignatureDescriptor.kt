package unnamed

class SignatureDescriptor(val signature: ee4) : zk0() {

    /**
     * signature.a() is called once at construction; later changes to signature are not reflected.
     */
    val description: String = signature.a()

    override fun P(): String = description
}
