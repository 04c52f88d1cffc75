/*
 * Fetches the event list through EventsManager, reduces each event to its next occurrence, sorts
 * the results and inserts per-day header rows before posting them to events. Callers must set
 * fragment before loadEvents, since both callbacks remove it from fragment.runningTasks, and must
 * set activity before a delete, since the delete listener builds its dialog from it. The fetch and
 * its callbacks both run on the io scheduler, which is why results go out with postValue rather
 * than setValue.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import android.app.Application;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.rx.services.events.model.Event;
import com.evrizo.mobile.android.rx.services.events.model.EventsList;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.adapter.EventView;
import com.evrizo.mobile.android.ui.fragments.EventListFragment;

import app.events.EventsListFetcher;
import app.events.EventsManager;
import app.events2.EventsUtil;
import logging.Logger2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

public class EventListViewModel extends AndroidViewModel {

    public MutableLiveData<ArrayList<EventView>> events = new MutableLiveData<>();
    public EventListFragment fragment;
    public FragmentActivity activity;

    public EventListViewModel(Application application) {
        super(application);
    }

    // True from ten minutes before the given start time on.
    public final boolean isStartingSoon(Date eventStartTime) {
        // Ten minutes is 600000 ms, so a start at 10:30 gives true from 10:20 on, and it stays
        // true after the start has passed.
        return eventStartTime.getTime() - 10 * 60000 <= System.currentTimeMillis();
    }


    public final void loadEvents(String binderId) {
        EventsManager manager = EventsManager.getInstance(EvrizoApplication.Companion.getInstance());
        Observable<EventsList> observable = new ObservableCreate<>(new EventsListFetcher(manager));
        Scheduler scheduler = Schedulers.io();
        observable.subscribeOn(scheduler).observeOn(scheduler).subscribe(new Observer<EventsList>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EventsList eventsList) {
                // Done in both onNext and onError, so the fragment leaves its running tasks
                // whether the fetch succeeds or fails.
                fragment.runningTasks.remove(fragment);
                // A null or empty binderId shows every event; otherwise only next occurrences
                // whose binder id equals binderId are kept.
                if (TextUtils.isEmpty(binderId)) {
                    postSortedEvents(EventListViewModel.this, eventsList);
                } else {
                    ArrayList<EventView> list = new ArrayList();
                    for (Event event : eventsList.getEvents()) {
                        // Events with no next occurrence come back null and are skipped.
                        EventView eventView = EventsUtil.getNextOccurrence(event);
                        if (eventView != null && TextUtils.equals(eventView.getMoxtraBinderId(), binderId)) {
                            list.add(eventView);
                        }
                    }
                    Collections.sort(list, new SortComparator(1));
                    events.postValue(groupByDate(list));
                }
            }

            @Override
            public void onError(Throwable e) {
                fragment.runningTasks.remove(fragment);
                Logger2.log("EventViewViewModel", "getEventsList onError() : " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Static, and given the view model explicitly. It keeps every non-null next occurrence, sorts
     * with the same comparator as the filtered path and posts the grouped list.
     */
    public static void postSortedEvents(EventListViewModel viewModel, EventsList eventsList) {
        ArrayList<EventView> list = new ArrayList();
        for (Event event : eventsList.getEvents()) {
            EventView eventView = EventsUtil.getNextOccurrence(event);
            if (eventView != null) {
                list.add(eventView);
            }
        }
        Collections.sort(list, new SortComparator(1));
        viewModel.events.postValue(groupByDate(list));
    }

    // Inserts a header entry carrying the date before the first event of each day.
    public static ArrayList<EventView> groupByDate(ArrayList<EventView> sortedEvents) {
        ArrayList<EventView> list = new ArrayList();
        // Dates are compared as label strings, so the input must already be sorted by start for
        // each day's header to come before its events; a later event whose label was already seen
        // gets no new header. Headers are bare EventView objects with only title set.
        HashSet<String> dates = new HashSet<>();
        for (EventView eventView : sortedEvents) {
            String date = "";
            Date startDate = eventView.startDate;
            // Events on the current day share one header: the localized today string, upper-cased
            // in the default locale.
            if (android.text.format.DateUtils.isToday(startDate.getTime())) {
                date = EvrizoApplication.Companion.getInstance().getString(R.string.today);
                date = date.toUpperCase(Locale.getDefault());
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based and indexes getMonths directly, while DAY_OF_WEEK
                // runs from 1 to 7 and indexes getWeekdays, whose slot 0 is empty.
                String month = DateFormatSymbols.getInstance().getMonths()[calendar.get(Calendar.MONTH)];
                String dayName = DateFormatSymbols.getInstance().getWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)];
                StringBuilder dayBuilder = new StringBuilder();
                // Pads the day to two digits, so day 5 becomes "05". The label then reads weekday,
                // padded day, month name, a comma and the year, and is upper-cased.
                dayBuilder.append(day < 10 ? "0" : "");
                dayBuilder.append(day);
                date = dayName + " " + dayBuilder.toString() + " " +
                        month + ", " + year;
                date = date.toUpperCase(Locale.getDefault());
            }
            if (!dates.contains(date)) {
                EventView extra = new EventView();
                extra.title = date;
                list.add(extra);
                dates.add(date);
            }
            list.add(eventView);
        }
        return list;
    }
}
