package com.evrizo.mobile.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.PriorityQueue;

/**
 * Evrizo alerts manager
 */
public final class EvrizoAlertsManager
{
	/**
	 * Bundle listener
	 */
	public interface BundleListener
	{

		/**
		 * Call back
		 *
		 * @param bundle Bundle associated with the alert
		 */
		void onResult(Bundle bundle);
	}

	/**
	 * Created lazily by getInstance() on its first call and reused after that.
	 */
	public static EvrizoAlertsManager instance;

	public Alert currentAlert;
	/**
	 * Alert queue
	 */
	public final PriorityQueue<Alert> alertQueue = new PriorityQueue<>(10, new AlertComparator());
	/**
	 * Bundle listeners
	 */
	public final HashMap<String, BundleListener> listeners = new HashMap<>();

	/**
	 * Get singleton instance
	 *
	 * @return Singleton instance
	 */
	public static EvrizoAlertsManager getInstance()
	{
		if (instance == null)
		{
			instance = new EvrizoAlertsManager();
		}
		return instance;
	}

	/**
	 * Declaration order matters: AlertComparator ranks by ordinal, so a later constant such as
	 * TYPE_ERROR (5) is shown before TYPE_WARNING (4).
	 */
	public enum ALERT_TYPE
	{
		/**
		 * Alert displayed as toast
		 */
		TYPE_TOAST,
		/**
		 * Info dialog
		 **/
		TYPE_INFO,

		/**
		 * Info dialogue with action
		 **/
		TYPE_INFO_ACTION,
		/**
		 * Confirmation alert
		 **/
		TYPE_CONFIRMATION,
		/**
		 * Warning alert
		 **/
		TYPE_WARNING,
		/**
		 * Error alert
		 **/
		TYPE_ERROR,
		/**
		 * Info dialog with dual action
		 */
		TYPE_INFO_DUBBLE_ACTION;

		/**
		 * Convert string to enum
		 * @param type - alert type
		 * @return Alert type, TYPE_INFO if the string is unknown
		 */
		public static ALERT_TYPE stringToEnum(String type)
		{
			// A name that matches no constant falls back to TYPE_INFO instead of throwing.
			ALERT_TYPE res=TYPE_INFO;
			try {
				res = ALERT_TYPE.valueOf(type);
			} catch (IllegalArgumentException ignored) {}

			return res;
		}
	}

	public enum ALERTS
	{
		WARNING_701,
		WARNING_702,
		WARNING_NETWORK
	}

	/**
	 * Alert
	 */
	public static class Alert implements Parcelable
	{
		/**
		 * Type
		 */
		public ALERT_TYPE type;
		/**
		 * Message
		 */
		public String message;
		/**
		 * Alert key
		 */
		public String key;
		/**
		 * Priority
		 */
		public int priority;
		/**
		 * Key persistent
		 */
		public boolean persistent = false;
		/**
		 * Extra param
		 */
		public String extra;
		/**
		 * Alert id
		 */
		public int id;

		/**
		 * The read order must mirror writeToParcel: a 4-string array [type, message, key, extra],
		 * then a 1-element boolean array, then a 1-element int array. priority is not written, so
		 * a parcelled copy has priority 0.
		 */
		public static final Parcelable.Creator<Alert> CREATOR = new Parcelable.Creator<Alert>()
		{
			@Override
			public Alert createFromParcel(Parcel source)
			{
				Alert alert = new Alert();
				alert.id = -1;

				// The array length must equal the 4 strings written, or the read fails.
				String[] data = new String[4];
				source.readStringArray(data);
				alert.extra = data[3];
				alert.key = data[2];
				alert.message = data[1];
				alert.type = ALERT_TYPE.stringToEnum( data[0]);

				boolean[] booleans = new boolean[1];
				source.readBooleanArray(booleans);
				alert.persistent = booleans[0];

				int[] ints = new int[1];
				source.readIntArray(ints);
				alert.id = ints[0];

				return alert;
			}

			@Override
			public Alert[] newArray(int size)
			{
				return new Alert[size];
			}
		};

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			// type must be non-null here, because name() is called on it.
			String[] data = new String[4];
			data[0] = type.name();
			data[1] = message;
			data[2] = key;
			data[3] = extra;

			dest.writeStringArray(data);
			dest.writeBooleanArray(new boolean[]{persistent});
			dest.writeIntArray(new int[]{id});
		}

		public Alert(final ALERT_TYPE type, final String message, final String key, final int priority, final boolean persistent, final String extra, final int id)
		{
			this.type = type;
			this.message = message;
			this.key = key;
			this.priority = priority;
			this.persistent = persistent;
			this.extra = extra;
			this.id = id;
		}

		public Alert()
		{
			super();
		}
	}

	/**
	 * Show a toast
	 *
	 * @param msg      Message provided as resource id
	 * @param duration Duration will be Toast.LENGTH_SHORT or Toast.LENGTH_LONG
	 */
	public static void showResourceToast(final int msg, final int duration)
	{
		showToast(duration, EvrizoApplication.AppContextProvider.getInstance().getString(msg));
	}

	/**
	 * Show a toast
	 *
	 * @param msg      Message
	 * @param duration Duration will be Toast.LENGTH_SHORT or Toast.LENGTH_LONG
	 */
	public static void showToast(final int duration, final String msg)
	{
		Toast.makeText(EvrizoApplication.AppContextProvider.getInstance(), msg, duration).show();
	}

	/**
	 * Add alert
	 *
	 * @param key Alert key
	 * @param msg Message associated
	 * @param persistent Whether the alert is persistent
	 */
	public void addAlert(String key, String msg, boolean persistent)
	{
		// Every alert added here is TYPE_ERROR, so the queue order between these alerts comes only
		// from priority.
		ALERT_TYPE type = ALERT_TYPE.TYPE_ERROR;
		int priority;
		// A lower priority value sorts first. WARNING_NETWORK (0) is shown before WARNING_701 (1),
		// and that before WARNING_702 (2). Unknown keys share 0 with WARNING_NETWORK.
		if (ALERTS.WARNING_NETWORK.name().equals(key))
		{
			priority = 0;
		}
		else if (ALERTS.WARNING_701.name().equals(key))
		{
			priority = 1;
		}
		else if (ALERTS.WARNING_702.name().equals(key))
		{
			priority = 2;
		}
		else
		{
			priority = 0;
		}
		// Only one alert is kept per key: any queued alert with the same key is dropped before the
		// new one goes in.
		for (Iterator<Alert> iterator = alertQueue.iterator(); iterator.hasNext(); )
		{
			Alert alert = iterator.next();
			if (alert.key.equals(key))
			{
				// Remove the current element from the iterator and the list.
				iterator.remove();
			}
		}

		final Alert error = new Alert(type, msg, key, priority, persistent, null, -1);
		alertQueue.add(error);

		dispatchCurrentAlert();
	}

	/**
	 * Dispatch current alert
	 */
	public void dispatchCurrentAlert()
	{
		// An empty queue broadcasts "remove" on every call, even when nothing is shown.
		if (alertQueue.size() == 0)
		{
			currentAlert = null;
			final Intent alertIntent = new Intent("com.evrizo.android.alertsmanager");

			alertIntent.setPackage(EvrizoApplication.AppContextProvider.getInstance().getPackageName());
			alertIntent.putExtra("remove", true);
			EvrizoApplication.AppContextProvider.getInstance().sendBroadcast(alertIntent);
		}
		else
		{
			// This compares references, so a broadcast goes out only when the head object changes.
			// Re-adding an existing key makes a new Alert, and that alert is broadcast again.
			if (alertQueue.peek() != currentAlert)
			{
				currentAlert = alertQueue.peek();
				final Intent alertIntent = new Intent("com.evrizo.android.alertsmanager");
				alertIntent.setPackage(EvrizoApplication.AppContextProvider.getInstance().getPackageName());
				alertIntent.putExtra("Alert", currentAlert);
				EvrizoApplication.AppContextProvider.getInstance().sendBroadcast(alertIntent);
			}
		}
	}

	/**
	 * Remove alert
	 *
	 * @param key Key of the alert
	 */
	public void removeAlert(String key)
	{
		for (Iterator<Alert> iterator = alertQueue.iterator(); iterator.hasNext(); )
		{
			Alert alert = iterator.next();
			if (alert.key.equals(key))
			{
				// Remove the current element from the iterator and the list.
				iterator.remove();
			}
		}

		dispatchCurrentAlert();
	}

	/**
	 * Notifier
	 *  @param bundle Data associated to the alert
	 * @param key Listener key
	 */
	public void notifyListener(final Bundle bundle, final String key)
	{
		// If no listener is registered under key, the bundle is dropped.
		if (listeners != null && listeners.size() > 0)
		{
			BundleListener listener = listeners.get(key);
			if (listener != null)
			{
				listener.onResult(bundle);
			}
		}
	}

	/**
	 * Comparator alerts queue
	 */
	public final class AlertComparator implements Comparator
	{

		/**
		 * PriorityQueue serves the smallest element first. Returning -1 for the higher type
		 * ordinal puts that type ahead; within the same type, the lower priority goes first.
		 */
		@Override
		public int compare(Object obj1, Object obj2)
		{
			Alert ad1 = (Alert) obj1;
			Alert ad2 = (Alert) obj2;
			if (ad1.type.ordinal() < ad2.type.ordinal())
			{
				return 1;
			}
			if (ad1.type.ordinal() > ad2.type.ordinal())
			{
				return -1;
			}
			if (ad1.priority < ad2.priority)
			{
				return -1;
			}
			if (ad1.priority > ad2.priority)
			{
				return 1;
			}
			else
			{
				return 0;
			}
		}
	}
}
