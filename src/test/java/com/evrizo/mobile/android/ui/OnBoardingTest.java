/*
 * Drives the Compose tutorial under Robolectric through its semantics tree: root finds the Compose
 * owner inside the window, find searches it for a visible node with a given text, and click walks
 * up to the nearest clickable ancestor and invokes its action. idle advances the main looper so
 * page changes settle between steps. The first test goes from MainFragmentActivity, which starts
 * the tutorial while "app_on_board_shown" is unset, through every page to Finish; the second
 * presses Skip on the first page.
 */
package com.evrizo.mobile.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.tele2.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The main screen opens the tutorial pager once; Next walks its pages, Finish (or skip) ends it for good. */
@RunWith(AppTestRunner.class)
public class OnBoardingTest {
	@Test
	public void mainScreenShowsTheTutorialOnceAndItsButtonWalksThePages() {
		MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
		// On first launch the main screen starts the tutorial at once.
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(AppOnBoardingActivity.class.getName(), started.getComponent().getClassName());

		AppOnBoardingActivity onBoarding = Robolectric.buildActivity(AppOnBoardingActivity.class, started).setup().get();
		idle();
		// Back is swallowed: the tutorial can only be left through its buttons.
		onBoarding.getOnBackPressedDispatcher().onBackPressed();
		assertFalse(onBoarding.isFinishing());
		assertNotNull(find(root(onBoarding), onBoarding.getString(R.string.onboarding_menu_title)));

		String next = onBoarding.getString(R.string.settings_wizard_button_next);
		// With N items, N−1 presses of Next reach the last page; for example 4 items take 3
		// presses.
		for (int page = 1; page < onBoarding.viewModel.getOnboardingItems().size(); page++) {
			click(find(root(onBoarding), next));
			idle();
			assertFalse(onBoarding.isFinishing());
		}
		assertNotNull(find(root(onBoarding), onBoarding.getString(R.string.mark_as_favourite)));
		// The last page shows Finish instead of Next.
		assertNull(find(root(onBoarding), next));
		click(find(root(onBoarding), onBoarding.getString(R.string.settings_wizard_button_finish)));
		assertTrue(onBoarding.isFinishing());
		// This flag in "onboarding_prefs" is what keeps the tutorial from starting again below.
		assertTrue(onBoarding.getSharedPreferences("onboarding_prefs", 0).getBoolean("app_on_board_shown", false));

		MainFragmentActivity again = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
		// With the flag set, a new main screen starts nothing.
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void skipEndsTheTutorialOnItsFirstPage() {
		AppOnBoardingActivity onBoarding = Robolectric.buildActivity(AppOnBoardingActivity.class).setup().get();
		idle();
		click(find(root(onBoarding), onBoarding.getString(R.string.settings_wizard_button_skip)));
		assertTrue(onBoarding.isFinishing());
		assertTrue(onBoarding.getSharedPreferences("onboarding_prefs", 0).getBoolean("app_on_board_shown", false));
	}

	static void idle() {
		// Moves the main looper's clock two seconds ahead, running the tasks due in that time so
		// page changes and recomposition finish before the next lookup.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	static SemanticsNode root(AppOnBoardingActivity activity) {
		RootForTest owner = findRoot(activity.getWindow().getDecorView());
		return owner.getSemanticsOwner().getRootSemanticsNode();
	}

	/**
	 * Depth-first through the view tree; returns the first RootForTest found, or null when there
	 * is none.
	 */
	static RootForTest findRoot(View view) {
		if (view instanceof RootForTest) return (RootForTest) view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				RootForTest found = findRoot(((ViewGroup) view).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}

	/** The merged node showing the text (or described by it) that is on screen. */
	static SemanticsNode find(SemanticsNode node, String text) {
		// Both visible text and content description are matched, so a node carrying the text only
		// as a description is found too.
		SemanticsConfiguration config = node.getConfig();
		for (androidx.compose.ui.semantics.SemanticsPropertyKey<? extends List<?>> key
				: List.of(SemanticsProperties.INSTANCE.getText(), SemanticsProperties.INSTANCE.getContentDescription())) {
			if (config.contains(key)) {
				for (Object value : config.get(key)) {
					String shown = value instanceof AnnotatedString ? ((AnnotatedString) value).getText() : String.valueOf(value);
					// Only nodes with a width and a left edge in [0, 1000) count; a node whose
					// left edge is -1080 or 1080, for instance, is skipped.
					if (shown.equals(text) && node.getBoundsInWindow().getWidth() > 0
							&& node.getBoundsInWindow().getLeft() >= 0 && node.getBoundsInWindow().getLeft() < 1000) return node;
				}
			}
		}
		// A parent is checked before its children and the first match wins.
		for (SemanticsNode child : node.getChildren()) {
			SemanticsNode found = find(child, text);
			if (found != null) return found;
		}
		return null;
	}

	static void click(SemanticsNode node) {
		assertNotNull(node);
		// The text itself may not be clickable: the button around it is.
		SemanticsNode target = node;
		while (target != null && !target.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) target = target.getParent();
		assertNotNull(target);
		// Invokes the semantics OnClick action directly instead of sending a touch event.
		target.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
	}
}
