/*
 * Wraps a save lambda and a restore lambda, with a calling restore and b calling save.
 */
package app.text.saver

class CustomSaver(
    val save: (s0.m_2, Any?) -> Any?,
    val restore: (Any?) -> Any?
) : s0.l_2<Any?, Any?> {
    override fun a(original: Any?): Any? = restore(original)
    override fun b(scope: s0.m_2, value: Any?): Any? {
        return save(scope, value)
    }
}
