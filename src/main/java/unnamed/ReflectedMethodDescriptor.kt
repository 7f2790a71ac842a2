/*
 * Callable descriptor for a reflected Java Method, whose signature comes from
 * ReflectionSignatures.
 */
package unnamed

import java.lang.reflect.Method

class ReflectedMethodDescriptor(val method: Method) : CallableDescriptor() {
    override fun getSignature(): String {
        return ReflectionSignatures.signatureOf(this.method)
    }
}
