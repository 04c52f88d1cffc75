/*
 * Returns a new array, so writes to it never change the input.
 */
package app.gl

fun copyMatrix(matrix: FloatArray): FloatArray = matrix.clone()
