/*
 * Returns a copy of a filter with member lazy loading switched on or off in its room state filter,
 * creating the nested room and state filters or pruning them as needed.
 */
package org.gallarel.android.sdk.internal.session.filter

internal object FilterUtil {

    fun enableLazyLoading(filter: Filter, useLazyLoading: Boolean): Filter {
        return if (useLazyLoading) {
            // When room is null, the elvis branch builds a new RoomFilter whose state sets only
            // lazyLoadMembers; an existing state keeps its other fields.
            filter.room
                ?.let {
                    filter.copy(
                            room = it.copy(
                                    state = it.state?.copy(lazyLoadMembers = true) ?: RoomEventFilter(lazyLoadMembers = true)
                            )
                    )
                }
                ?: filter.copy(
                        room = RoomFilter(
                                state = RoomEventFilter(lazyLoadMembers = true)
                        )
                )
        } else {
            // lazyLoadMembers is cleared to null, then state and room are dropped when hasData()
            // is false, so a filter holding only lazy loading ends with room null.
            filter.copy(
                    room = filter.room
                            ?.copy(
                                    state = filter.room.state
                                            ?.copy(lazyLoadMembers = null)
                                            ?.takeIf { it.hasData() }
                            )
                            ?.takeIf { it.hasData() }
            )
        }
    }
}
