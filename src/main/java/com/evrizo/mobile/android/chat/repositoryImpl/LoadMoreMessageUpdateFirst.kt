/*
 * Replaces the repository's message list with the mapped events of a shared snapshot reference.
 * The reference is read when run is called.
 */
package com.evrizo.mobile.android.chat.repositoryImpl

import kotlin.jvm.internal.Ref
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

internal class LoadMoreMessageUpdateFirst(
    private val repository: ChatViewRepositoryImpl,
    private val snapshot: Ref.ObjectRef<List<TimelineEvent>>){

    fun run(){
        repository.messageList.value = repository.mapEvents(snapshot.element)
    }
}
