package signin

/**
 * Receives the access token of a Facebook login.
 */
interface FacebookTokenCallback {
    fun onToken(token: String)
}
