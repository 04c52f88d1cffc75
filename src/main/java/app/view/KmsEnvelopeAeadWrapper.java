/*
 * Encrypts with envelope encryption. Each encrypt call makes a new data key from the template and
 * wraps that key's bytes with the given AEAD. It then encrypts the payload with the fresh key and
 * prefixes the result with the wrapped key's length and bytes. decrypt reads the same layout back,
 * unwraps the data key with that AEAD, and decrypts the payload with it. Both directions go
 * through Tink's Registry, so the template's key type must be registered and allowed to create new
 * keys.
 */
package app.view;

import com.google.crypto.tink.Registry;
import com.google.crypto.tink.internal.KeyTypeManager;
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

import crypto.Aead;
import crypto.KeyManagerImpl;
import crypto.KeyManagerRegistry;
import proto.KeyTemplate;

public final class KmsEnvelopeAeadWrapper implements Aead {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public final Aead dekAead;
    public final KeyTemplate keyTemplate;

    public KmsEnvelopeAeadWrapper(KeyTemplate keyTemplate, Aead aead) {
        this.keyTemplate = keyTemplate;
        this.dekAead = aead;
    }

    @Override // crypto.Aead
    public final byte[] encrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        KeyTemplate template = this.keyTemplate;
        AtomicReference<KeyManagerRegistry> registryReference = Registry.a_5;
        MessageLite messageLite;
        // Creates a fresh data encryption key from the template
        synchronized (Registry.class) {
            String typeUrl = template.getTypeUrl();
            KeyManagerImpl keyManager = Registry.a_5.get().getContainer(typeUrl).getKeyManager();
            // Registry.c maps a type URL to whether new keys may be made. A false value stops
            // encryption before any key exists.
            if (!(Boolean) Registry.c.get(template.getTypeUrl())) {
                throw new GeneralSecurityException("newKey-operation not permitted for key type " + template.getTypeUrl());
            }
            ByteString value = template.getValue();
            try {
                KeyTypeManager.KeyFactory keyFactory = keyManager.keyTypeManager.keyFactory();
                MessageLite keyFormat = keyFactory.parseKeyFormat(value);
                keyFactory.validateKeyFormat(keyFormat);
                messageLite = keyFactory.createKey(keyFormat);
            } catch (InvalidProtocolBufferException e) {
                // A template value that isn't a valid format proto surfaces as
                // GeneralSecurityException, naming the format class.
                throw new GeneralSecurityException("Failures parsing proto of type ".concat(keyManager.keyTypeManager.keyFactory().a.getName()), e);
            }
        }
        byte[] bArr3 = ((AbstractMessageLite) messageLite).toByteArray();
        // The data key is wrapped with empty associated data, so the caller's associated data
        // binds only the payload.
        byte[] bArr4 = this.dekAead.encrypt(bArr3, EMPTY_BYTES);
        byte[] bArr5 = ((Aead) Registry.getPrimitive(this.keyTemplate.getTypeUrl(), bArr3)).encrypt(bArr, bArr2);
        // Layout: length of the encrypted key, encrypted key, encrypted payload
        return ByteBuffer.allocate(bArr4.length + 4 + bArr5.length).putInt(bArr4.length).put(bArr4).put(bArr5).array();
    }

    @Override // crypto.Aead
    public final byte[] decrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        try {
            ByteBuffer byteBufferWrap = ByteBuffer.wrap(bArr);
            int i = byteBufferWrap.getInt();
            // The length must leave room after the 4-byte prefix. For a 164-byte input it may be 1
            // to 160, and 0 or a negative value is rejected. A length equal to the remainder
            // leaves an empty payload for the data key's decrypt.
            if (i <= 0 || i > bArr.length - 4) {
                throw new GeneralSecurityException("invalid ciphertext");
            }
            byte[] bArr3 = new byte[i];
            byteBufferWrap.get(bArr3, 0, i);
            // Everything after the wrapped key is the payload ciphertext.
            byte[] bArr4 = new byte[byteBufferWrap.remaining()];
            byteBufferWrap.get(bArr4, 0, byteBufferWrap.remaining());
            return ((Aead) Registry.getPrimitive(this.keyTemplate.getTypeUrl(), this.dekAead.decrypt(bArr3, EMPTY_BYTES))).decrypt(bArr4, bArr2);
        } catch (IndexOutOfBoundsException e) {
            throw new GeneralSecurityException("invalid ciphertext", e);
        } catch (BufferUnderflowException e2) {
            throw new GeneralSecurityException("invalid ciphertext", e2);
        } catch (NegativeArraySizeException e3) {
            throw new GeneralSecurityException("invalid ciphertext", e3);
        }
    }
}
