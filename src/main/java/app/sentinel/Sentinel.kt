/*
 * Sealed type Sentinel, with the singleton object Default as its subtype.
 */
package app.sentinel

sealed class Sentinel {

    object Default : Sentinel()

}
