package com.evrizo.mobile.android.rx.services.contacts

/**
 * Continuation frame for the fetchCombinedContactInfo suspend function.
 */
private class FetchCombinedContactInfoContinuation(private val manager: EvrizoCoreContactInfoManager) {
    /**
     * Resumes by calling fetchCombinedContactInfo with no contact id (an empty one: no request, a null result).
     */
    suspend fun invokeSuspend(): Any? {
        return manager.fetchCombinedContactInfo("")
    }
}
