/*
 * Lets ViewModelProvider build a ProfileViewViewModel through an injected ProfileViewModelFactory.
 */
package com.evrizo.mobile.android.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfileViewModelProviderFactory(
    private val factory: ProfileViewViewModel.ProfileViewModelFactory
) :
    ViewModelProvider.Factory {
    /**
     * modelClass only checks the result, since a new instance is always created first. Asking for
     * ProfileViewViewModel succeeds, while an unrelated class such as CallDiversionViewModel
     * throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        factory.create().let {
            if (modelClass.isInstance(it)) {
                @Suppress("UNCHECKED_CAST")
                it as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
}
