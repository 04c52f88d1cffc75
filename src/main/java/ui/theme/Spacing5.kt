/*
 * Holds five t1.g_2 values with value equality over them. The extra argument is dropped, so two
 * instances that differ only in extra are equal and hash alike. ThemedSurface reads first to seed
 * its remembered state.
 */
package ui.theme

class Spacing5(
    val first: t1.g_2,
    val second: t1.g_2,
    val third: t1.g_2,
    val fourth: t1.g_2,
    // Not stored.
    extra: t1.g_2,
    val fifth : t1.g_2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Spacing5) return false

        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        if (fifth != other.fifth) return false

        return true
    }

    /**
     * Must use the same fields as equals: any field added to equals needs adding here too, or
     * equal instances could hash differently.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        result = 31 * result + third.hashCode()
        result = 31 * result + fourth.hashCode()
        result = 31 * result + fifth.hashCode()
        return result
    }
}
