@file:JvmName("ChatUtilKt")

package com.evrizo.mobile.android.chat.util

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.graphics.drawable.DrawableBitmaps

import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.compose.rememberAsyncImagePainter
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.evrizo.mobile.android.ApiUrls
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.tele2.R

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Shows a round room avatar with a presence badge at the bottom end. A non-empty imageUrl is
 * loaded over the network; otherwise the bitmap built from roomName is shown directly.
 */
@Composable
@JvmName("RoomAvatar")
fun RoomAvatar(
    roomName: String,
    dto: ContactDTO?,
    imageUrl: String?,
    useAuthentication: Boolean = true,
    size: Dp = 56.dp
) {
    Box(
        modifier = Modifier
            .padding(start = 8.dp),
        contentAlignment = Alignment.BottomEnd
    ) {

        // Radius of the notch drawn where the presence indicator sits
        val iconOffset = if (dto != null && dto.presence?.activity != null && dto.presence!!.activityAccess != "NONE") {
            // The notch is 10dp only when the contact has a presence activity other than "NONE".
            // Otherwise the radius is 0, so the circle covers nothing.
            with(LocalDensity.current) { 10.dp.toPx() }
        } else {
            with(LocalDensity.current) { 0.dp.toPx() }
        }

        Box(
            modifier = Modifier
                .size(size)
                .drawWithBlock {
                    // drawWithBlock draws this after the avatar, so the white circle paints over
                    // the image's bottom-end corner, centred on that corner, to clear space behind
                    // the badge.
                    drawCircle(
                        color = Color.White,
                        radius = iconOffset,
                        center = Offset(this.size.width, this.size.height)
                    )
                }
        ) {
            if (!imageUrl.isNullOrEmpty()) {
                // With useAuthentication the app's API bearer header is sent. Otherwise the header
                // carries the current Matrix session's access token.
                val authHeader: String? = if (useAuthentication) {
                    ApiUrls.bearerAuthHeader()
                } else {
                    "Bearer ${MatrixConfigManager.currentSession?.sessionParams?.credentials?.accessToken}"
                }

                val painterRequest = ImageRequest.Builder(LocalContext.current)
                    .httpHeaders(
                        NetworkHeaders.Builder().apply {
                            set(
                                "Authorization", authHeader!!
                            )
                        }.build()
                    ).data(
                        imageUrl
                    ).crossfade(true)
                    .build()

                // The placeholder and the error image both use the bitmap built from roomName, so
                // a failed load looks the same as a room without an image. onError does nothing
                // beyond that.
                AsyncImage(
                    model = painterRequest,
                    contentDescription = null,
                    placeholder = rememberAsyncImagePainter(DrawableBitmaps.toBitmap(ChatUtil.createAvatarPlaceholder(roomName), 4)),
                    modifier = Modifier.size(size).clip(CircleShape),
                    error = rememberAsyncImagePainter(DrawableBitmaps.toBitmap(ChatUtil.createAvatarPlaceholder(roomName), 4)),
                    imageLoader = SingletonImageLoader.get(EvrizoApplication.instance),
                    onError = { },
                    contentScale = ContentScale.Crop
                )
            } else {
                val bitmap = DrawableBitmaps.toBitmap(ChatUtil.createAvatarPlaceholder(roomName), 4)
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(size).clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // In-call state takes priority over presence. A null presence, or an activity that is null
        // or "NONE", leaves icon at 0.
        dto?.let { dto ->
            val icon = dto.presence?.let { presence ->
                when {
                    dto.incall -> R.drawable.ic_line_state
                    presence.activity != null && presence.activityAccess != "NONE" ->
                        if (presence.isAvailable) R.drawable.ic_presence_green
                        else R.drawable.ic_presence_red
                    else -> 0
                }
            } ?: 0

            // 0 stands for "no drawable", so no badge box is composed.
            if (icon != 0) {
                // The 9dp offset pushes the badge past the avatar's bottom-end corner. The 18dp
                // icon sits inside the 8dp padding at that corner.
                Box(
                    modifier = Modifier
                        .offset(9.dp, 9.dp)
                        .size(size)
                        .padding(8.dp),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    Image(
                        painter = painterResource(id = icon), contentDescription = "avatar",
                        modifier = Modifier.size(18.dp).clip(CircleShape).background(Color.Green, CircleShape)
                    )
                }
            }
        }
    }
}

/**
 * Builds a group picture from up to four participants, each drawn at half of size. Lists with one
 * or no entries get the default group avatar. The ConstraintLayout here has no fixed size, so it
 * wraps its children.
 */
@Composable
@JvmName("CombinedImage")
fun CreateCombinedImage(
    list: ArrayList<ParticipantsWrapper>,
    size: Dp,
    authHeader: String
) {
    if (list.size > 1) {

        // Up to four participant avatars arranged in a 2x2 grid
        ConstraintLayout {
            val (first, second, third, fourth) = createRefs()
            val cards = listOf(first, second, third, fourth)

            // take(4) keeps index within 0..3, matching the four refs created above.
            list.take(4).forEachIndexed { index, participant ->
                Box(
                    modifier = Modifier.constrainAs(cards[index]) {
                        // Index 0 and 1 go in the top row and 2 and 3 in the bottom row. Even
                        // indices go on the start side and odd ones on the end side. For example,
                        // with three participants the third sits at bottom start and the
                        // bottom-end cell stays empty.
                        if (index < 2) top.linkTo(parent.top) else bottom.linkTo(parent.bottom)
                        if (index % 2 == 0) start.linkTo(parent.start) else end.linkTo(parent.end)
                    }
                ) {
                    PeerAvatar(
                        imageUrl = ApiUrls.userDomain() + "api/v1/im/profile-images/${participant.evrizoUserId}",
                        displayName = participant.displayName.orEmpty(),
                        authorizationHeader = authHeader,
                        size = size / 2
                    )
                }
            }
        }

    } else {
        DefaultGroupAvatar(size)
    }

}

/**
 * Same grid as CreateCombinedImage, but the layout is fixed to size, so bottom and end links
 * anchor to the full avatar square.
 */
@Composable
@JvmName("CombinedImageForList")
fun CreateCombinedImageForList(
    list: ArrayList<ParticipantsWrapper>,
    size: Dp,
    authHeader: String
) {
    if (list.size > 1) {

        // Up to four participant avatars arranged in a 2x2 grid
        ConstraintLayout(modifier = Modifier.size(size)) {
            val (first, second, third, fourth) = createRefs()
            val cards = listOf(first, second, third, fourth)

            list.take(4).forEachIndexed { index, participant ->
                Box(
                    modifier = Modifier.constrainAs(cards[index]) {
                        if (index < 2) top.linkTo(parent.top) else bottom.linkTo(parent.bottom)
                        if (index % 2 == 0) start.linkTo(parent.start) else end.linkTo(parent.end)
                    }
                ) {
                    PeerAvatar(
                        imageUrl = ApiUrls.userDomain() + "api/v1/im/profile-images/${participant.evrizoUserId}",
                        displayName = participant.displayName.orEmpty(),
                        authorizationHeader = authHeader,
                        size = size / 2
                    )
                }
            }
        }

    } else {
        DefaultGroupAvatar(size)
    }

}

@Composable
fun UnreadBadge(
    unreadMessages: Int,
    isHighlight: Boolean = false
) {
    // A highlighted badge is shifted 10dp towards the end and 10dp up.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .offset(
                x = if (isHighlight) 10.dp else 0.dp,
                y = if (isHighlight) (-10).dp else 0.dp
            )
            .background(MaterialTheme.colors.surface, RoundedCornerShape(18.dp))
            .defaultMinSize(22.dp, 22.dp),
        contentAlignment = Alignment.Center
    ) {
        // Counts above 999 are capped in the text. For example, 1500 shows "999+" and 999 shows
        // "999".
        Text(
            text = if (unreadMessages > 999) "999+" else "$unreadMessages",
            modifier = Modifier.padding(start = 5.dp, end = 5.dp),
            color = Color.LightGray,
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        )
    }
}

@Composable
@JvmName("DefaultGroupAvatar")
fun DefaultGroupAvatar(size: Dp) {
    Image(
        painter = painterResource(id = R.drawable.default_group_avatar),
        contentDescription = "default_group_avatar",
        modifier = Modifier.size(size).clip(CircleShape)
    )
}

/**
 * A set avatarUri is loaded with the Matrix session token. Otherwise the picture is built from
 * active members, using the app's bearer header for their profile images. A room with no other
 * avatar source and one or zero active members gets the default group avatar.
 */
@Composable
@JvmName("GroupAvatar")
fun GroupAvatar(
    groupDataWrapper: GroupDataWrapper,
    headers: Boolean = false,
    size: Dp
) {
    val element = ApiUrls.bearerAuthHeader()
    Box(
        modifier = Modifier.padding(start = 8.dp),
        contentAlignment = Alignment.BottomEnd
    ) {
        groupDataWrapper.avatarUri?.let {
            PeerAvatar(
                it.toString(),
                groupDataWrapper.name,
                "Bearer ${MatrixConfigManager.currentSession?.sessionParams?.credentials?.accessToken}",
                size
            )
        } ?: run {
            // Only members whose membership is active are counted or shown.
            val members = groupDataWrapper.members.filterTo(ArrayList()) { it.membership.isActive() }
            if (members.isNotEmpty()) {
                if (members.size == 1) {
                    DefaultGroupAvatar(size)
                } else {
                    // Putting the signed-in user last means that with five or more active members,
                    // take(4) in the grid leaves that user out.
                    val userList = splitCurrentUserLast(members)
                    if (headers) CreateCombinedImageForList(
                        userList,
                        size,
                        element
                    ) else CreateCombinedImage(userList, size, element)
                }
            } else DefaultGroupAvatar(size)
        }
    }
}

/**
 * Every way out of the dialog sets mutableState to false. Confirm clears it before calling
 * onConfirmButton. The dialog never reads mutableState, so the caller decides when to show it.
 */
@Composable
fun ConfirmDialog(
    title: String,
    confirmButtonText: String,
    cancelButtonText: String,
    mutableState: MutableState<Boolean>,
    onConfirmButton: () -> Unit,
    content: (@Composable () -> Unit)? = null
) {
    AlertDialog(
        onDismissRequest = {
            mutableState.value = false
        },
        confirmButton = {
            TextButton(onClick = {
                mutableState.value = false
                onConfirmButton()
            }) {
                Text(text = confirmButtonText)
            }
        },
        dismissButton = {
            TextButton(onClick = {
                mutableState.value = false
            }) {
                Text(text = cancelButtonText)
            }
        },

        title = {
            Text(title)
        },
        text = content
    )
}

/**
 * Same closing rules as ConfirmDialog, with a fixed description as the body.
 */
@Composable
fun ConfirmDialogWithDescription(
    title: String,
    description: String,
    confirmButtonText: String,
    cancelButtonText: String,
    isOnBackButtonShow: MutableState<Boolean>,
    onConfirmButton: () -> Unit
) {
    AlertDialog(
        onDismissRequest = {
            isOnBackButtonShow.value = false
        },
        confirmButton = {
            TextButton(onClick = {
                isOnBackButtonShow.value = false
                onConfirmButton()
            }) {
                Text(text = confirmButtonText)
            }
        },
        dismissButton = {
            TextButton(onClick = {
                isOnBackButtonShow.value = false
            }) {
                Text(text = cancelButtonText)
            }
        },

        title = {
            Text(title)
        },
        text = {
            Text(text = description)
        }
    )
}

/**
 * Horizontal swipe container. State 0 is rest. State 1 is the start-side anchor at swipeThreshold,
 * or the end-side anchor at swipeRange when only end swipes are allowed. With Both, state 2 is the
 * end side.
 */
@ExperimentalMaterialApi
@Composable
@JvmName("SwipeableItem")
fun SwipeableItem(
    modifier: Modifier,
    state: SwipeableState<Int> = rememberSwipeableState(initialValue = 0),
    direction: SwipeDirection,
    swipeThreshold: Dp = 0.dp,
    swipeRange: Dp,
    background: (@Composable RowScope.(SwipeableState<Int>, Float) -> Unit)?,
    thresholds: (Int, Int) -> ThresholdConfig = { _, _ -> FractionalThreshold(0.5f) },
    content: @Composable BoxScope.(SwipeableState<Int>, Float, Float) -> Unit
) {
    val thresholdPx = with(LocalDensity.current) { swipeThreshold.toPx() }
    val rangePx = with(LocalDensity.current) { swipeRange.toPx() }

    val anchors = when (direction) {
        SwipeDirection.StartToEnd -> mapOf(0f to 0, thresholdPx to 1)
        SwipeDirection.EndToStart -> mapOf(0f to 0, -rangePx to 1)
        SwipeDirection.Both -> mapOf(0f to 0, thresholdPx to 1, -rangePx to 2)
    }
    // The offset applied to the content is clamped to this range, so it never moves towards a side
    // the direction does not allow.
    val boundSwipe = when (direction) {
        SwipeDirection.StartToEnd -> 0f..Float.POSITIVE_INFINITY
        SwipeDirection.EndToStart -> Float.NEGATIVE_INFINITY..0f
        SwipeDirection.Both -> Float.NEGATIVE_INFINITY..Float.POSITIVE_INFINITY
    }

    // Swipe progress towards each side, relative to that side's anchor
    val startProgress = animateFloatAsState(
        if (state.offset.value > 0f) abs(state.offset.value / thresholdPx) else 0f
    )
    // endProgress is the end-side drag relative to swipeRange. For example, a 100px drag with a
    // 200px range gives 0.5.
    val endProgress = animateFloatAsState(
        if (state.offset.value < 0f) abs(state.offset.value / rangePx) else 0f
    )
    // The revealed background grows with the drag. For example, an 80dp range at progress 0.5
    // gives 40dp.
    val endWidth = swipeRange * endProgress.value

    // IntrinsicSize.Min makes the height match the content, so the background row's fillMaxHeight
    // lines up with it. clipToBounds keeps the shifted content inside the item.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clipToBounds()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = when (direction) {
                SwipeDirection.StartToEnd -> Arrangement.Start
                SwipeDirection.EndToStart -> Arrangement.End
                SwipeDirection.Both -> Arrangement.SpaceEvenly
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A background is drawn only for end-side swipes. StartToEnd never shows one.
            if (direction in listOf(SwipeDirection.EndToStart, SwipeDirection.Both) && background != null) {
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(endWidth)
                        .clipToBounds()
                ) {
                    background(state, endProgress.value)
                }
            }
        }

        // The offset lambda reads the swipe offset during placement. swipeable sits on this box,
        // so drags start on the content itself.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .offset { IntOffset(state.offset.value.coerceIn(boundSwipe).roundToInt(), 0) }
                .swipeable(
                    state = state,
                    anchors = anchors,
                    thresholds = thresholds,
                    orientation = Orientation.Horizontal
                )
        ) {
            // The content gets both progress values so it can react to either side's swipe.
            content(state, startProgress.value, endProgress.value)
        }
    }
}

/**
 * Each action fills an equal share of the row's width and its full height.
 */
@Composable
@JvmName("WeightedClickable")
fun RowScope.WeightedClickable(
    backgroundColor: Color,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Every action takes an equal share of the row
    val weight = 1f
    require(weight > 0.0) { "invalid weight $weight; It must be greater than zero" }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .weight(weight)
            .background(backgroundColor)
            .clickable(onClick = {
                onClick.invoke()
            }),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}


@Composable
@JvmName("DeleteAction")
fun RowScope.DeleteAction(
    icon: ImageVector,
    iconColor: Color,
    backgroundColor: Color,
    iconSize: Dp,
    onClick: () -> Unit
) {
    WeightedClickable(
        backgroundColor = backgroundColor,
        onClick = onClick,
        content = {
            Icon(
                imageVector = icon,
                tint = iconColor,
                contentDescription = "Delete",
                modifier = Modifier.size(iconSize)
            )
        }
    )
}


enum class SwipeDirection {
    StartToEnd, EndToStart, Both
}


@Composable
@JvmName("UserAvatar")
fun PeerAvatar(
    imageUrl: String?,
    displayName: String,
    authorizationHeader: String,
    size: Dp,
) {
    val painterRequest = ImageRequest.Builder(LocalContext.current)
        .httpHeaders(
            NetworkHeaders.Builder().apply {
                set("Authorization", authorizationHeader)
            }.build()
        ).data(imageUrl)
        .crossfade(true)
        .build()

    AsyncImage(
        model = painterRequest,
        contentDescription = "userImage",
        placeholder = rememberAsyncImagePainter(DrawableBitmaps.toBitmap(ChatUtil.createAvatarPlaceholder(displayName), 4)),
        modifier = Modifier.size(size).clip(CircleShape),
        error = rememberAsyncImagePainter(DrawableBitmaps.toBitmap(ChatUtil.createAvatarPlaceholder(displayName), 4)),
        imageLoader = SingletonImageLoader.get(EvrizoApplication.instance),
        onError = { }
    )
}

/**
 * block runs after drawContent, so whatever it draws appears on top of the content.
 */
fun Modifier.drawWithBlock(block: DrawScope.() -> Unit): Modifier =
    this.then(Modifier.drawWithContent {
        drawContent()
        block()
    })

// Moves the signed-in user to the end of the participant list
@Stable
fun splitCurrentUserLast(muc: ArrayList<ParticipantsWrapper>): ArrayList<ParticipantsWrapper> {
    val list = muc.filterTo(ArrayList()) { MobileConfig.getInstance().userIdentity != it.evrizoUserId }
    return (list + muc.filter { MobileConfig.getInstance().userIdentity == it.evrizoUserId }) as ArrayList<ParticipantsWrapper>
}
