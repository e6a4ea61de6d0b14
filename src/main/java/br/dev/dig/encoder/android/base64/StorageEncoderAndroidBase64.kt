package br.dev.dig.encoder.android.base64

import android.util.Base64
import br.dev.dig.storage.core.operation.encoder.Decode
import br.dev.dig.storage.core.operation.encoder.Encode

public class StorageEncoderAndroidBase64 : Encode, Decode {
    /**
     * Encodes with Android's standard Base64 alphabet; NO_WRAP keeps the result on one line, with
     * no inserted line breaks.
     */
    override fun encode(content: ByteArray): String =
        Base64.encodeToString(content, Base64.NO_WRAP)

    /**
     * Android's Base64.decode throws IllegalArgumentException when the input has bad padding.
     */
    override fun decode(content: String): ByteArray =
        Base64.decode(content, Base64.NO_WRAP)
}
