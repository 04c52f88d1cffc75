/*
 * Models a calendar event with recurrence settings, bound to JSON keys through Gson annotations,
 * sent as JSON through toJson and carried between Android components as a Parcelable. Recurrence,
 * range and week-position settings are kept as strings: the setters turn enum values into those
 * strings and the getters parse them back, while the numeric and flag getters replace null with 0
 * or false. The parcel constructor must read fields in the same order writeToParcel writes them,
 * endDate first and rRule last. equals and hashCode compare only the range-end field that the
 * recurrence range type selects.
 */
package com.evrizo.mobile.android.rx.services.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event implements Parcelable
{
	@Expose
	@SerializedName("id")
	private Integer id;
	@Expose
	@SerializedName("dateTimeStart")
	private String startDateTime;
	@Expose
	@SerializedName("endDate")
	private String endDate;
	@Expose
	@SerializedName("dateTimeEnd")
	private String endDateTime;
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("organizer")
	private EventParticipant organizer;
	@Expose
	@SerializedName("participants")
	private List<EventParticipant> eventParticipants = new ArrayList<>();
	@Expose
	@SerializedName("minutesBeforeMeetingReminder")
	private Integer minutesBeforeMeetingReminder;
	@Expose
	@SerializedName("minutesBeforeMeetingSMS")
	private Integer minutesBeforeMeetingSMS;
	@Expose
	@SerializedName("pincode")
	private String pincode;
	@Expose
	@SerializedName("timeZone")
	private String timeZone;
	@Expose
	@SerializedName("recurringType")
	private String recurringType;
	@Expose
	@SerializedName("note")
	private String note;
	@SerializedName("dialInNumbers")
	private String dialInNumbers;
	@Expose
	@SerializedName("moxtraBinderId")
	private String moxtraBinderId;
	@Expose
	@SerializedName("moxtraMeetId")
	private String moxtraMeetId;
	@Expose
	@SerializedName("webmeetAllowed")
	private Boolean webmeetAllowed;
	@Expose
	@SerializedName("interval")
	private Integer interval;
	@Expose
	@SerializedName("recurrenceRangeType")
	private String recurrenceRangeType;
	@Expose
	@SerializedName("daysOfWeek")
	private List<String> daysOfWeek = null;
	@Expose
	@SerializedName("dayOfMonth")
	private Integer dayOfMonth;
	@Expose
	@SerializedName("monthOfYear")
	private Integer monthOfYear;
	@Expose
	@SerializedName("weekPosition")
	private String weekPosition;
	@SerializedName("rRule")
	private String rRule;
	@Expose
	@SerializedName("numberOfOccurrences")
	private Integer numberOfOccurrences;
	@Expose
	@SerializedName("exceptions")
	private List<EventException> eventExceptions = new ArrayList<>();

	public Event()
	{
	}

	/**
	 * Field initializers run before this body, so the participant and exception lists already
	 * exist when readList appends to them. The read order is a contract with writeToParcel:
	 * swapping any two reads shifts every later field, and the casts below can then throw
	 * ClassCastException or load wrong values.
	 */
	public Event( Parcel in )
	{
		endDate = ( String ) in.readValue( String.class.getClassLoader() );
		id = ( Integer ) in.readValue( Integer.class.getClassLoader() );
		startDateTime = ( String ) in.readValue( String.class.getClassLoader() );
		endDateTime = ( String ) in.readValue( String.class.getClassLoader() );
		name = ( String ) in.readValue( String.class.getClassLoader() );
		organizer = ( EventParticipant ) in.readValue( EventParticipant.class.getClassLoader() );
		in.readList( eventParticipants, EventParticipant.class.getClassLoader() );
		minutesBeforeMeetingReminder = ( Integer ) in.readValue( Integer.class.getClassLoader() );
		minutesBeforeMeetingSMS = ( Integer ) in.readValue( Integer.class.getClassLoader() );
		pincode = ( String ) in.readValue( String.class.getClassLoader() );
		timeZone = ( String ) in.readValue( String.class.getClassLoader() );
		recurringType = ( String ) in.readValue( String.class.getClassLoader() );
		note = ( String ) in.readValue( String.class.getClassLoader() );
		dialInNumbers = ( String ) in.readValue( String.class.getClassLoader() );
		moxtraBinderId = ( String ) in.readValue( String.class.getClassLoader() );
		moxtraMeetId = ( String ) in.readValue( String.class.getClassLoader() );
		webmeetAllowed = ( Boolean ) in.readValue( Boolean.class.getClassLoader() );
		interval = ( Integer ) in.readValue( Integer.class.getClassLoader() );
		recurrenceRangeType = ( String ) in.readValue( String.class.getClassLoader() );
		// Reads into a local list so that an empty result leaves daysOfWeek at its null default
		// instead of an empty list. A non-empty list, such as [MO, WE], is kept.
		List<String> daysOfWeekLocal = new ArrayList<>();
		in.readList( daysOfWeekLocal, String.class.getClassLoader() );
		if ( !daysOfWeekLocal.isEmpty() )
		{
			daysOfWeek = daysOfWeekLocal;
		}
		dayOfMonth = ( Integer ) in.readValue( Integer.class.getClassLoader() );
		monthOfYear = ( Integer ) in.readValue( Integer.class.getClassLoader() );
		weekPosition = ( String ) in.readValue( String.class.getClassLoader() );
		numberOfOccurrences = ( Integer ) in.readValue( Integer.class.getClassLoader() );
		in.readList( eventExceptions, EventException.class.getClassLoader() );
		rRule = ( String ) in.readValue( String.class.getClassLoader() );
	}

	public final void setEndDate( String endDate )
	{
		this.endDate = endDate;
	}

	public final void setEndDateTime( String endDateTime )
	{
		this.endDateTime = endDateTime;
	}

	/**
	 * Takes a raw ArrayList and stores that same object, so later changes by the caller show up in
	 * this event.
	 */
	public final void setEventParticipants( ArrayList eventParticipants )
	{
		this.eventParticipants = eventParticipants;
	}

	public final void setInterval( Integer interval )
	{
		this.interval = interval;
	}

	public final void setMinutesBeforeMeetingReminder( Integer minutesBeforeMeetingReminder )
	{
		this.minutesBeforeMeetingReminder = minutesBeforeMeetingReminder;
	}

	public final void setMinutesBeforeMeetingSMS( Integer minutesBeforeMeetingSMS )
	{
		this.minutesBeforeMeetingSMS = minutesBeforeMeetingSMS;
	}

	public final void setMonthOfYear( Integer monthOfYear )
	{
		this.monthOfYear = monthOfYear;
	}

	public final void setName( String name )
	{
		this.name = name;
	}

	public final void setNote( String note )
	{
		this.note = note;
	}

	public final void setNumberOfOccurrences( Integer numberOfOccurrences )
	{
		this.numberOfOccurrences = numberOfOccurrences;
	}

	/**
	 * Stores the enum's text form, and a null argument throws NullPointerException.
	 */
	public final void setRecurrenceRangeType( RecurrenceRangeType recurrenceRangeType )
	{
		this.recurrenceRangeType = recurrenceRangeType.toString();
	}

	/**
	 * Uses the same conversion as setRecurrenceRangeType, and getRecurringType parses the string
	 * back.
	 */
	public final void setRecurringType( RecurringType recurringType )
	{
		this.recurringType = recurringType.toString();
	}

	public final void setStartDateTime( String startDateTime )
	{
		this.startDateTime = startDateTime;
	}

	public final void setTimeZone( String timeZone )
	{
		this.timeZone = timeZone;
	}

	public final void setWeekPosition( WeekPosition weekPosition )
	{
		// NONE is stored as null, so Gson's default output omits the key. getWeekPosition parses
		// the stored value back through stringToEnum.
		this.weekPosition = weekPosition != WeekPosition.NONE ? weekPosition.toString() : null;
	}

	/**
	 * After this call getRRule returns null, and a parcel carries null in its last slot.
	 */
	public final void clearRRule()
	{
		this.rRule = null;
	}

	public final String toJson()
	{
		return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson( this );
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final void writeToParcel( Parcel dest, int flags )
	{
		// Write order is the parcel format: the constructor reads endDate first and rRule last, so
		// any field added here must be added at the same spot there.
		dest.writeValue( endDate );
		dest.writeValue( id );
		dest.writeValue( startDateTime );
		dest.writeValue( endDateTime );
		dest.writeValue( name );
		dest.writeValue( organizer );
		dest.writeList( eventParticipants );
		dest.writeValue( minutesBeforeMeetingReminder );
		dest.writeValue( minutesBeforeMeetingSMS );
		dest.writeValue( pincode );
		dest.writeValue( timeZone );
		dest.writeValue( recurringType );
		dest.writeValue( note );
		dest.writeValue( dialInNumbers );
		dest.writeValue( moxtraBinderId );
		dest.writeValue( moxtraMeetId );
		dest.writeValue( webmeetAllowed );
		dest.writeValue( interval );
		dest.writeValue( recurrenceRangeType );
		dest.writeList( daysOfWeek );
		dest.writeValue( dayOfMonth );
		dest.writeValue( monthOfYear );
		dest.writeValue( weekPosition );
		dest.writeValue( numberOfOccurrences );
		dest.writeList( eventExceptions );
		dest.writeValue( rRule );
	}

	public static final Creator<Event> CREATOR = new Creator()
	{
		@Override
		public Event createFromParcel( Parcel in )
		{
			return new Event( in );
		}

		@Override
		public Event[] newArray( int size )
		{
			return new Event[size];
		}
	};

	/**
	 * Requires the same class and equal recurrenceRangeType strings. It then compares only the
	 * range end that the type selects: numberOfOccurrences for NUMBERED, endDate for END_DATE and
	 * nothing for NONE. For any other type value the result is false unless both references are
	 * the same object. For example, two END_DATE events with different numberOfOccurrences but
	 * equal endDate and other fields are equal.
	 */
	@Override
	public final boolean equals( Object o )
	{
		boolean valuesAlmostEqual;
		if ( this == o )
		{
			return true;
		}
		if ( o == null || getClass() != o.getClass() )
		{
			return false;
		}
		Event that = ( Event ) o;

		if ( !Objects.equals( recurrenceRangeType, that.recurrenceRangeType ) )
			return false;

		// Parsing only that.recurrenceRangeType is enough, because the check above already made
		// both strings equal.
		if ( RecurrenceRangeType
				.stringToEnum( that.recurrenceRangeType ) == RecurrenceRangeType.NUMBERED )
			valuesAlmostEqual = Objects.equals( numberOfOccurrences, that.numberOfOccurrences );
		else if ( RecurrenceRangeType
				.stringToEnum( that.recurrenceRangeType ) == RecurrenceRangeType.END_DATE )
			valuesAlmostEqual = Objects.equals( endDate, that.endDate );
		else if ( RecurrenceRangeType
				.stringToEnum( that.recurrenceRangeType ) == RecurrenceRangeType.NONE )
			valuesAlmostEqual = true;
		else
			valuesAlmostEqual = false;

		// weekPosition is compared as parsed enums, so two strings that stringToEnum maps to the
		// same value count as equal. rRule is not compared.
		return valuesAlmostEqual &&
				Objects.equals( id, that.id ) &&
				Objects.equals( startDateTime, that.startDateTime ) &&
				Objects.equals( endDateTime, that.endDateTime ) &&
				Objects.equals( name, that.name ) &&
				Objects.equals( organizer, that.organizer ) &&
				Objects.equals( eventParticipants, that.eventParticipants ) &&
				Objects.equals( minutesBeforeMeetingReminder, that.minutesBeforeMeetingReminder ) &&
				Objects.equals( minutesBeforeMeetingSMS, that.minutesBeforeMeetingSMS ) &&
				Objects.equals( pincode, that.pincode ) &&
				Objects.equals( timeZone, that.timeZone ) &&
				Objects.equals( recurringType, that.recurringType ) &&
				Objects.equals( note, that.note ) &&
				Objects.equals( dialInNumbers, that.dialInNumbers ) &&
				Objects.equals( moxtraBinderId, that.moxtraBinderId ) &&
				Objects.equals( moxtraMeetId, that.moxtraMeetId ) &&
				Objects.equals( webmeetAllowed, that.webmeetAllowed ) &&
				Objects.equals( interval, that.interval ) &&
				Objects.equals( daysOfWeek, that.daysOfWeek ) &&
				Objects.equals( dayOfMonth, that.dayOfMonth ) &&
				Objects.equals( monthOfYear, that.monthOfYear ) &&
				Objects.equals( WeekPosition.stringToEnum( weekPosition ),
						WeekPosition
								.stringToEnum( that.weekPosition ) ) &&
				Objects.equals( eventExceptions, that.eventExceptions );
	}

	@Override
	public final int hashCode()
	{
		// Hashes the same range end that equals compares, using null for NONE and other types, so
		// events that are equal under equals get the same hash. recurrenceRangeType itself goes in
		// as the raw string, which equals also requires to match.
		RecurrenceRangeType rangeType = RecurrenceRangeType.stringToEnum( recurrenceRangeType );
		Object rangeEnd = rangeType == RecurrenceRangeType.NUMBERED ? numberOfOccurrences :
				rangeType == RecurrenceRangeType.END_DATE ? endDate : null;
		return Objects
				.hash( rangeEnd, id, startDateTime, endDateTime, name, organizer, eventParticipants,
						minutesBeforeMeetingReminder, minutesBeforeMeetingSMS, pincode, timeZone,
						recurringType, note, dialInNumbers, moxtraBinderId, moxtraMeetId,
						webmeetAllowed,
						interval, recurrenceRangeType, daysOfWeek, dayOfMonth, monthOfYear,
						WeekPosition.stringToEnum( weekPosition ),
						eventExceptions );
	}

	@Override
	public final String toString()
	{
		return "Event{" +
				"endDate='" + endDate + '\'' +
				", id=" + id +
				", startDateTime='" + startDateTime + '\'' +
				", endDateTime='" + endDateTime + '\'' +
				", name='" + name + '\'' +
				", organizer=" + organizer +
				", eventParticipants=" + eventParticipants +
				", minutesBeforeMeetingReminder=" + minutesBeforeMeetingReminder +
				", minutesBeforeMeetingSMS=" + minutesBeforeMeetingSMS +
				", pincode='" + pincode + '\'' +
				", timeZone='" + timeZone + '\'' +
				", recurringType='" + recurringType + '\'' +
				", note='" + note + '\'' +
				", dialInNumbers='" + dialInNumbers + '\'' +
				", moxtraBinderId='" + moxtraBinderId + '\'' +
				", moxtraMeetId='" + moxtraMeetId + '\'' +
				", webmeetAllowed=" + webmeetAllowed +
				", interval=" + interval +
				", recurrenceRangeType='" + recurrenceRangeType + '\'' +
				", daysOfWeek=" + daysOfWeek +
				", dayOfMonth=" + dayOfMonth +
				", monthOfYear=" + monthOfYear +
				", weekPosition='" + weekPosition + '\'' +
				", numberOfOccurrences=" + numberOfOccurrences +
				", eventExceptions=" + eventExceptions +
				", rRule=" + rRule +
				'}';
	}

	public final Integer getId()
	{
		return id;
	}

	public final String getStartDateTime()
	{
		return startDateTime;
	}

	public final String getEndDate()
	{
		return endDate;
	}

	public final String getEndDateTime()
	{
		return endDateTime;
	}

	public final String getName()
	{
		return name;
	}

	public final EventParticipant getOrganizer()
	{
		return organizer;
	}

	public final List<EventParticipant> getEventParticipants()
	{
		return eventParticipants;
	}

	public final Integer getMinutesBeforeMeetingSMS()
	{
		// Null reads as 0. The same null-to-default pattern holds for the other numeric getters
		// and for getWebmeetAllowed, which gives false.
		return minutesBeforeMeetingSMS != null ? minutesBeforeMeetingSMS : 0;
	}

	public final Integer getMinutesBeforeMeetingReminder()
	{
		return minutesBeforeMeetingReminder != null ? minutesBeforeMeetingReminder : 0;
	}

	public final String getPincode()
	{
		return pincode;
	}

	public final String getTimeZone()
	{
		return timeZone;
	}

	public final RecurringType getRecurringType()
	{
		// Parses the stored string on each call, and what an unknown or null string yields depends
		// on RecurringType.stringToEnum.
		return RecurringType.stringToEnum( recurringType );
	}

	public final RecurrenceRangeType getRecurrenceRangeType()
	{
		return RecurrenceRangeType.stringToEnum( recurrenceRangeType );
	}

	public final String getNote()
	{
		return note;
	}

	public final String getDialInNumbers()
	{
		return dialInNumbers;
	}

	public final String getMoxtraBinderId()
	{
		return moxtraBinderId;
	}

	public final Boolean getWebmeetAllowed()
	{
		return webmeetAllowed != null ? webmeetAllowed : false;
	}

	public final Integer getInterval()
	{
		return interval != null ? interval : 0;
	}

	public final List<String> getDaysOfWeek()
	{
		// A null field yields a new empty list that is not stored, so adding to the returned list
		// then changes nothing in the event. A non-null list is returned as is, so edits to it
		// reach the field.
		return daysOfWeek != null ? daysOfWeek : new ArrayList<>();
	}

	public final Integer getDayOfMonth()
	{
		return dayOfMonth != null ? dayOfMonth : 0;
	}

	public final Integer getMonthOfYear()
	{
		return monthOfYear != null ? monthOfYear : 0;
	}

	public final WeekPosition getWeekPosition()
	{
		return WeekPosition.stringToEnum( weekPosition );
	}

	public final String getRRule()
	{
		return rRule;
	}

	public final Integer getNumberOfOccurrences()
	{
		return numberOfOccurrences != null ? numberOfOccurrences : 0;
	}

	public final void setDayOfMonth( Integer dayOfMonth )
	{
		this.dayOfMonth = dayOfMonth;
	}

	public final void setDaysOfWeek( List<String> daysOfWeek )
	{
		// Stores the list itself. An empty list stays empty here, unlike the parcel path, which
		// turns an empty list into null.
		this.daysOfWeek = daysOfWeek;
	}
}
