/*
 * Defines the Tink key type for KMS envelope AEAD keys. Its factory rejects a format that lacks a
 * KEK URI or a DEK template, and builds a key that stores the whole format as its params with the
 * version cleared. Keys are reported as REMOTE key material. They are parsed from bytes with an
 * empty extension registry, and only their version is validated.
 */
package app.view;

import com.google.crypto.tink.internal.KeyTypeManager;
import com.google.crypto.tink.internal.PrimitiveFactory;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.security.GeneralSecurityException;

import proto.KmsEnvelopeAeadKey;
import proto.KmsEnvelopeAeadKeyFormat;
import validation.Validators;

public final class KmsEnvelopeAeadKeyManager extends KeyTypeManager {

    public static final class AeadKeyFactory extends KeyTypeManager.KeyFactory {
        public AeadKeyFactory(Class cls) {
            super(cls);
        }

        @Override // com.google.crypto.tink.internal.KeyTypeManager.KeyFactory
        public final MessageLite createKey(MessageLite messageLite) throws GeneralSecurityException {
            KmsEnvelopeAeadKeyFormat keyFormat = (KmsEnvelopeAeadKeyFormat) messageLite;
            GeneratedMessageLite.Builder builder = KmsEnvelopeAeadKey.newBuilder();
            builder.g();
            // The key carries only the copied format and a version, with no key bytes generated
            // here.
            KmsEnvelopeAeadKey.setParams((KmsEnvelopeAeadKey) builder.e, keyFormat);
            builder.g();
            KmsEnvelopeAeadKey.clearVersion((KmsEnvelopeAeadKey) builder.e);
            return (KmsEnvelopeAeadKey) builder.d();
        }

        @Override // com.google.crypto.tink.internal.KeyTypeManager.KeyFactory
        public final MessageLite parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
            return KmsEnvelopeAeadKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
        }

        @Override // com.google.crypto.tink.internal.KeyTypeManager.KeyFactory
        public final void validateKeyFormat(MessageLite messageLite) throws GeneralSecurityException {
            KmsEnvelopeAeadKeyFormat keyFormat = (KmsEnvelopeAeadKeyFormat) messageLite;
            // This check runs before createKey, because the registry path in
            // KmsEnvelopeAeadWrapper.encrypt calls validateKeyFormat first.
            if (keyFormat.getKekUri().isEmpty() || !keyFormat.hasDekTemplate()) {
                throw new GeneralSecurityException("invalid key format: missing KEK URI or DEK template");
            }
        }
    }

    public KmsEnvelopeAeadKeyManager(Class cls, PrimitiveFactory[] primitiveFactories) {
        super(cls, primitiveFactories);
    }

    @Override // com.google.crypto.tink.internal.KeyTypeManager
    public final String getKeyType() {
        // This type URL is the key under which the registry finds this manager.
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    @Override // com.google.crypto.tink.internal.KeyTypeManager
    public final KeyTypeManager.KeyFactory<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey> keyFactory() {
        // Returns a new factory on each call, holding only the format class it is given.
        return new AeadKeyFactory(KmsEnvelopeAeadKeyFormat.class);
    }

    @Override // com.google.crypto.tink.internal.KeyTypeManager
    public final KeyData.KeyMaterialType keyMaterialType() {
        return KeyData.KeyMaterialType.REMOTE;
    }

    @Override // com.google.crypto.tink.internal.KeyTypeManager
    public final MessageLite parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        return KmsEnvelopeAeadKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override // com.google.crypto.tink.internal.KeyTypeManager
    public final void validateKey(MessageLite messageLite) throws GeneralSecurityException {
        // Only the version is checked here. Params were already checked as a format when the key
        // was created.
        Validators.validateVersion(((KmsEnvelopeAeadKey) messageLite).getVersion());
    }
}
