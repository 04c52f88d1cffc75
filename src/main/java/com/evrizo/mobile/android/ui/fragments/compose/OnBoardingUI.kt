/*
 * Shows an onboarding flow: a horizontal pager over the view model's onboardingItems, a page
 * indicator, a Next/Finish button and a skip icon. The pager, the indicator and the button share
 * one PagerState. The button reads its currentPage to choose its label, and on click it either
 * animates to the next page or, on the last page, calls onAppOnBoardingFinishClick. The skip icon
 * calls the same callback from any page. OnBoardingPage draws one item's image, title and
 * description from the resource ids its Page holds.
 */
package com.evrizo.mobile.android.ui.fragments.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.viewmodels.OnboardingViewModel
import kotlinx.coroutines.launch

/**
 * The opt-in is required because the Accompanist pager, indicator and rememberPagerState APIs are
 * marked experimental.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun OnBoardingUI(
    viewModel: OnboardingViewModel,
    onAppOnBoardingFinishClick: () -> Unit
) {
    // Remembered across recompositions and starting at page 0. The pager writes this state, and
    // the indicator and button read it, so they stay in step.
    val pagerState = rememberPagerState()

    // These spacers are emitted beside the Box, not inside it, into whatever layout calls
    // OnBoardingUI. Each one takes the height of the top or bottom system bar inset.
    Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))

    // systemBarsPadding keeps the content clear of the status and navigation bars. The Box stacks
    // the constraint layout and the skip icon, which is aligned to the top end over it.
    Box(
        modifier = Modifier
            .systemBarsPadding()
            .background(
                color = colorResource(
                    id = R.color.modals_color
                ), shape = RectangleShape
            )
            .fillMaxHeight()
    ) {
        ConstraintLayout {
            val (pagerColumn, controlsColumn) = createRefs()

            Column(
                modifier = Modifier.constrainAs(pagerColumn) {
                    start.linkTo(parent.start)
                    // The pager column's bottom is tied to the top of the controls column, so the
                    // pages sit directly above the indicator and button.
                    bottom.linkTo(controlsColumn.top)
                }
            ) {
                //pager
                HorizontalPager(
                    count = viewModel.onboardingItems.size,
                    modifier = Modifier
                        .fillMaxWidth(),
                    state = pagerState
                ) { page ->
                    OnBoardingPage(page = viewModel.onboardingItems[page])
                }
            }

            Column(
                modifier = Modifier.constrainAs(controlsColumn) {
                    // This pins the controls to the bottom of the layout, which in turn fixes
                    // where the pager column ends.
                    bottom.linkTo(parent.bottom)
                }
            ) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(8.dp),
                    activeColor = colorResource(
                        id = R.color.modals_text_color
                    )
                )

                // A scope tied to this composition is needed because animateScrollToPage suspends
                // and onClick does not.
                val scope = rememberCoroutineScope()

                // For example, with 3 items, taps on pages 0 and 1 scroll forward one page, and a
                // tap on page 2 (size - 1) finishes onboarding.
                Button(
                    onClick = {
                        if (pagerState.currentPage == viewModel.onboardingItems.size - 1) {
                            onAppOnBoardingFinishClick()
                        } else {
                            // Scroll to the next page
                            scope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 64.dp, vertical = 12.dp),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(
                            id = R.color.modals_text_color
                        ),
                        contentColor = Color.White
                    )
                ) {
                    // This is the complement of the onClick check, so the label reads Finish
                    // exactly when a tap would finish. With 3 items, pages 0 and 1 show Next and
                    // page 2 shows Finish.
                    val label = if (pagerState.currentPage < viewModel.onboardingItems.size - 1) {
                        stringResource(id = R.string.settings_wizard_button_next)
                    } else {
                        stringResource(id = R.string.settings_wizard_button_finish)
                    }

                    // animateContentSize animates the text's size change when the label switches
                    // between Next and Finish.
                    Text(
                        modifier = Modifier
                            .animateContentSize()
                            .padding(top = 4.dp, bottom = 4.dp),
                        text = label,
                        color = colorResource(
                            id = R.color.modals_color
                        ),
                        fontSize = 18.sp,
                    )
                }
            }
        }

        val cancelButtonImage = painterResource(id = R.drawable.ic_outline_cancel)
        // The skip string serves as the icon's content description, so screen readers announce it
        // as the skip action.
        val skipLabel = stringResource(R.string.settings_wizard_button_skip)

        // It is declared after the ConstraintLayout, so it draws on top of it. Tapping it calls
        // the finish callback at once, bypassing any remaining pages.
        Image(
            cancelButtonImage,
            skipLabel,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 32.dp, end = 32.dp)
                .clickable {
                    onAppOnBoardingFinishClick()
                },
            colorFilter = ColorFilter.tint(
                colorResource(
                    id = R.color.modals_text_color
                )
            )
        )
    }
}

/**
 * Renders one onboarding item. Page.image is used as a drawable id, and Page.title and
 * Page.description as string resource ids.
 */
@Composable
fun OnBoardingPage(page: Page) {
    // The column takes 80% of the available height. verticalScroll lets longer text scroll inside
    // that area instead of being cut off. Each page composable remembers its own scroll state.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxHeight(0.8f)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //set the color of the card background
        Box(
            modifier = Modifier
                .background(
                    color = colorResource(
                        id = R.color.on_boarding_background_grey
                    ),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 32.dp, vertical = 32.dp)
                .fillMaxWidth()
        ) {
            // The image is capped at 350 by 300 dp and centred in the grey card. Its null content
            // description keeps screen readers from announcing it.
            Image(
                painter = painterResource(id = page.image),
                contentDescription = null,
                modifier = Modifier
                    .sizeIn(maxWidth = 350.dp, maxHeight = 300.dp)
                    .align(Alignment.Center)
            )
        }

        Spacer(Modifier.height(20.dp))

        // The 38 dp side padding comes on top of the column's 16 dp, narrowing the text below the
        // card's width.
        Text(
            text = stringResource(page.title),
            modifier = Modifier
                .padding(start = 38.dp, end = 38.dp),
            color = colorResource(
                id = R.color.modals_text_color
            ),
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(page.description),
            modifier = Modifier
                .padding(start = 38.dp, end = 38.dp),
            color = colorResource(
                id = R.color.modals_text_color
            ),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )

        // This trailing gap stays inside the scrollable area, so scrolled text ends with space
        // below it.
        Spacer(Modifier.height(12.dp))
    }
}
