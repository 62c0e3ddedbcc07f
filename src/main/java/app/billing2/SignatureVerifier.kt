package app.billing2

import android.util.Base64
import com.pelnonor.app.R
import com.pelnonor.baseswago.util.AppContext
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a purchase's signature over its originalJson with the app's Play public key.
 */
object SignatureVerifier {

    /** The Base64 X.509 key from the billing_public_key setting; empty means no purchase verifies. */
    fun getPublicKey(): String = AppContext.getContext().getString(R.string.billing_public_key)

    fun verify(publicKey: String, signedData: String, signature: String): Boolean {
        if (publicKey.isEmpty() || signedData.isEmpty() || signature.isEmpty()) return false
        return try {
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(key)
                update(signedData.toByteArray())
                verify(Base64.decode(signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            false
        }
    }
}
