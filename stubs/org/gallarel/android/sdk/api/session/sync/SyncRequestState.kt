// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.sync

sealed interface SyncRequestState {
    object Idle : SyncRequestState
    data class InitialSyncProgressing(val percentProgress: Int = 0) : SyncRequestState
    object IncrementalSyncIdle : SyncRequestState
}
