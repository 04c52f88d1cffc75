package app.text

import java.util.regex.Pattern

import org.gallarel.android.sdk.api.util.ContentUtils

/**
 * Extracts the mention part inside an anchor tag in a pill.
 *
 * @param inputString The inputString to extract the mention from.
 * @return The mention String or an empty one if it cannot be found.
 */
fun ContentUtils.extractMention(inputString: String): String {
    // The pattern is compiled on every call; the lazy groups make each anchor a separate match.
    val matcher = Pattern.compile("""<a(.*?)>(?<textContent>.*?)</a>""").matcher(inputString)
    var foundTextContent = ""

    while (matcher.find()) {
        val textContent = matcher.group("textContent") ?: ""

        // only text content with an @ symbol is taken as the mention, other text is pill content
        if (textContent.contains("@")) {
            foundTextContent = textContent
        }
    }

    // If several anchors contain @, the last one wins; none gives an empty string.
    return foundTextContent
}
