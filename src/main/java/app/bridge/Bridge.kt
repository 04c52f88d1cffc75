package app.bridge

class Bridge {

    companion object {

        // Always ends by throwing; the lookup result is never returned.
        fun <T : Any> bind(base: kk.b_2<*>, view: jk.b_2, value: T): Source2<T> {
            // Runs before the throw, so its effects happen even though bind never returns.
            view.k().b(null, value)
            throw NullPointerException()
        }
    }
}
