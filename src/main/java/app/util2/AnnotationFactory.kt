package app.util2

import java.lang.reflect.Method
import java.lang.reflect.Proxy

// Builds a proxy that implements the annotation interface, backed by the given values.
@Suppress("UNCHECKED_CAST")
fun <T : Any> createAnnotationInstance(annotationClass: Class<T>, values: Map<String, Any>, methods: List<Method>): T {
    // The hash code covers only the values, not the names. Both it and the string are computed
    // once, on first use.
    val hashcode = lazy(values.values::hashCode)
    val toStr = lazy { "@" + annotationClass.name + values.entries.joinToString(", ", "(", ")", transform = EntryFormatter) }
    val handler = AnnotationInvocationHandler(annotationClass, values, toStr, hashcode, methods)
    val instance = Proxy.newProxyInstance(annotationClass.classLoader, arrayOf(annotationClass), handler)
    return instance as T
}
