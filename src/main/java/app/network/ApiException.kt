package app.network

/**
 * An answer of the server with status false: its code and message.
 */
class ApiException(val code: Int, msg: String) : Exception(msg)
