/*
 * Supplies the fixed content of the onboarding pages as a list of Page values built from string
 * and drawable resources.
 */
package com.evrizo.mobile.android.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.fragments.compose.Page

class OnboardingViewModel : ViewModel() {

    /**
     * Four pages in a fixed order, each given two string resource ids and one drawable resource
     * id.
     */
    val onboardingItems = listOf(
        Page(
            R.string.onboarding_menu_title,
            R.string.onboarding_menu_desc,
            R.drawable.ic_content_tutorial_leftmenu
        ),
        Page(
            R.string.personal_setting,
            R.string.personal_setting_desc,
            R.drawable.ic_content_tutorial_rightmenu
        ),
        Page(
            R.string.connect_with_people,
            R.string.connect_with_people_desc,
            R.drawable.ic_content_tutorial_contactsscreen
        ),
        Page(
            R.string.mark_as_favourite,
            R.string.mark_as_favourite_description,
            R.drawable.ic_content_tutorial_contactcardlongpress
        ),
    )

}
