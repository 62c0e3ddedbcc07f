package app.account

/**
 * Holds the account of the logged-in user, bound at start-up and at each login.
 */
class AccountBinder private constructor() {

    var account: String? = null
        private set

    fun bind(userAccount: String?) {
        account = userAccount
    }

    companion object {
        private val instance = AccountBinder()

        @JvmStatic
        fun getInstance(): AccountBinder = instance
    }
}
