/*
 * Builds the Compose UI for the user profile: a profile sheet, a role picker, a full-screen field
 * editor, a labelled input field, and dialogs for choosing and previewing a photo. ProfileContent
 * reads the view model's LiveData as state, renders ProfileHeader, then renders one
 * ProfileListItem per ContactDataListItem. A click on a row becomes a call to openRoleView or
 * openProfileItemEditView. Dialog visibility lives in MutableState<Boolean> flags that the opening
 * composable remembers and passes down, so the opener and the dialog share one flag and either
 * side can clear it. Role lists come from UserConfigManager, and the photo feature switch and
 * display name come from MobileConfig, all read during composition.
 */
package com.evrizo.mobile.android.ui.fragments.compose

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.DrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.Role
import com.evrizo.mobile.android.UserConfigManager
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewViewModel
import androidx.lifecycle.asFlow
import com.evrizo.mobile.android.ui.viewmodels.ContactDataListItem
import androidx.compose.foundation.layout.PaddingValues

/**
 * Full-screen editor for one profile field. The text is edited locally and only reported through
 * onFieldChange(fieldId, text) when the save action is pressed, which is then followed by dismiss.
 * The back arrow dismisses without reporting anything, so edits are dropped.
 */
@Composable
fun FieldEditDialog(
	fieldId: String,
	label: String,
	value: String,
	isEditable: Boolean,
	onFieldChange: (String, String) -> Unit,
	onNoteChange: (String) -> Unit,
	dismiss: () -> Unit,
) {
	val scaffoldState = rememberScaffoldState(drawerState = rememberDrawerState(DrawerValue.Closed))
	// remember has no key, so the state is seeded from value on the first composition only. If the
	// caller later passes a different value while this dialog stays composed, the field keeps
	// showing what was typed.
	val typedValue = remember {
		mutableStateOf(value)
	}
	Scaffold(
		scaffoldState = scaffoldState,
		topBar = {
			TopAppBar(
				title = { Text(text = label) },
				navigationIcon = {
					IconButton(onClick = dismiss) {
						Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
					}
				},
				actions = {
					if (isEditable) {
						// The save action is only composed when isEditable is true. A read-only
						// field therefore shows its text and a back arrow, with no way to report a
						// change.
						IconButton(onClick = {
							onFieldChange(fieldId, typedValue.value)
							dismiss()
						}) {
							Icon(
								painter = painterResource(id = R.drawable.ic_user_portrait),
								contentDescription = "Edit",
								tint = colorResource(id = R.color.chat_item_header_color)
							)
						}
					}
				}
			)
		},
		content = { padding ->
			TextField(
				modifier = Modifier
					.padding(padding)
					.fillMaxWidth(),
				value = typedValue.value,
				onValueChange = { newValue ->
					typedValue.value = newValue
				},
				label = { Text(text = label) }
			)
		}
	)
}

/**
 * Shows a two-button choice between camera and gallery while showDialog is true. The flag is
 * shared with the caller, who sets it to open the dialog.
 */
@Composable
fun PhotoSourceDialog(
	showDialog: MutableState<Boolean>,
	onTakePhoto: () -> Unit,
	onPickFromGallery: () -> Unit,
) {
	if (showDialog.value) {
		// Tapping outside or pressing back clears the shared flag, and the dialog leaves the
		// composition on the next recomposition.
		Dialog(onDismissRequest = { showDialog.value = false }) {
			Surface(
				shape = MaterialTheme.shapes.medium,
				color = MaterialTheme.colors.background
			) {
				Column(
					modifier = Modifier
						.fillMaxWidth()
						.padding(16.dp)
				) {
					Text(
						modifier = Modifier.padding(bottom = 8.dp),
						text = stringResource(id = R.string.photo_source_question),
						style = MaterialTheme.typography.body1
					)
					// The flag is cleared before the callback runs, so the dialog is already
					// closing when the camera or gallery flow starts. This holds even if the
					// callback opens another screen.
					Button(
						onClick = {
							showDialog.value = false
							onTakePhoto()
						},
						colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.accent_color)),
						modifier = Modifier
							.fillMaxWidth()
							.padding(vertical = 4.dp)
					) {
						Text(text = stringResource(id = R.string.take_photo), color = Color.White, fontWeight = FontWeight.Bold)
					}
					Spacer(modifier = Modifier.height(8.dp))
					Button(
						onClick = {
							showDialog.value = false
							onPickFromGallery()
						},
						colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.accent_color)),
						modifier = Modifier
							.fillMaxWidth()
							.padding(vertical = 4.dp)
					) {
						Text(text = stringResource(id = R.string.pick_from_gallery), color = Color.White, fontWeight = FontWeight.Bold)
					}
				}
			}
		}
	}
}

/**
 * Profile sheet with a back-only top bar. Its body is produced by ProfileRefreshLambda from the
 * view model, the collected refreshing state, and the four navigation callbacks.
 */
@Composable
fun ProfileSheet(
	viewModel: ProfileViewViewModel,
	dismiss: () -> Unit,
	onPickFromGallery: () -> Unit,
	onTakePhoto: () -> Unit,
	openRoleView: (context: String) -> Unit,
	openProfileItemEditView: (fieldId: String, label: String, value: String, isEditable: Boolean) -> Unit,
	modifier: Modifier = Modifier
) {
	val scaffoldState = rememberScaffoldState(drawerState = rememberDrawerState(DrawerValue.Closed))
	// The refreshing flag drives the pull-to-refresh indicator; pulling calls refreshData.
	val isRefreshing = viewModel.refreshing.collectAsState()
	// The two callbacks are cast to untyped function types and the result to a Composable content
	// lambda, so that they match what ProfileRefreshLambda accepts and returns.
	Scaffold(
		scaffoldState = scaffoldState,
		topBar = {
			TopAppBar(
				title = {},
				navigationIcon = {
					IconButton(onClick = dismiss) {
						Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
					}
				}
			)
		},
		content = ProfileRefreshLambda(viewModel, isRefreshing, onPickFromGallery, onTakePhoto, openRoleView as (Any?) -> Unit,
			openProfileItemEditView as (Any?, Any?, Any?, Any?) -> Any?) as @Composable (PaddingValues) -> Unit)
}

/**
 * Role picker screen: a back arrow that calls dismiss, over the list of all configured roles. The
 * given role is marked as selected.
 */
@Composable
fun RoleSheet(
	role: Role?,
	onClickItem: (String) -> Unit,
	dismiss: () -> Unit) {
	Scaffold(
		scaffoldState = rememberScaffoldState(drawerState = rememberDrawerState(DrawerValue.Closed)),
		topBar = {
			TopAppBar(
				title = {},
				navigationIcon = {
					IconButton(onClick = dismiss) {
						Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
					}
				}
			)
		},
		backgroundColor = colorResource(id = R.color.view_background_color),
		content = { padding -> RoleList(role = role, onClickItem = onClickItem, modifier = Modifier.padding(padding)) }
	)
}

/**
 * Lists every role held by UserConfigManager in map-value order inside one card. The entry whose
 * roleId equals role?.roleId gets the check mark.
 */
@Composable
fun RoleList(
	role: Role?,
	onClickItem: (String) -> Unit,
	modifier: Modifier,
) {
	Card(
		modifier = Modifier
			.wrapContentHeight()
			.padding(12.dp),
		shape = RoundedCornerShape(8.dp),
		backgroundColor = colorResource(id = R.color.profile_item_background),
		elevation = 5.dp
	) {
		LazyColumn {
			// The role list is read from the singleton at composition time, so it reflects the
			// roles present whenever this recomposes.
			itemsIndexed(UserConfigManager.getInstance().roles.values.toList()) { index, item ->
				if (index != 0) {
					// A divider goes above every entry except the first, so n roles give n-1
					// dividers.
					Divider(color = colorResource(id = R.color.evrizo_divider_color),
						modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp))
				}
				// Every role entry must be non-null, because the !! throws on a null
				// entry.
				RoleItem(role = item!!,
					isSelected = item.roleId == role?.roleId,
					onClickItem = onClickItem)
			}
		}
	}
}

/**
 * One selectable role row of at least 54dp height. Clicking anywhere in the row reports
 * role.roleId through onClickItem.
 */
@Composable
fun RoleItem(
	role: Role,
	isSelected: Boolean,
	onClickItem: (String) -> Unit,
	modifier: Modifier = Modifier,
) {
	Row(modifier = modifier
		.heightIn(min = 54.dp)
		.fillMaxWidth()
		.clickable { onClickItem(role.roleId) },
		horizontalArrangement = Arrangement.SpaceEvenly,
		verticalAlignment = Alignment.CenterVertically) {
		// With weight 3 for the name and weight 2 for the check icon, a selected row splits its
		// width 3:5 and 2:5; a 500dp row gives 300dp and 200dp. An unselected row has no icon, so
		// the name takes the full width.
		Text(text = role.roleName, style = MaterialTheme.typography.body1, modifier = Modifier
			.fillMaxWidth()
			.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
			.weight(3f),
			color = colorResource(id = R.color.text_color_primary))
		if (isSelected) {
			Icon(painter = painterResource(id = R.drawable.ic_modal_check), contentDescription = "item.title", modifier = Modifier.weight(2f).padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 0.dp), tint = colorResource(id = R.color.accent_color))
		}
	}
}

/**
 * Renders nothing until combinedContactInfo holds a value. After that it shows a scrolling list
 * with the header first, followed by one row per contact data item.
 */
@Composable
fun ProfileContent(
	viewModel: ProfileViewViewModel,
	openCropView: () -> Unit,
	openCamera: () -> Unit,
	openRoleView: (context: String) -> Unit,
	openProfileItemEditView: (fieldId: String,
							  label: String,
							  value: String,
							  canWrite: Boolean) -> Unit,
	modifier: Modifier = Modifier) {

	// LiveData is turned into a Flow and collected, seeded with the current value so the first
	// frame does not start from null when data is already loaded.
	val contactData = viewModel.combinedContactInfo.asFlow().collectAsState(viewModel.combinedContactInfo.value)
	val contactDataListItems = viewModel.contactDataListItems.asFlow().collectAsState(viewModel.contactDataListItems.value)

	if (contactData.value != null) {
		LazyColumn(modifier = modifier
			.background(colorResource(id = R.color.view_background_color))
			.fillMaxWidth()
			.fillMaxHeight(),
			horizontalAlignment = Alignment.CenterHorizontally) {

			item {
				// The header item re-reads the state and is skipped if it has become null between
				// the outer check and this item's composition.
				contactData.value?.let { info ->
					ProfileHeader(openCropView = openCropView,
						openCamera = openCamera,
						info = info)
				}
			}
			// A null item list is treated as empty, so only the header is shown.
			items(contactDataListItems.value.orEmpty()) { listItem: ContactDataListItem ->
				ProfileListItem(fieldId = listItem.key,
					label = listItem.label,
					value = listItem.value,
					isClickable = listItem.isClickable,
					canWrite = listItem.canWrite,
					isRole = listItem.isRole,
					awaitingApproval = listItem.awaitingApproval,
					openRoleView = openRoleView,
					openProfileItemEditView = openProfileItemEditView)
			}
		}
	}
}

/**
 * Profile header: the round avatar, an optional camera badge, the display name and the preferred
 * number. It owns the two dialog flags for photo preview and photo source.
 */
@Composable
fun ProfileHeader(openCropView: () -> Unit, openCamera: () -> Unit, info: CombinedContactInfo, modifier: Modifier = Modifier) {
	val showPhotoPreview = remember { mutableStateOf(false) }
	val showPhotoActionOptions = remember { mutableStateOf(false) }
	// When the contact has no photo, the bundled avatar resource is decoded again on every
	// composition.
	val bitmap = if (info.bitmap != null) {
		info.bitmap
	} else {
		BitmapFactory.decodeResource(LocalContext.current.resources,
			R.drawable.ic_avatar)
	}
	if (showPhotoPreview.value) {
		// The !! throws if neither the contact bitmap nor the decoded fallback resource yields a
		// bitmap.
		PhotoPreviewDialog(showDialog = showPhotoPreview, bitmap = bitmap!!)
	}
	// The dialog also checks this flag itself. The outer check only keeps it out of the
	// composition while hidden.
	if (showPhotoActionOptions.value) {
		PhotoSourceDialog(showDialog = showPhotoActionOptions,
			onTakePhoto = openCamera,
			onPickFromGallery = openCropView)
	}

	Column(modifier = modifier.fillMaxWidth(),
		horizontalAlignment = Alignment.CenterHorizontally) {
		Column(modifier = modifier.fillMaxWidth(),
			horizontalAlignment = Alignment.CenterHorizontally) {
			Box(modifier = Modifier
				.widthIn(min = 100.dp)
				.heightIn(min = 100.dp)
				.align(Alignment.CenterHorizontally)) {
				Image(bitmap = bitmap!!.asImageBitmap(),
					contentDescription = null,
					modifier = Modifier
						.padding(3.dp)
						.background(colorResource(id = R.color.profile_item_background), CircleShape)
						.size(100.dp)
						.clip(CircleShape)
						.clickable {
							// Preview opens only for a real contact photo, so tapping the fallback
							// avatar does nothing.
							if (info.bitmap != null) {
								showPhotoPreview.value = true
							}
						},
					contentScale = ContentScale.Crop)
				// The camera badge appears only when FeatureUpdateUserPhoto is enabled in
				// MobileConfig; it is treated as off when the key is unset. Without it the user
				// cannot open the photo source dialog from here.
				if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureUpdateUserPhoto, false)) {
					// camera badge below the avatar opens the photo source choice
					Box(modifier = Modifier
						.align(Alignment.BottomCenter)
						.offset(y = (-3).dp)
						.widthIn(min = 100.dp)
						.heightIn(min = 32.dp)
						.clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp))
						.background(colorResource(id = R.color.header_view_image_box))
						.clickable { showPhotoActionOptions.value = true }) {
						Image(painter = painterResource(id = R.drawable.ic_baseline_camera_alt_24),
							contentDescription = null,
							modifier = Modifier
								.align(Alignment.Center)
								.size(25.dp),
							contentScale = ContentScale.Crop,
							colorFilter = ColorFilter.tint(colorResource(id = R.color.accent_color)))
					}
				}
			}
		}

		// The name comes from MobileConfig rather than from info. It is capped at 296dp wide and
		// cut with an ellipsis after one line.
		Text(modifier = Modifier
			.widthIn(min = 0.dp, max = 296.dp)
			.padding(horizontal = 16.dp, vertical = 0.dp)
			.align(Alignment.CenterHorizontally),
			text = MobileConfig.getInstance()
				.getString(MobileConfig.Keys.UserDisplayName, ""),
			color = colorResource(id = R.color.text_color_primary),
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = MaterialTheme.typography
				.h6)
		// The number line is omitted when preferredNumber is null.
		info.contactDTO.preferredNumber?.let { deviceId ->
			Text(modifier = Modifier
				.padding(horizontal = 4.dp, vertical = 32.dp)
				.align(Alignment.CenterHorizontally),
				text = deviceId,
				color = colorResource(id = R.color.text_color_secondary),
				maxLines = 1,
				style = MaterialTheme.typography.body2)
		}
	}
}

/**
 * Shows the full bitmap in a small-cornered surface with 32dp side padding while showDialog is
 * true. Dismissal clears the shared flag.
 */
@Composable
fun PhotoPreviewDialog(showDialog: MutableState<Boolean>, bitmap: Bitmap) {
	if (showDialog.value) {
		Dialog(onDismissRequest = { showDialog.value = false }) {
			Surface(shape = MaterialTheme.shapes.small) {
				Image(bitmap = bitmap.asImageBitmap(),
					contentDescription = "Profile Photo",
					modifier = Modifier.padding(start = 32.dp, end = 32.dp))
			}
		}
	}
}

/**
 * One profile field row: the label, a selectable value, and an optional awaiting-approval note.
 * Clickable rows also get a chevron and route clicks to role or field editing.
 */
@Composable
private fun ProfileListItem(
	fieldId: String,
	label: String,
	value: String,
	isClickable: Boolean,
	canWrite: Boolean,
	isRole: Boolean,
	awaitingApproval: Boolean,
	openRoleView: ((String) -> Unit)?,
	openProfileItemEditView: ((fieldId: String, label: String, value: String, canWrite: Boolean) -> Unit)?,
) {
	val editRequested = remember { mutableStateOf(false) }
	// a click is handed to the matching callback on the next composition
	if (editRequested.value) {
		if (isRole) {
			if (openRoleView != null) {
				// Role rows pass only the displayed value to openRoleView. Other rows pass all
				// four field properties.
				openRoleView(value)
				// The flag is cleared only after a callback actually runs. If the matching
				// callback is null, the request stays pending and is checked again on every later
				// composition.
				editRequested.value = false
			}
		} else if (openProfileItemEditView != null) {
			openProfileItemEditView(fieldId, label, value, canWrite)
			editRequested.value = false
		}
	}
	Row(modifier = Modifier
		.fillMaxWidth()
		.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
		verticalAlignment = Alignment.CenterVertically) {
		// Every row gets the rounded background. The click handler is appended only for clickable
		// rows, so non-clickable rows ignore taps.
		var rowModifier = Modifier
			.background(colorResource(id = R.color.profile_item_background), RoundedCornerShape(4.dp))
			.wrapContentHeight()
			.fillMaxWidth()
		if (isClickable) {
			rowModifier = rowModifier.then(Modifier.clickable { editRequested.value = true })
		}
		Row(modifier = rowModifier,
			horizontalArrangement = Arrangement.SpaceEvenly,
			verticalAlignment = Alignment.CenterVertically) {
			//key
			Column(modifier = Modifier
				.weight(3f)
				.padding(start = 16.dp, top = 8.dp, bottom = 8.dp)) {
				// The label is capped at 150dp and one line, so a long label is cut with an
				// ellipsis instead of pushing the value down.
				Text(text = label,
					modifier = Modifier.widthIn(min = 0.dp, max = 150.dp),
					color = colorResource(id = R.color.text_color_secondary),
					overflow = TextOverflow.Ellipsis,
					maxLines = 1,
					style = MaterialTheme.typography.caption)
				Spacer(modifier = Modifier.height(2.dp))
				//value
				SelectionContainer {
					// SelectionContainer lets the user select and copy the value text. This works
					// even on rows that are not clickable.
					Text(text = value)
				}
				Spacer(modifier = Modifier.height(2.dp))
				// The note sits under the value and is shown only while the item is flagged as
				// awaiting approval.
				if (awaitingApproval) {
					Text(text = stringResource(id = R.string.awaiting_approval),
						color = Color.Gray,
						textAlign = TextAlign.End,
						style = MaterialTheme.typography.caption)
				}
			}
			Box(contentAlignment = Alignment.CenterEnd) {
				// The chevron is only shown on clickable rows, matching the click handler added
				// above.
				if (isClickable) {
					Icon(painter = painterResource(id = R.drawable.ic_baseline_chevron_right_24),
						contentDescription = "",
						modifier = Modifier.padding(end = 16.dp),
						tint = colorResource(id = R.color.accent_color))
				}
			}
		}
	}
}

/**
 * Thin 0.5dp divider with 16dp side insets, meant to sit between profile sections.
 */
@Composable
fun ProfileItemDivider() {
	Divider(modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
		color = colorResource(id = R.color.evrizo_divider_color),
		thickness = 0.5.dp)
}

/**
 * Single-line input with an outlined label, the text, and a clear button. It is fully controlled
 * by the caller: typed text goes out through onInputChanged, and the field shows only the value
 * passed back in.
 */
@Composable
internal fun LabeledInputField(label: String,
							   value: String,
							   onInputChanged: (String) -> Unit,
							   onClearInput: () -> Unit,
							   modifier: Modifier) {
	val keyboardController = LocalSoftwareKeyboardController.current
	Surface(
		modifier = Modifier.fillMaxSize(),
		color = colorResource(id = R.color.view_background_color)
	) {
		// The field is fixed at 56dp high including 8dp vertical padding, so the decoration row
		// fits in the space left inside it.
		BasicTextField(modifier = Modifier
			.height(56.dp)
			.fillMaxWidth()
			.padding(horizontal = 16.dp, vertical = 8.dp),
			cursorBrush = SolidColor(colorResource(id = R.color.chat_item_header_color)),
			value = value,
			onValueChange = onInputChanged,
			maxLines = 1,
			textStyle = MaterialTheme.typography.subtitle1,
			keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
			keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
			decorationBox = @Composable { innerTextField ->
				// places the label, the text field and the clear icon
				Row(
					modifier = Modifier
						.fillMaxWidth()
						.defaultMinSize(minHeight = 56.dp),
					verticalAlignment = Alignment.CenterVertically,
					horizontalArrangement = Arrangement.Start
				) {
					Box(
						Modifier
							.border(BorderStroke(1.dp, brush = SolidColor(colorResource(id = R.color.accent_color))), RoundedCornerShape(4.dp))
							.padding(horizontal = 4.dp, vertical = 0.dp), contentAlignment = Alignment.Center) {
						// place label in a styled box
						Text(
							text = label,
							modifier = Modifier.padding(horizontal = 2.dp, vertical = 0.dp),
							style = MaterialTheme.typography.body1,
							color = colorResource(
								id = R.color.accent_color
							),
						)
					}
					// Weight 1 gives the text area all the width left after the label box and the
					// optional clear icon.
					Box(
						modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
						contentAlignment = Alignment.CenterStart
					) {
						innerTextField()
					}
					// The clear button only appears once there is text. It calls onClearInput and
					// leaves emptying the value to the caller.
					if (value.isNotEmpty()) {
						IconButton(
							onClick = onClearInput
						) {
							Icon(
								painter = painterResource(id = android.R.drawable.ic_input_delete),
								contentDescription = "Clear",
								modifier = Modifier.size(14.dp),
								tint = colorResource(id = R.color.accent_color),
							)
						}
					}
				}
			},
		)
	}
}
