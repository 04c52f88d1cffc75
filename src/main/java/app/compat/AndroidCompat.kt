package app.compat

class AndroidCompat : bh.a_2() {

    /** `android.os.Build.VERSION.SDK_INT`, or null when it can't be read or isn't positive. */
    object SdkVersion {
        /**
         * Evaluated once on first access; runCatching swallows any reflection failure.
         */
        @JvmField
        val sdkInt: Int? = runCatching {
            (Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int)
        }.getOrNull()?.takeIf { it > 0 }
    }
}
