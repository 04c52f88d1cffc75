package com.evrizo.mobile.android.ui.chat.compose

import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched from ChangeCoverUi.
internal fun changeCoverFetchUser(viewModel: CreateEditGroupViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.fetchCurrentUser()
}
