/*
 * Builds JVM descriptors from reflection: signatureOf writes the name, each parameter's descriptor
 * inside parentheses, then the return descriptor, so String f(int[]) gives
 * "f([I)Ljava/lang/String;".
 */
package unnamed

import java.lang.reflect.Method

object ReflectionSignatures {
    /** The method's name and JVM descriptor, e.g. "get(I)Ljava/lang/Object;". */
    @JvmStatic
    fun signatureOf(method: Method): String =
        method.name + method.parameterTypes.joinToString("", "(", ")") { descriptorOf(it) } +
            descriptorOf(method.returnType)

    @JvmStatic
    fun descriptorOf(type: Class<*>): String = when {
        // Arrays recurse once per dimension, so int[][] becomes "[[I"; boxed types such as Integer
        // fall to the L form.
        type.isArray -> "[" + descriptorOf(type.componentType)
        type == Void.TYPE -> "V"
        type == Integer.TYPE -> "I"
        type == java.lang.Long.TYPE -> "J"
        type == java.lang.Boolean.TYPE -> "Z"
        type == java.lang.Byte.TYPE -> "B"
        type == java.lang.Short.TYPE -> "S"
        type == Character.TYPE -> "C"
        type == java.lang.Float.TYPE -> "F"
        type == java.lang.Double.TYPE -> "D"
        else -> "L" + type.name.replace('.', '/') + ";"
    }
}
