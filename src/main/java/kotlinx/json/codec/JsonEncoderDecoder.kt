/*
 * Joins two interfaces into one type, used for JsonCodec's per-mode encoder array.
 */
package kotlinx.json.codec

interface JsonEncoderDecoder : jk.d_2, jk.c_2
