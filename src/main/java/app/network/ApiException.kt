package app.network

/**
 * An answer of the server with status false: its code and message. An IOException, so that the HTTP client hands it
 * to the call when StatusInterceptor throws it.
 */
class ApiException(val code: Int, msg: String) : java.io.IOException(msg)
