package appbar

import android.graphics.drawable.Drawable

/** What ChatUiKt's ChatAppBar shows: an optional icon, the title and the subtitle (written from that caller; the first commit lacks the class). */
class ChatAppBarModel(val icon: Drawable?, val title: String, val subtitle: String)
