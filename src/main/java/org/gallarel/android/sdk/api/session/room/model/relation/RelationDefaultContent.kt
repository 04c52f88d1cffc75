/*
 * Classifies relation content: a reply needs a reply-to event id, and thread rendering needs
 * isFallingBack to be exactly false, so null does not count.
 */
package org.gallarel.android.sdk.api.session.room.model.relation

fun RelationDefaultContent?.isReply(): Boolean {
    return this?.inReplyTo?.eventId != null
}

fun RelationDefaultContent.shouldRenderInThread(): Boolean {
    return this.isFallingBack == false
}
