package com.evrizo.mobile.android.ui.fragments;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;

import com.canhub.cropper.BitmapUtils;
import com.canhub.cropper.CropImageView;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import javax.imageio.ImageIO;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.evrizo.mobile.android.AppSession;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.MainScreenSession;
import com.evrizo.mobile.android.AppTestRunner;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.viewmodels.ContactDataListItem;

import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The profile opened from my presence; a directory field edited through its dialog waits for approval; a new photo. */
@RunWith(AppTestRunner.class)
public class ProfileTest extends MainScreenSession {
	String requested(String field) {
		try {
		JSONArray fields = new JSONObject(AppSession.backend("GET", "/api/contacts/info/stand-in.test/alice@stand-in.test/fields")).getJSONArray("fields");
		for (int i = 0; i < fields.length(); i++) if (field.equals(fields.getJSONObject(i).getString("id"))) return fields.getJSONObject(i).optString("requestedValue");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return null;
	}

	static ContactDataListItem row(ProfileViewFragment profile, String key) {
		List<ContactDataListItem> rows = profile.getViewModel().getContactDataListItems().getValue();
		if (rows != null) for (ContactDataListItem r : rows) if (key.equals(r.getKey())) return r;
		return null;
	}

	/** The profile as my presence opens it (a tap on my name). */
	ProfileViewFragment openProfile(PresenceFragment presence) throws Exception {
		SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 5000);
		AppSession.await(() -> presence.getView().findViewById(R.id.user_profile_layout) != null);
		presence.getView().findViewById(R.id.user_profile_layout).performClick();
		AppSession.await(() -> presence.getChildFragmentManager().findFragmentByTag("profileFragment") != null);
		return (ProfileViewFragment) presence.getChildFragmentManager().findFragmentByTag("profileFragment");
	}

	@Test
	public void editAFieldThroughTheProfileDialog() throws Exception {
		PresenceFragment presence = AppSession.show(main, new PresenceFragment());
		ProfileViewFragment profile = openProfile(presence);
		AppSession.await(() -> row(profile, "field2") != null);
		ContactDataListItem room = row(profile, "field2");
		assertEquals("B12", room.getValue());
		assertTrue(room.getCanWrite());
		// a tap on the row (the sheet's openProfileItemEditView callback, DispatchFunction4 0), then the dialog's save
		SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 5000);
		new DispatchFunction4(profile, 0).invoke(room.getKey(), room.getLabel(), room.getValue(), room.getCanWrite());
		AppSession.await(() -> presence.getChildFragmentManager().findFragmentByTag("editProfileItemDialogFragment") != null);
		EditProfileItemDialogFragment edit = (EditProfileItemDialogFragment) presence.getChildFragmentManager().findFragmentByTag("editProfileItemDialogFragment");
		AppSession.await(() -> edit.getView() != null);
		edit.saveField("field2", "C34");
		edit.dismiss(); // the dialog's save button closes it at once
		AppSession.await(() -> "C34".equals(requested("field2")));
		AppSession.await(() -> row(profile, "field2").getAwaitingApproval() && !edit.getLoading().getValue());
	}

	/** The fields' refetch after a save fails once the dialog has closed: the failure waits as the "profile" alert. */
	@Test
	public void failedRefetchAfterTheDialogClosedIsAnAlert() throws Exception {
		EditProfileItemDialogFragment edit = new EditProfileItemDialogFragment();
		edit.show(main.getSupportFragmentManager(), "editProfileItemDialogFragment");
		ShadowLooper.idleMainLooper();
		edit.dismiss();
		ShadowLooper.idleMainLooper();
		new EditProfileDirectoryCallback.FetchDirectoryCallback(edit).onError("");
		assertTrue(EvrizoAlertsManager.getInstance().alertQueue.stream().anyMatch(a -> "profile".equals(a.key)));
	}

	/** A photo picked from the gallery, cropped in the cropper and uploaded as my profile picture. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // the profile decodes the cropped file through ImageDecoder, which only native graphics has here
	public void pickCropAndUploadAPhoto() throws Exception {
		PresenceFragment presence = AppSession.show(main, new PresenceFragment());
		ProfileViewFragment profile = openProfile(presence);
		File png = new File(main.getCacheDir(), "picked.png");
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
		shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// The cropper reads the GPU's largest texture through EGL, which the JVM lacks: its own no-GL size.
		Field maxTexture = BitmapUtils.class.getDeclaredField("mMaxTextureSize");
		maxTexture.setAccessible(true);
		maxTexture.setInt(null, 2048);
		// the sheet's gallery button, then the picker's answer
		new ProfileViewAction(profile, 1).invoke();
		ShadowLooper.idleMainLooper();
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		AppSession.await(() -> presence.getChildFragmentManager().findFragmentByTag("imageCropFragment") != null);
		CropImageFragment crop = (CropImageFragment) presence.getChildFragmentManager().findFragmentByTag("imageCropFragment");
		AppSession.await(() -> crop.getCropView() != null && crop.getCropView().getImageUri() != null);
		crop.getCropView().croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null); // its Crop button (the library defaults)
		AppSession.await(() -> !crop.isAdded() && hasPhoto());
	}

	static boolean hasPhoto() {
		try {
			return AppSession.backend("GET", "/api/contacts/info/%s/%s@%1$s/image").length() > 0;
		} catch (AssertionError e) {
			return false;
		}
	}
}
