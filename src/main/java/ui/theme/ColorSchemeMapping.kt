/*
 * Maps Material color roles in both directions over a ColorScheme. colorOf resolves a
 * ColorSchemeKeyTokens entry to the scheme's matching field, and contentColorFor takes a color and
 * returns the content color paired with whichever role it equals. Neither method keeps state; both
 * read only the scheme passed in. Two composition locals built from o_2 sit alongside them.
 */
package ui.theme

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import coil3.o_2

object ColorSchemeMapping {
    /**
     * Pure lookup with one branch per token, and each token returns the field of the same name:
     * OnPrimaryFixedVariant gives colorScheme.onPrimaryFixedVariant, and InverseOnSurface gives
     * colorScheme.inverseOnSurface.
     */
    fun colorOf(colorScheme: ColorScheme, colorSchemeKeyTokens: ColorSchemeKeyTokens): Color {
        // The when is an expression with no else branch, so it must name every token, and a token
        // added to the enum needs its own branch here before the code compiles.
        return when (colorSchemeKeyTokens) {
            ColorSchemeKeyTokens.Background -> colorScheme.background
            ColorSchemeKeyTokens.Error -> colorScheme.error
            ColorSchemeKeyTokens.ErrorContainer -> colorScheme.errorContainer
            ColorSchemeKeyTokens.InverseOnSurface -> colorScheme.inverseOnSurface
            ColorSchemeKeyTokens.InversePrimary -> colorScheme.inversePrimary
            ColorSchemeKeyTokens.InverseSurface -> colorScheme.inverseSurface
            ColorSchemeKeyTokens.OnBackground -> colorScheme.onBackground
            ColorSchemeKeyTokens.OnError -> colorScheme.onError
            ColorSchemeKeyTokens.OnErrorContainer -> colorScheme.onErrorContainer
            ColorSchemeKeyTokens.OnPrimary -> colorScheme.onPrimary
            ColorSchemeKeyTokens.OnPrimaryContainer -> colorScheme.onPrimaryContainer
            ColorSchemeKeyTokens.OnSecondary -> colorScheme.onSecondary
            ColorSchemeKeyTokens.OnSecondaryContainer -> colorScheme.onSecondaryContainer
            ColorSchemeKeyTokens.OnSurface -> colorScheme.onSurface
            ColorSchemeKeyTokens.OnSurfaceVariant -> colorScheme.onSurfaceVariant
            ColorSchemeKeyTokens.SurfaceTint -> colorScheme.surfaceTint
            ColorSchemeKeyTokens.OnTertiary -> colorScheme.onTertiary
            ColorSchemeKeyTokens.OnTertiaryContainer -> colorScheme.onTertiaryContainer
            ColorSchemeKeyTokens.Outline -> colorScheme.outline
            ColorSchemeKeyTokens.OutlineVariant -> colorScheme.outlineVariant
            ColorSchemeKeyTokens.Primary -> colorScheme.primary
            ColorSchemeKeyTokens.PrimaryContainer -> colorScheme.primaryContainer
            ColorSchemeKeyTokens.Scrim -> colorScheme.scrim
            ColorSchemeKeyTokens.Secondary -> colorScheme.secondary
            ColorSchemeKeyTokens.SecondaryContainer -> colorScheme.secondaryContainer
            ColorSchemeKeyTokens.Surface -> colorScheme.surface
            ColorSchemeKeyTokens.SurfaceVariant -> colorScheme.surfaceVariant
            ColorSchemeKeyTokens.SurfaceBright -> colorScheme.surfaceBright
            ColorSchemeKeyTokens.SurfaceContainer -> colorScheme.surfaceContainer
            ColorSchemeKeyTokens.SurfaceContainerHigh -> colorScheme.surfaceContainerHigh
            ColorSchemeKeyTokens.SurfaceContainerHighest -> colorScheme.surfaceContainerHighest
            ColorSchemeKeyTokens.SurfaceContainerLow -> colorScheme.surfaceContainerLow
            ColorSchemeKeyTokens.SurfaceContainerLowest -> colorScheme.surfaceContainerLowest
            ColorSchemeKeyTokens.SurfaceDim -> colorScheme.surfaceDim
            ColorSchemeKeyTokens.Tertiary -> colorScheme.tertiary
            ColorSchemeKeyTokens.TertiaryContainer -> colorScheme.tertiaryContainer
            ColorSchemeKeyTokens.PrimaryFixed -> colorScheme.primaryFixed
            ColorSchemeKeyTokens.PrimaryFixedDim -> colorScheme.primaryFixedDim
            ColorSchemeKeyTokens.OnPrimaryFixed -> colorScheme.onPrimaryFixed
            ColorSchemeKeyTokens.OnPrimaryFixedVariant -> colorScheme.onPrimaryFixedVariant
            ColorSchemeKeyTokens.SecondaryFixed -> colorScheme.secondaryFixed
            ColorSchemeKeyTokens.SecondaryFixedDim -> colorScheme.secondaryFixedDim
            ColorSchemeKeyTokens.OnSecondaryFixed -> colorScheme.onSecondaryFixed
            ColorSchemeKeyTokens.OnSecondaryFixedVariant -> colorScheme.onSecondaryFixedVariant
            ColorSchemeKeyTokens.TertiaryFixed -> colorScheme.tertiaryFixed
            ColorSchemeKeyTokens.TertiaryFixedDim -> colorScheme.tertiaryFixedDim
            ColorSchemeKeyTokens.OnTertiaryFixed -> colorScheme.onTertiaryFixed
            ColorSchemeKeyTokens.OnTertiaryFixedVariant -> colorScheme.onTertiaryFixedVariant
        }
    }

    /**
     * Compares that against the scheme's background-type roles by value, in a fixed order, and
     * returns the content color of the first role it equals. On-colors, outline, outlineVariant,
     * scrim, surfaceTint and inversePrimary are never checked, so passing any of them matches
     * nothing and falls through to the final return.
     */
    public fun contentColorFor(colorScheme: ColorScheme, that: Color): Color {
        // These five roles are read once, before any comparison runs. onSurface alone serves all
        // eight surface roles below except surfaceVariant, and each on-fixed color serves both its
        // fixed and its fixed-dim role.
        val primary: Color = colorScheme.primary
        val onTertiaryFixed: Color = colorScheme.onTertiaryFixed
        val onSecondaryFixed: Color = colorScheme.onSecondaryFixed
        val onPrimaryFixed: Color = colorScheme.onPrimaryFixed
        val onSurface: Color = colorScheme.onSurface
        // The first match wins, so when two roles share one color value the earlier check decides.
        // For example, if primary and primaryContainer hold the same color, the result is
        // onPrimary, not onPrimaryContainer.
        if (that == primary) {
            return colorScheme.onPrimary
        }
        if (that == colorScheme.secondary) {
            return colorScheme.onSecondary
        }
        if (that == colorScheme.tertiary) {
            return colorScheme.onTertiary
        }
        if (that == colorScheme.background) {
            return colorScheme.onBackground
        }
        if (that == colorScheme.error) {
            return colorScheme.onError
        }
        if (that == colorScheme.primaryContainer) {
            return colorScheme.onPrimaryContainer
        }
        if (that == colorScheme.secondaryContainer) {
            return colorScheme.onSecondaryContainer
        }
        if (that == colorScheme.tertiaryContainer) {
            return colorScheme.onTertiaryContainer
        }
        if (that == colorScheme.errorContainer) {
            return colorScheme.onErrorContainer
        }
        if (that == colorScheme.inverseSurface) {
            return colorScheme.inverseOnSurface
        }
        if (that == colorScheme.surface) {
            return onSurface
        }
        // surfaceVariant is the one surface role with a content color of its own.
        if (that == colorScheme.surfaceVariant) {
            return colorScheme.onSurfaceVariant
        }
        if (that == colorScheme.surfaceBright) {
            return onSurface
        }
        if (that == colorScheme.surfaceContainer) {
            return onSurface
        }
        if (that == colorScheme.surfaceContainerHigh) {
            return onSurface
        }
        if (that == colorScheme.surfaceContainerHighest) {
            return onSurface
        }
        if (that == colorScheme.surfaceContainerLow) {
            return onSurface
        }
        if (that == colorScheme.surfaceContainerLowest) {
            return onSurface
        }
        if (that == colorScheme.surfaceDim) {
            return onSurface
        }
        if (that == colorScheme.primaryFixed) {
            return onPrimaryFixed
        }
        if (that == colorScheme.primaryFixedDim) {
            return onPrimaryFixed
        }
        if (that == colorScheme.secondaryFixed) {
            return onSecondaryFixed
        }
        if (that == colorScheme.secondaryFixedDim) {
            return onSecondaryFixed
        }
        if (that == colorScheme.tertiaryFixed) {
            return onTertiaryFixed
        }
        if (that == colorScheme.tertiaryFixedDim) {
            return onTertiaryFixed
        }
        // Reached only when that equals none of the 25 roles checked above.
        return Color.h
    }

    /**
     * The two locals differ only in the argument given to o_2, which is 18 here and 19 below.
     */
    val lightColors = ProvidableCompositionLocal(o_2(18))
    val darkColors = ProvidableCompositionLocal(o_2(19))
}
