package com.evrizo.mobile.android.rx.services.contacts

/**
 * Continuation frame for the fetchCombinedContactInfo suspend function.
 */
private class FetchCombinedContactInfoContinuation(private val manager: EvrizoCoreContactInfoManager) {
    /**
     * Resumes by calling fetchCombinedContactInfo with null as its only argument.
     */
    suspend fun invokeSuspend(): Any? {
        return manager.fetchCombinedContactInfo(null)
    }
}
