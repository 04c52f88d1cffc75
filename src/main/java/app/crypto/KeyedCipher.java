/*
 * Declares one byte-array transform selected by an integer mode, which may throw
 * GeneralSecurityException.
 */
package app.crypto;

import java.security.GeneralSecurityException;

public interface KeyedCipher {

    byte[] transform(int opmode, byte[] input) throws GeneralSecurityException;

}
