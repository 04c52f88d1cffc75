package state

/** The chat header's two lines, which ChatComposeLambda's header branch reads (not in the first commit). */
data class ChatHeaderState(val title: String, val subtitle: String)
