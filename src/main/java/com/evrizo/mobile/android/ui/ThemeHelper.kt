/*
 * Collects theme and drawing helpers. It stores the dark-mode choice in MobileConfig and maps it
 * to an AppCompatDelegate night mode. It classifies message text by how many emoji it shows, tints
 * menu titles and compound drawables, renders drawables to bitmaps and crops bitmaps to circles.
 * It also tests colors and the configuration for darkness. isSystemDarkMode reads back the default
 * night mode that callers set from getDarkModeValue, so its result depends on that earlier call.
 */
package com.evrizo.mobile.android.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import com.evrizo.mobile.android.MobileConfig

object ThemeHelper {
    /**
     * Each entry is matched literally: countEmojiSequences counts them, and visibleEmojiCount
     * strips them from leftover text. Every entry is at least two UTF-16 chars long.
     */
    val emojiCodePoints =  listOf<String>(
        "\uD83E\uDEC2",
        "\uD83E\uDDC2",
        "\uD83E\uDEE6",
        "\uD83E\uDEF1",
        "\uD83E\uDEF2",
        "\uD83E\uDEF3",
        "\uD83E\uDEF4",
        "\uD83E\uDEF7",
        "\uD83E\uDEF8",
        "\uD83E\uDD0C",
        "\uD83E\uDD0F",
        "\uD83E\uDEF0",
        "\uD83E\uDEF5",
        "\uD83E\uDEF6",
        "\uD83E\uDDBE",
        "\uD83E\uDDBF",
        "\uD83E\uDDBB",
        "\uD83E\uDEC0",
        "\uD83E\uDEC1",
        "\uD83E\uDDCF",
        "\uD83E\uDE77",
        "\uD83E\uDEE8",
        "\u2764\uFE0F\u200D",
        "\uD83E\uDE79",
        "\uD83E\uDE75",
        "\uD83E\uDE76",
    )

    @JvmStatic fun getDarkModePreference(): MobileConfig.DarkModePreference {
        val mobileConfig = MobileConfig.getInstance()
        val darkModePreferenceOrdinal =
            mobileConfig.getInt(MobileConfig.Keys.DarkMode, MobileConfig.DarkModePreference.SYSTEM_DEFAULT.ordinal)
        // Stored values are enum ordinals, so reordering DarkModePreference changes what saved
        // settings mean; an out-of-range value throws ArrayIndexOutOfBoundsException.
        return MobileConfig.DarkModePreference.entries.toTypedArray()[darkModePreferenceOrdinal]
    }

    @JvmStatic fun setDarkModePreference(darkModePreference: MobileConfig.DarkModePreference) {
        val mobileConfig = MobileConfig.getInstance()
        mobileConfig.putInt(MobileConfig.Keys.DarkMode, darkModePreference.ordinal)
    }


    fun getDarkModeValue(): Int {
        // SYSTEM_DEFAULT and any other preference follow the system.
        return when (getDarkModePreference()) {
            MobileConfig.DarkModePreference.DARK_MODE -> androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
            MobileConfig.DarkModePreference.LIGHT_MODE -> androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
            else -> androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    }

    /**
     * Returns -1 for more than three emoji, the emoji count for emoji-only text, and 0 for
     * ordinary text with no listed sequences. Newlines are ignored.
     */
    fun visibleEmojiCount(text: String): Int {
        val cleanText = text.replace(oldValue = "\n", newValue = "")

        val so = "\\p{So}"
        val matchesSoCharacters = Regex(so).findAll(cleanText)
        val matchesZwjModifier = Regex("\\u200D").findAll(cleanText) // Zero-width joiner

        val soZwjCount = matchesZwjModifier.count()
        val soCharacterCount = matchesSoCharacters.count()

        var emojiCount: Int
        val sequenceCount = countEmojiSequences(cleanText)

        if (soCharacterCount > 0 && soZwjCount > 0) {
            // If both "So" and "ZWJ modifier" are present, visible emoji = So count - ZWJ count
            emojiCount = soCharacterCount - soZwjCount
        } else if (soCharacterCount == 0 && soZwjCount > 0) {
            emojiCount = soZwjCount
        } else if (soCharacterCount == 0 && sequenceCount > 0) {
            // Reached only with no So symbols and no joiners, so listed sequences decide the
            // count.
            emojiCount = sequenceCount
        } else {
            // If only "So" characters are present, visible emoji = So count
            emojiCount = soCharacterCount
        }

        // Empty text does not match, since + needs at least one char.
        val isSequence = Regex("^[\\p{So}\\p{M}]+$").matches(cleanText)

        // Detect non-emoji characters (e.g., normal characters)
        val so_characters = Regex(so).replace(cleanText, "")
        val modifiers = Regex("\\u200D").replace(so_characters, "")
        val emojiModifiers = Regex("[\\x{1f3fb}-\\x{1f3ff}\\uFE0F]").replace(modifiers, "")
        var cleanedText = emojiModifiers
        // With one char left no listed entry could match, so the list is only applied to longer
        // leftovers.
        if (cleanedText.length > 1) {
            for (emoji in emojiCodePoints) {

                cleanedText = cleanedText.replace(emoji, "")
            }
        }

        val emojiSizeChecker = cleanedText.length
        val noEmojiModifiers = emojiSizeChecker
        // True if non-emoji characters remain and the text is not made of emoji symbols and marks only
        val hasRegularText = noEmojiModifiers > 0 && !isSequence
        val textSequenceCount = countEmojiSequences(cleanText)

        // Return the result based on the detected condition
        return when {
            emojiCount > 3 -> -1  // More than 3 emoji
            // Emoji-only text returns its count, which is 0 for an empty string.
            !hasRegularText -> emojiCount
            // Text that has regular characters still reports 1 to 3 listed sequences.
            textSequenceCount in 1..3 -> textSequenceCount
            else -> 0  // Regular text is present
        }
    }

    /**
     * Sums non-overlapping matches of every listed entry after stripping skin-tone modifiers and
     * the variation selector from the text.
     */
    private fun countEmojiSequences(text: String): Int {
        var sequenceCount = 0

        // Count occurrences of each listed emoji, ignoring skin tone modifiers and variation selectors
        for (emoji in emojiCodePoints) {
            val escapedEmoji = Regex.escape(emoji)
            val regex = Regex(escapedEmoji)
            val cleanedText = Regex("[\\x{1f3fb}-\\x{1f3ff}\\uFE0F]").replace(text, "")

            sequenceCount += regex.findAll(cleanedText).count()
        }

        return sequenceCount
    }



    /**
     * Each title is replaced by a copy colored with textColorPrimary over its full length.
     */
    fun tintMenuItems(context: Context, popupMenu: Menu) {
        for (i in 0 until popupMenu.size()) {
            val item = popupMenu.getItem(i)
            val s = SpannableString(popupMenu.getItem(i).title.toString())
            val primaryColor = getTextColorPrimary(context)
            s.setSpan(ForegroundColorSpan(primaryColor), 0, s.length, 0)
            item.setTitle(s)
        }
    }

    /**
     * id is a color resource; SRC_IN recolors every non-null compound drawable while keeping its
     * alpha shape.
     */
    fun tintCompoundDrawables(view: TextView, id: Int) {
        val drawables = view.compoundDrawables
        var dwn: Drawable?
        for (dw in drawables) {
            if (dw == null) {
                continue
            }
            dwn = dw
            val color = view.context.getColor(id)
            dwn.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    @JvmStatic fun getTextColorPrimary(context: Context): Int {
        val typedArray = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
        // Yields 0 when the theme does not resolve textColorPrimary; the array is recycled before
        // returning.
        val primaryColor = typedArray.getColor(0, 0)
        typedArray.recycle()
        return primaryColor
    }

    /**
     * drawable is a resource id rendered at intrinsic size; createBitmap throws when that size is
     * not positive, as for drawables without intrinsic size.
     */
    fun drawableToBitmap(context: Context, drawable: Int): Bitmap {
        val drawableResId = context.getDrawable(drawable)
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            drawableResId!!.intrinsicWidth,
            drawableResId.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)

        drawableResId.setBounds(0, 0, drawableResId.intrinsicWidth, drawableResId.intrinsicHeight)
        drawableResId.draw(canvas)
        return bitmap
    }

    /**
     * Output side is the smaller dimension. A 200x100 input gives a 100x100 bitmap with radius 50,
     * holding the top-left part of the source because it is drawn from the origin. Null returns
     * null.
     */
    fun toCircleBitmap(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) {
            return  null
        }
        val output =
            if (bitmap.width > bitmap.height) {
                Bitmap.createBitmap(bitmap.height, bitmap.height, Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(bitmap.width, bitmap.width, Bitmap.Config.ARGB_8888)
            }

        val canvas = Canvas(output as Bitmap)
        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val roundPx: Int = if (bitmap.width > bitmap.height) {
            bitmap.height / 2
        } else {
            bitmap.width / 2
        }

        paint.isAntiAlias = true
        // Clears the canvas to fully transparent so pixels outside the circle stay transparent.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawCircle(roundPx.toFloat(), roundPx.toFloat(), roundPx.toFloat(), paint)

        // The circle serves only as a mask: SRC_IN keeps bitmap pixels just where the circle was
        // drawn.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    @JvmStatic fun isDarkColor(color: Int): Boolean {
        // Luminance runs from 0 (black, dark) to 1 (white, not dark); anything under 0.27 counts
        // as dark.
        val luminance = ColorUtils.calculateLuminance(color)
        return luminance < 0.27
    }

    // True when the configuration is in light (non-night) mode and night mode is not forced on
    @JvmStatic
    fun isSystemDarkMode(context: Context): Boolean {
        val currentNightMode =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Forced night mode wins over the configuration.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            return false
        }
        return currentNightMode == Configuration.UI_MODE_NIGHT_NO
    }
}
