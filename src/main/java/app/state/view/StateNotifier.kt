package app.state.view

/**
 * Notified with a view factory.
 */
interface StateNotifier<T : StateViewFactory> {
    /**
     * T gives the listener the concrete factory type without casting.
     */
    fun onNotify(viewFactory: T)
}
