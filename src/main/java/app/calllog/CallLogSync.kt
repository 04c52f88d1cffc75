/*
 * Merges a batch of server call-log records into the local communication history, raises
 * missed-call and voicemail notifications, and pushes seen and played flags back to the server.
 * syncCallLogEntries walks the batch. A record with a "general" key carries paging and cache-flush
 * hints. Any other record is updated by itemId or inserted, and gets a placeholder contact when
 * its contactId is not known locally. The set of already-notified item ids is read from shared
 * preferences, adjusted during the walk and written back at the end, so a later sync does not
 * notify the same item again. buildPagingUri derives the request query from sync extras, while
 * markSeen and markPlayed send a blocking Volley PUT and then mirror the flag into the provider.
 */
package app.calllog

import logging.Logger2
import android.content.ContentValues
import android.content.Context
import android.content.SyncResult
import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.RequestFuture
import app.network3.HeadersJsonObjectRequest
import com.evrizo.mobile.android.ApiUrls
import com.evrizo.mobile.android.NotificationHandler
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.providers.CommunicationHistoryProvider
import com.evrizo.mobile.android.providers.ContactsProvider
import com.evrizo.mobile.android.tele2.R
import org.json.JSONObject
import java.util.Locale
import java.util.Vector
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class CallLogSync {
		/**
		 * Synchronized on the CallLogSync instance, so syncs through one instance run one at a
		 * time over the shared provider rows and the notified-id preference.
		 */
		@Synchronized
		fun syncCallLogEntries(values: ArrayList<ContentValues>, syncResult: SyncResult, extras: Bundle) {
			// Set only when an unseen missed call or voicemail is collected; when exactly one is
			// collected, they describe that record for showSingleNotification.
			var displayName: String? = ""
			var itemType: String? = ""
			val teleContext = EvrizoApplication.AppContextProvider.getInstance2()
			val context = teleContext.contentResolver
			// Rows are marked "old" before the merge, and each server record is written with
			// sync_state "updated", so after a full sync any row still "old" was not in the batch.
			val updateValues = ContentValues()
			updateValues.put("sync_state", "old")
			// Paged or per-contact fetches return only part of the history, so sync_state is reset
			// only for a full fetch, optionally narrowed to one itemType.
			if ((extras.containsKey("olderThan") || extras.containsKey("since") || extras.containsKey("contactId"))) {
			} else {
				if (extras.containsKey("itemType")) {
					 context.update(CommunicationHistoryProvider.historyUri, updateValues, "itemType = ?", arrayOf(extras.getString("itemType")))
				} else {
					 context.update(CommunicationHistoryProvider.historyUri, updateValues, null, null)
				}
			}
			// Creates the persisted history on first use; the cast on the next line relies on it
			// being set here.
			if (NotificationHandler.mHistoryPreferences == null) {
				NotificationHandler.mHistoryPreferences = NotificationHandler.PersistedNotificationHistory(NotificationHandler.getAppContext())
			}
			val prefs = NotificationHandler.mHistoryPreferences as NotificationHandler.PersistedNotificationHistory
			// The set from getStringSet is copied because SharedPreferences requires that the
			// returned set not be modified in place.
			val notificationList = prefs.prefs.getStringSet("call_log_notifications", HashSet<String>())
			val notifiedList = if (notificationList != null) HashSet(notificationList) else null
			Logger2.log(Log.DEBUG, "ComHistSync", "notifiedList : $notifiedList")
			val missedCallIds = HashSet<String>()
			val voicemailIds = HashSet<String>()
			for (serverRecord in values) {
				// A "general" record holds batch metadata rather than a log item.
				if (serverRecord.containsKey("general")) {
					if (serverRecord.containsKey("hintCount")) {
						try {
							// hintCount is compared with the number of item records, which is the
							// batch size minus the general record. For example, hintCount 45 with
							// 31 values gives 45 > 30 and sets moreRecordsToGet. A missing or
							// unparsable count throws and is ignored.
							if (serverRecord.getAsInteger("hintCount") > values.size - 1) {
								syncResult.moreRecordsToGet = true
							}
						} catch (e: Exception) {
						}
					}
					// Deletes every row under historyRawUri; records that come later in the same
					// batch are then written into the emptied table.
					if (serverRecord.containsKey("flushCache") && "true" == serverRecord.getAsString("flushCache")) {
						Logger2.logMessage("ComHistSync", "flush cache")
						context.delete(ContactsProvider.historyRawUri, null, null)
					}
				} else {
					// The server record itself is the ContentValues for both update and insert, so
					// every key it carries, plus sync_state, is written.
					serverRecord.put("sync_state", "updated")
					var contactId: String? = null
					if (serverRecord.containsKey("contactId")) {
						contactId = serverRecord.getAsString("contactId")
						if (!TextUtils.isEmpty(contactId)) {
							// The count of local rows with this id decides whether a placeholder
							// contact is needed.
							val cursor = context.query(ContactsProvider.rawContactsUri, null,
								"id = ?",
								arrayOf(contactId), null)
							var contactsCount = 0
							if (cursor != null) {
								contactsCount = cursor.count
								cursor.close()
							}
							// The placeholder takes its name and number from the log record, with
							// both versions at "1" and both image and vCard states set to
							// UPDATING.
							if (contactsCount == 0) {
								val raw = ContentValues()
								raw.put("id", contactId)
								raw.put("fname", serverRecord.getAsString("displayName"))
								raw.put("pnumber", serverRecord.getAsString("number"))
								raw.put("imgver", "1")
								raw.put("vcaver", "1")
								raw.put("imgSync", ContactsProvider.SyncState.UPDATING.name)
								raw.put("vcardSync", ContactsProvider.SyncState.UPDATING.name)
								// A constraint failure, such as the row appearing between the
								// query and the insert, is only logged, and the log record is
								// still merged.
								try {
									context.insert(ContactsProvider.contactsUri, raw)
								} catch (canide: SQLiteConstraintException) {
									Logger2.log(Log.DEBUG, "evrizo.debug", canide.message)
								}
							}
						}
					}
					val isSeen = serverRecord.getAsString("isSeen")
					val selectionArgs = arrayOf(serverRecord.getAsString("itemId"))
					val itemId = selectionArgs[0]
					val targetUri = CommunicationHistoryProvider.historyUri
					// Update first by itemId. Zero updated rows means the item is new locally and
					// falls through to the insert.
					val updatedCount = context.update(targetUri, serverRecord, "itemId = ?", selectionArgs)
					val inserted: Uri?
					if (1 > updatedCount) {
						// A new record without an itemType is neither inserted nor counted in the
						// sync stats.
						if (!TextUtils.isEmpty(serverRecord.getAsString("itemType"))) {
							inserted = context.insert(targetUri, serverRecord)
							if ("false" == isSeen) {
								// displayName and itemType end up holding the last collected unseen
								// record, and showSingleNotification uses them.
								var recordName = serverRecord.getAsString("displayName")
								val recordType = serverRecord.getAsString("itemType")
								if (TextUtils.isEmpty(recordName)) {
									recordName = serverRecord.getAsString("number")
								}
								// Ids already in notifiedList were notified by an earlier sync and
								// are skipped. The type match is case-insensitive through
								// default-locale uppercasing. Other types are inserted without any
								// notification.
								if (!notifiedList!!.contains(itemId) && CommunicationHistoryProvider.LOG_TYPES.MISSED_CALL.name == recordType!!.uppercase(Locale.getDefault())) {
									missedCallIds.add(itemId)
									displayName = recordName
									itemType = recordType
								} else if (!notifiedList.contains(itemId) && CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name == recordType!!.uppercase(Locale.getDefault())) {
									voicemailIds.add(itemId)
									displayName = recordName
									itemType = recordType
								}
							} else {
								// A new record that is already seen needs no notification, so its
								// id leaves the notified set.
								notifiedList!!.remove(itemId)
							}
							// An insert that returns no Uri is counted as skipped.
							if (inserted != null) {
								syncResult.stats.numInserts++
							} else {
								syncResult.stats.numSkippedEntries++
							}
						}
					} else {
						// An existing row was updated. Once the server reports it seen, its id is
						// dropped so the stored set keeps only ids that are still pending.
						syncResult.stats.numUpdates++
						if (notifiedList!!.contains(itemId) && "true" == isSeen) {
							notifiedList.remove(itemId)
						}
						// getAsBoolean reads the "hidden" flag; a hidden item is taken out of this
						// batch's missed-call ids.
						if (serverRecord.containsKey("hidden") && serverRecord.getAsBoolean("hidden")) {
							if (!TextUtils.isEmpty(itemId)) missedCallIds.remove(itemId)
						}
					}
				}
			}
			// Newly collected ids join the notified set before anything is shown, so the next sync
			// skips them.
			notifiedList!!.addAll(missedCallIds)
			notifiedList.addAll(voicemailIds)

			// For example, one missed call and no voicemail gives a single notification naming the
			// caller. Two missed calls and one voicemail gives a counts notification with 2 and 1.
			// Zero of both reaches showCountsNotification, which returns at once.
			if ((voicemailIds.size + missedCallIds.size) == 1) {
				showSingleNotification(displayName, itemType)
			} else {
				showCountsNotification(missedCallIds.size, voicemailIds.size)
			}
			// Tells observers of historyUri to reload after all writes in the batch.
			context.notifyChange(CommunicationHistoryProvider.historyUri, null)
			Logger2.log(Log.DEBUG, "ComHistSync", "notifiedList saving back : $notifiedList")
			val editor = prefs.prefs.edit()
			// The stored set is re-read, cleared and refilled with notifiedList, then written as a
			// new HashSet. If getStringSet returns null, nothing is saved.
			val storedList = prefs.prefs.getStringSet("call_log_notifications", HashSet<String>())
			val updatedList: HashSet<String>? = if (storedList != null) HashSet(storedList) else null
			updatedList?.clear()
			updatedList?.addAll(notifiedList)
			if (updatedList != null) {
				editor.putStringSet("call_log_notifications", HashSet<String?>(updatedList))
				editor.apply()
			}
		}

		companion object {
			@JvmField
			var instance: CallLogSync? = null

			@JvmField
			val ITEM_ID_PROJECTION: Array<String> = arrayOf("itemId")

			/**
			 * With empty extras, the URI only gets limit=30. Otherwise each non-empty limit,
			 * contactId and itemType extra is copied, with no default limit. For example,
			 * {limit:"20", itemType:"VOICEMAIL"} yields ?limit=20&itemType=VOICEMAIL.
			 */
			@JvmStatic
			fun buildPagingUri(miniRequestUri: Uri, extras: Bundle): Uri {
				var miniRequestUri = miniRequestUri
				val miniContactsBuilder = miniRequestUri.buildUpon()
				if (extras.isEmpty) {
					miniContactsBuilder.appendQueryParameter("limit", "30")
				} else {
					if (extras.containsKey("limit") && extras.getString("limit") != null && "" != extras.getString(
							"limit")
					) miniContactsBuilder.appendQueryParameter("limit", extras.getString("limit"))
					if (extras.containsKey("contactId") && extras.getString("contactId") != null && "" != extras.getString(
							"contactId")
					) miniContactsBuilder.appendQueryParameter("contactId", extras.getString("contactId"))
					if (extras.containsKey("itemType") && extras.getString("itemType") != null && "" != extras.getString(
							"itemType")
					) miniContactsBuilder.appendQueryParameter("itemType", extras.getString("itemType"))
					// Adds itemType0 to itemType(n-1) as repeated itemType parameters, alongside
					// any single itemType added above.
					if (extras.containsKey("type_count")) {
						val typeCount = extras.getInt("type_count")
						for (i in 0 until typeCount) {
							miniContactsBuilder.appendQueryParameter("itemType", extras.getString("itemType$i"))
						}
					}
					if (extras.containsKey("since")) {
						var since = extras.getString("since")
						// An empty since means "newer than the newest local item". The local table
						// is queried with the same contactId/itemType filter, ordered by startTime
						// DESC, and the first itemId becomes since.
						if (since == null || since.isEmpty()) {
							var selection: String? = null
							val selectionArgs = Vector<String?>()
							if (extras.containsKey("contactId") && extras.getString("contactId") != null && "" != extras.getString(
									"contactId")
							) {
								selection = "contactId = ?"
								selectionArgs.add(extras.getString("contactId"))
							}
							if (extras.containsKey("itemType") && extras.getString("itemType") != null && "" != extras.getString(
									"itemType")
							) {
								// Joins both filters with AND, for example "contactId = ? AND
								// itemType = ?" with the arguments in the same order.
								selection = if (null == selection) "itemType = ?" else "$selection AND itemType = ?"
								selectionArgs.add(extras.getString("itemType"))
							}
							var selArgsArr: Array<String?>? = null
							// Arguments stay null when there is no filter, which matches a null
							// selection.
							if (!selectionArgs.isEmpty()) selArgsArr = selectionArgs
								.toTypedArray<String?>()
							val cursor: Cursor?
							try {
								 cursor = EvrizoApplication.AppContextProvider
									.getInstance2().contentResolver.query(
									CommunicationHistoryProvider.historyUri,
									ITEM_ID_PROJECTION, selection, selArgsArr,
									"startTime DESC")
								if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
									since = cursor.getString(0)
								} else {
									since = null
								}
								cursor?.close()
							} catch (e: Exception) {
								// No row, a null id or a failing query drops the since parameter
								// entirely instead of sending it empty.
								since = null
							}
							Logger2.log(Log.DEBUG, "Paging", "Since value is $since")
						}
						if (since != null) {
							miniContactsBuilder.appendQueryParameter("since", since)
						}
					}
					if (extras.containsKey("olderThan")) {
						var olderThan = extras.getString("olderThan")
						// Mirrors the since branch but sorts by startTime ASC, so the oldest local
						// itemId becomes olderThan.
						if (olderThan == null || olderThan.isEmpty()) {
							var selection: String? = null
							val selectionArgs = Vector<String?>()
							if (extras.containsKey("contactId") && extras.getString("contactId") != null && "" != extras.getString(
									"contactId")
							) {
								selection = "contactId = ?"
								selectionArgs.add(extras.getString("contactId"))
							}
							if (extras.containsKey("itemType") && extras.getString("itemType") != null && "" != extras.getString(
									"itemType")
							) {
								selection = if (null == selection) "itemType = ?" else "$selection AND itemType = ?"

								selectionArgs.add(extras.getString("itemType"))
							}
							var selArgsArr: Array<String?>? = null
							if (!selectionArgs.isEmpty()) selArgsArr = selectionArgs
								.toTypedArray<String?>()
							val cursor: Cursor?
							try {
								cursor = EvrizoApplication.AppContextProvider
									.getInstance2().contentResolver.query(
									CommunicationHistoryProvider.historyUri,
									ITEM_ID_PROJECTION, selection, selArgsArr,
									"startTime ASC")
								if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
									olderThan = cursor.getString(0)
								} else {
									olderThan = null
								}
								cursor?.close()
							} catch (e: Exception) {
								olderThan = null
							}
						}
						if (olderThan != null) {
							miniContactsBuilder.appendQueryParameter("olderThan", olderThan)
						}
					}
				}
				miniRequestUri = miniContactsBuilder.build()
				return miniRequestUri
			}

			/**
			 * Sends the itemIds from getItemIds with isPlayed=true, then sets data5 to "true" on
			 * those local rows. If no log URL is available, it returns without doing anything.
			 */
			@JvmStatic
			fun markPlayed(extras: Bundle) {
				try {
					val logUri = ApiUrls.communicationLogUrl() ?: return
					val miniContactsBuilder = logUri.buildUpon()

					var itemIds: Array<String?>? = null
					if (extras.containsKey("count")) {
						itemIds = getItemIds(extras)
						for (itemId in itemIds) {
							miniContactsBuilder.appendQueryParameter("itemId", itemId)
						}
					}
					miniContactsBuilder.appendQueryParameter("isPlayed", "true")
					val playedUrl = miniContactsBuilder.toString()
					val future =
						RequestFuture.newFuture<JSONObject>()
					// The future is the success listener, and the error listener forwards into it,
					// so a failed request makes get throw ExecutionException instead of waiting
					// for the timeout.
					val updateEntryRequest =
						HeadersJsonObjectRequest(
							Request.Method.PUT, playedUrl, JSONObject(), future,
							object : Response.ErrorListener {
								override fun onErrorResponse(error: VolleyError) {
									future.onErrorResponse(error)
								}
							})
					EvrizoApplication.AppContextProvider.getInstance2().volleyManager.requestQueue.add(updateEntryRequest)
					// Blocks the caller for up to 30 seconds. A timeout, interruption or request
					// error jumps to the catch blocks and skips the local update.
					val response = future.get(30, TimeUnit.SECONDS)
					val values = ContentValues()
					values.put("data5", "true")
					if (itemIds != null && itemIds.size > 0) {
						for (itemId in itemIds) {
							// a null id matches no row, so there is nothing to update
							if (itemId != null) {
								EvrizoApplication.AppContextProvider.getInstance2().contentResolver
									.update(CommunicationHistoryProvider.historyUri, values, "itemId = ?", arrayOf(itemId))
							}
						}
						// Observers are notified only when at least one id was sent.
						EvrizoApplication.AppContextProvider.getInstance2().contentResolver
							.notifyChange(CommunicationHistoryProvider.historyUri, null)
					}
				} catch (e: IllegalArgumentException) {
					Logger2.logMessage("CommHistorySyncService", "Failed to mark played: " + Log.getStackTraceString(e))
				} catch (e: InterruptedException) {
					Logger2.logMessage("CommHistorySyncService", "Failed to mark played: " + Log.getStackTraceString(e))
				} catch (e: ExecutionException) {
					Logger2.logMessage("CommHistorySyncService", "Failed to mark played: " + Log.getStackTraceString(e))
				} catch (e: TimeoutException) {
					Logger2.logMessage("CommHistorySyncService", "Failed to mark played: " + Log.getStackTraceString(e))
				}
			}

			/**
			 * An itemId extra given as an array becomes repeated query parameters, while a single
			 * string becomes a path segment. A lone VOICEMAIL type also adds updateCallItem=true.
			 * Locally, every row whose startTime is at or before untilItemId's startTime is marked
			 * seen; for example, if that item's startTime is 1000, rows at 1000 or earlier get
			 * isSeen "true".
			 */
			@JvmStatic
			fun markSeen(extras: Bundle) {
				try {
					val logUri = ApiUrls.communicationLogUrl() ?: return
					val miniContactsBuilder = logUri
						.buildUpon()

					if (extras.containsKey("itemId")) {
						// The Bundle value is checked for array type to tell a string array apart
						// from a single string id.
						if (extras["itemId"] is Array<*>) {
							val ids = extras.getStringArray("itemId")
							if (ids != null) {
								for (itemId in ids) {
									miniContactsBuilder.appendQueryParameter("itemId", itemId)
								}
							}
						} else {
							miniContactsBuilder.appendPath(extras.getString("itemId"))
						}
					}
					if (extras.containsKey("untilItemId")) {
						miniContactsBuilder.appendQueryParameter("untilItemId", extras.getString("untilItemId"))
					}
					if (extras.containsKey("type_count")) {
						val typeCount = extras.getInt("type_count")
						for (i in 0 until typeCount) {
							miniContactsBuilder.appendQueryParameter("itemType", extras.getString("itemType$i"))
						}
						// This voicemail match is case-sensitive, unlike the uppercased comparison
						// in syncCallLogEntries.
						if (typeCount == 1 && CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name == extras.getString("itemType0")) {
							miniContactsBuilder.appendQueryParameter("updateCallItem", "true")
						}
					} else if (extras.containsKey("itemType")) {
						miniContactsBuilder.appendQueryParameter("itemType", extras.getString("itemType"))
						if (CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name == extras.getString("itemType")) {
							miniContactsBuilder.appendQueryParameter("updateCallItem", "true")
						}
					}
					miniContactsBuilder.appendQueryParameter("isSeen", "true")
					val seenUrl = miniContactsBuilder.toString()
					val future =
						RequestFuture.newFuture<JSONObject>()
					val updateEntryRequest =
						HeadersJsonObjectRequest(
							Request.Method.PUT, seenUrl, JSONObject(), future,
							object : Response.ErrorListener {
								override fun onErrorResponse(error: VolleyError) {
									future.onErrorResponse(error)
								}
							})
					EvrizoApplication.AppContextProvider.getInstance2().volleyManager.requestQueue.add(updateEntryRequest)
					val response = future.get(30, TimeUnit.SECONDS)
					val contentValues = ContentValues()
					contentValues.put("isSeen", "true")
					val context = EvrizoApplication.AppContextProvider.getInstance2()
						.contentResolver
					val historyUri = CommunicationHistoryProvider.historyUri
					val untilItemId = extras.getString("untilItemId")
					// without an item id the sub-select yields NULL and no row matches
					if (untilItemId != null) {
						context.update(historyUri, contentValues,
							"startTime <= (select startTime"
									+ " from view_log_with_presence_and_number_type where itemId = ? )",
							arrayOf(untilItemId))
					}
					context.notifyChange(historyUri, null)
				} catch (e: IllegalArgumentException) {
					Logger2.logMessage("CommHistorySyncService", "Failed to mark seen: " + e.message)
				} catch (e: InterruptedException) {
					Logger2.logMessage("CommHistorySyncService", "Failed to mark seen: " + e.message)
				} catch (e: ExecutionException) {
					Logger2.logMessage("CommHistorySyncService", "Failed to mark seen: " + e.message)
				} catch (e: TimeoutException) {
					Logger2.logMessage("CommHistorySyncService", "Failed to mark seen: " + e.message)
				}
			}

			/**
			 * Reads itemId0 to itemId(count-1), and a missing key leaves a null entry. For
			 * example, count 2 gives [itemId0, itemId1]; without count, the result is empty.
			 */
			@JvmStatic
			fun getItemIds(extras: Bundle): Array<String?> {
				var itemIds = arrayOfNulls<String>(0)
				if (extras.containsKey("count")) {
					val count = extras.getInt("count")
					itemIds = arrayOfNulls(count)
					for (i in 0 until count) {
						itemIds[i] = extras.getString("itemId$i")
					}
				}
				return itemIds
			}


			/**
			 * Works like getItemIds, but reads type_count and the itemType0 to itemType(n-1) keys.
			 */
			@JvmStatic
			fun getItemTypes(extras: Bundle): Array<String?> {
				var itemTypes = arrayOfNulls<String>(0)
				if (extras.containsKey("type_count")) {
					val count = extras.getInt("type_count")
					itemTypes = arrayOfNulls(count)
					for (i in 0 until count) {
						itemTypes[i] = extras.getString("itemType$i")
					}
				}
				return itemTypes
			}
			/**
			 * Adds this batch's counts to NotificationHandler's running totals and titles the
			 * notification from the batch counts. It then sets the "calllog" menu flag, which is
			 * skipped when both counts are zero.
			 */
			@JvmStatic
			fun showCountsNotification(missedCount: Int, voicemailCount: Int) {
				if (0 >= missedCount && 0 >= voicemailCount) {
					return
				}
				if (missedCount > 0 || voicemailCount > 0) {

					// These totals accumulate across syncs, while the title uses only the current
					// batch.
					NotificationHandler.missedCallCount += missedCount
					NotificationHandler.voicemailCount += voicemailCount
					// 8 is the voicemail notification, 7 the missed call notification
					NotificationHandler.showNotification(
						if (voicemailCount > 0) 8 else 7,
						"",
						NotificationHandler.getMissedCallTitle(missedCount, voicemailCount), "",
						System.currentTimeMillis(),null
					)
				}
				// Marks the call log entry in menu_notifications as having new items.
				val prefs =
					EvrizoApplication.AppContextProvider
						.getInstance2().applicationContext
						.getSharedPreferences("menu_notifications", Context.MODE_PRIVATE)

				val editor = prefs.edit()
				editor.putBoolean("calllog", true)
				editor.apply()
			}

			/**
			 * A missed call uses the title for counts (1, 0) and a voicemail uses (0, 1). An
			 * unrecognized type returns before the menu flag is set, while an empty itemType skips
			 * the notification but still sets the flag.
			 */
			@JvmStatic
			fun showSingleNotification(displayName: String?, itemType: String?) {
				if (!TextUtils.isEmpty(itemType)) {
					val text: String
					val title: String
					val notificationId: Int
					if (CommunicationHistoryProvider.LOG_TYPES.MISSED_CALL.name == itemType!!.uppercase(Locale.getDefault())) {
						text = EvrizoApplication.AppContextProvider
							.getInstance2().applicationContext.getString(R.string.missed_call_single_notification_text)
						title = NotificationHandler.getMissedCallTitle(1, 0)
						notificationId = 7
					} else if (CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name == itemType.uppercase(Locale.getDefault())) {
							text = EvrizoApplication.AppContextProvider
								.getInstance2().applicationContext.getString(R.string.voice_mail_single_notification_text)
							title = NotificationHandler.getMissedCallTitle(0, 1)
							notificationId = 8
					} else {
						return
					}
					// The same message is passed in both text positions of showNotification.
					val message = text + " " + displayName
					NotificationHandler.showNotification(
						notificationId,
						message,
						title,
						message,
						System.currentTimeMillis(),null
					)
				}
				val prefs =
					EvrizoApplication.AppContextProvider
						.getInstance2().applicationContext
						.getSharedPreferences("menu_notifications", Context.MODE_PRIVATE)

				val editor = prefs.edit()
				editor.putBoolean("calllog", true)
				editor.apply()
			}

	}
}
