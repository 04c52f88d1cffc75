/*
 * Turns an inflated layout's root view into the data-binding object for that layout. A static
 * table maps each R.layout id to a case number from 1 to 31. getDataBinder switches on that
 * number, checks the root view's tag against the one string expected for the layout, then builds
 * the binding in one of two ways: it passes the root view straight to the binding's constructor,
 * or it fills a slot array with mapBindings, casts the slots and passes the kept views in. On the
 * slot-array path the binding is stored on the root under R.id.dataBinding and fully invalidated
 * before it is returned. getLayoutId goes the other way, from a root tag string back to a layout
 * id, and collectDependencies names one further mapper from the data-binding library.
 */
package com.evrizo.mobile.android;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperBindings;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrizo.mobile.android.tele2.R;

import app.databinding.CallDiversionBinding;
import app.databinding.CallHistoryItemBinding;
import app.databinding.CallControlsBindingImpl;
import app.databinding.CallKeypadBinding;
import app.databinding.CallRecordingBindingImpl;
import app.databinding.CallSpinnerBinding;
import app.databinding.CancelOkButtonsBinding;
import app.databinding.ContactDetailBinding2;
import app.databinding.ContactItemBinding2;
import app.databinding.ContactItemBindingImpl;
import app.databinding.ContactListItemBinding;
import app.databinding.DialpadBindingImpl;
import app.databinding.DistributionAgentBindingImpl;
import app.databinding.EventItemBindingImpl;
import app.databinding.ScheduleEventBinding;
import app.databinding.GroupAgentBinding;
import app.databinding.LinearItemBinding;
import app.databinding.ParticipantItemBindingImpl;
import app.databinding.ParticipantSearchBindingImpl;
import app.databinding.PresenceItemBinding;
import app.databinding.RecurrencePickerBindingImpl;
import app.databinding.EventDetailBinding2;
import app.databinding.ToolbarRecyclerBindingImpl;
import app.databinding.TypesFilterBindingImpl;
import app.databinding.VoipCallBinding;
import app.databinding.VoipCallBindingImpl;
import app.databinding.VoipCallBindingImpl2;
import app.databinding.VoipCallControlsBinding;
import app.databinding.VoipCallControlsBinding2;
import app.databinding.VoipConfCallRowBinding;
import app.databinding.VoipItemBaseBindingImpl;
import app.databinding.VoipItemBindingImpl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Every field is static, so all instances share the same table and give the same answers; nothing
 * here is set per instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads any value not above 0 as an unmapped layout. Each number must
   * stay unique and must have its own case in the switch below.
   */
  private static final int LAYOUT_AGENT_SELECT_DIALOG = 1;

  private static final int LAYOUT_AGENT_SELECT_ITEM = 2;

  private static final int LAYOUT_CALL_DIVERSION_ITEM = 3;

  private static final int LAYOUT_CALL_RECORDING_ITEM = 4;

  private static final int LAYOUT_COMHISTLISTITEM = 5;

  private static final int LAYOUT_CONTACTSLISTITEMRX2 = 6;

  private static final int LAYOUT_CONTACTSLISTPERMISSIONITEM = 7;

  private static final int LAYOUT_CREATEEVENTFRAGMENT = 8;

  private static final int LAYOUT_CTICALLRECORDINGITEM = 9;

  private static final int LAYOUT_EVENTDETAILSFRAGMENT = 10;

  private static final int LAYOUT_EVENTITEMHEADER = 11;

  private static final int LAYOUT_EVENTITEMVIEW = 12;

  private static final int LAYOUT_FRAGMENTENTRYCHIPS = 13;

  private static final int LAYOUT_MEETINGRECURRENCELAYOUT = 14;

  private static final int LAYOUT_MODALSBOTTOMBAR = 15;

  private static final int LAYOUT_PARTICIPANTLISTITEM = 16;

  private static final int LAYOUT_PICKCONTACTLISTITEM = 17;

  private static final int LAYOUT_ROUNDEDLISTFOOTER = 18;

  private static final int LAYOUT_USERACTIVITYDATABINDING = 19;

  private static final int LAYOUT_VOIPACTIONBAR = 20;

  private static final int LAYOUT_VOIPCALLROW = 21;

  private static final int LAYOUT_VOIPCONFCALLROW = 22;

  private static final int LAYOUT_VOIPCONFHEADERLISTITEM = 23;

  private static final int LAYOUT_VOIPCONFHEADERLISTITEM2 = 24;

  private static final int LAYOUT_VOIPCONTROL = 25;

  private static final int LAYOUT_VOIPDIALER = 26;

  private static final int LAYOUT_VOIPDIALPAD = 27;

  private static final int LAYOUT_VOIPINCALL = 28;

  private static final int LAYOUT_VOIPSEARCH = 29;

  private static final int LAYOUT_VOIPSEARCHROW = 30;

  private static final int LAYOUT_VOIPSECONDCALLROW = 31;

  /**
   * Keys are R.layout resource ids and values are the case numbers above. The initial capacity of
   * 31 matches the 31 puts in the static block, and a further put only makes the array grow. Both
   * getDataBinder overloads read it, and getLayoutId walks its keys.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one layout with one case number. A layout left out here makes getDataBinder
    // return null for it. If two layouts were given the same number, both would reach one branch,
    // and that branch's exact tag match would reject the second layout's tag with
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agent_select_dialog, LAYOUT_AGENT_SELECT_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agent_select_item, LAYOUT_AGENT_SELECT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_diversion_item, LAYOUT_CALL_DIVERSION_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_recording_item, LAYOUT_CALL_RECORDING_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comhist_list_item, LAYOUT_COMHISTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_list_item_rx2, LAYOUT_CONTACTSLISTITEMRX2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_list_permission_item, LAYOUT_CONTACTSLISTPERMISSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_event_fragment, LAYOUT_CREATEEVENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cti_call_recording_item, LAYOUT_CTICALLRECORDINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_details_fragment, LAYOUT_EVENTDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_item_header, LAYOUT_EVENTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_item_view, LAYOUT_EVENTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entry_chips, LAYOUT_FRAGMENTENTRYCHIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_recurrence_layout, LAYOUT_MEETINGRECURRENCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modals_bottom_bar, LAYOUT_MODALSBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participant_list_item, LAYOUT_PARTICIPANTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pick_contact_list_item, LAYOUT_PICKCONTACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rounded_list_footer, LAYOUT_ROUNDEDLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_data_binding, LAYOUT_USERACTIVITYDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_actionbar, LAYOUT_VOIPACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_call_row, LAYOUT_VOIPCALLROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_conf_call_row, LAYOUT_VOIPCONFCALLROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_conf_header_list_item, LAYOUT_VOIPCONFHEADERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_conf_header_list_item_2, LAYOUT_VOIPCONFHEADERLISTITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_control, LAYOUT_VOIPCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_dialer, LAYOUT_VOIPDIALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_dialpad, LAYOUT_VOIPDIALPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_incall, LAYOUT_VOIPINCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_search, LAYOUT_VOIPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_search_row, LAYOUT_VOIPSEARCHROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_second_call_row, LAYOUT_VOIPSECONDCALLROW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new one-element list on each call, holding the base adapters mapper from the
    // androidx data-binding library; no other mapper is named as a dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Worked example: for R.layout.voip_search the table gives 29, the root tag must equal
   * "layout/voip_search_0" exactly, and a ToolbarRecyclerBindingImpl comes back. A mapped id whose
   * view has a null tag throws RuntimeException. A tag that differs from the expected string
   * throws IllegalArgumentException that carries the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id not in the table skips this whole block, tag check included, and falls through to the
    // null return at the end of the method.
    if(localizedLayoutId > 0) {
      // Only the plain tag is read here. The finished binding is stored under the R.id.dataBinding
      // key, and Android keeps keyed tags separate from the plain tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same pattern: an exact match on "layout/<name>_0", then either a
      // direct constructor call or the slot-array path. A tag for the right layout with any other
      // suffix falls to the throw at the end of its case.
      switch(localizedLayoutId) {
        case  LAYOUT_AGENT_SELECT_DIALOG: {
          if ("layout/agent_select_dialog_0".equals(tag)) {
            // Asks for 6 slots, indexes 0 to 5. Slot 0 is the root, cast to RelativeLayout below.
            // The id table passed is GroupAgentBinding's own, and that is the same class built
            // from these slots.
            Object[] bindings = MapperBindings.mapBindings(component, view, 6, null, GroupAgentBinding.sViewsWithIds);
            // The casts check the view types of the inflated layout, even where the view is not kept.
            AppBarLayout appBarLayout2 = (AppBarLayout) bindings[2];
            RecyclerView recyclerView4 = (RecyclerView) bindings[4];
            TextView textView1 = (TextView) bindings[1];
            Toolbar toolbar3 = (Toolbar) bindings[3];
            View bareView5 = (View) bindings[5];
            // Only four of the mapped views reach the constructor; appBarLayout2 is cast and then
            // dropped. Arguments follow the constructor's parameter order, not slot order, so a
            // change on either side has to be made on both.
            GroupAgentBinding binding = new GroupAgentBinding(component, view, recyclerView4, textView1, toolbar3, bareView5);
            // Marks every binding as dirty.
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // This setTag goes through the new binding's titleView field. That field must be set
            // by the constructor, or this line throws NullPointerException before the binding is
            // stored.
            binding.titleView.setTag(null);
            // The binding is stored on the root before invalidateAll, so the view already refers
            // to its binding when the rebind is requested. The slot-array cases keep this order.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          // Reached when the layout id is mapped but the tag differs, for example a
          // "layout/agent_select_dialog_1" tag.
          throw new IllegalArgumentException("The tag for agent_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENT_SELECT_ITEM: {
          if ("layout/agent_select_item_0".equals(tag)) {
            // Only the component and the root view go to this constructor. None of the tag
            // clearing, R.id.dataBinding storing or invalidateAll done on the slot-array path
            // happens in this method for this layout.
            return new DistributionAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agent_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CALL_DIVERSION_ITEM: {
          if ("layout/call_diversion_item_0".equals(tag)) {
            // Uses 10 slots. Of the views cast below, imageView8 and the two Guidelines are the
            // only ones left out of the constructor.
            Object[] bindings = MapperBindings.mapBindings(component, view, 10, null, CallDiversionBinding.sViewsWithIds);
            ImageView imageView8 = (ImageView) bindings[8];
            TextView textView1 = (TextView) bindings[1];
            View bareView9 = (View) bindings[9];
            Guideline guideline6 = (Guideline) bindings[6];
            Guideline guideline7 = (Guideline) bindings[7];
            ImageView imageView3 = (ImageView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            ImageView imageView5 = (ImageView) bindings[5];
            TextView textView4 = (TextView) bindings[4];
            // Arguments follow the constructor's order rather than slot order: textView1 comes
            // first, bareView9 second, then imageView3. Keep this line and the constructor
            // signature in step.
            CallDiversionBinding binding = new CallDiversionBinding(component, view, textView1, bareView9, imageView3, textView2, imageView5, textView4);
            // As in the case above, -1L is the long with all 64 bits set, so no flag bit starts
            // clear.
            binding.mDirtyFlags = -1L;
            binding.titleView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.iconView.setTag(null);
            binding.subtitleView.setTag(null);
            binding.actionIcon.setTag(null);
            binding.badgeView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for call_diversion_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CALL_RECORDING_ITEM: {
          if ("layout/call_recording_item_0".equals(tag)) {
            // This takes the same direct path as agent_select_item. The binding class receives
            // only the component and the root.
            return new CallRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_recording_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMHISTLISTITEM: {
          if ("layout/comhist_list_item_0".equals(tag)) {
            // Uses 27 slots, indexes 0 to 26, the second-largest layout in this mapper after
            // meeting_recurrence_layout.
            Object[] bindings = MapperBindings.mapBindings(component, view, 27, null, CallHistoryItemBinding.sViewsWithIds);
            TextView textView10 = (TextView) bindings[10];
            TextView textView6 = (TextView) bindings[6];
            TextView textView9 = (TextView) bindings[9];
            LinearLayout linearLayout7 = (LinearLayout) bindings[7];
            View bareView26 = (View) bindings[26];
            LinearLayout linearLayout1 = (LinearLayout) bindings[1];
            TextView textView15 = (TextView) bindings[15];
            View bareView16 = (View) bindings[16];
            View bareView12 = (View) bindings[12];
            TextView textView22 = (TextView) bindings[22];
            TextView textView19 = (TextView) bindings[19];
            CircleImageView circleImageView5 = (CircleImageView) bindings[5];
            RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
            ImageView imageView11 = (ImageView) bindings[11];
            ProgressBar progressBar21 = (ProgressBar) bindings[21];
            LinearLayout linearLayout18 = (LinearLayout) bindings[18];
            ImageView imageView24 = (ImageView) bindings[24];
            ImageView imageView23 = (ImageView) bindings[23];
            ImageView imageView25 = (ImageView) bindings[25];
            LinearLayout linearLayout4 = (LinearLayout) bindings[4];
            ImageView imageView13 = (ImageView) bindings[13];
            DiscreteSeekBar seekBar20 = (DiscreteSeekBar) bindings[20];
            LinearLayout linearLayout14 = (LinearLayout) bindings[14];
            TextView textView17 = (TextView) bindings[17];
            ImageView imageView8 = (ImageView) bindings[8];
            TextView textView3 = (TextView) bindings[3];
            // Takes 20 views. linearLayout1, relativeLayout2, linearLayout4, textView15,
            // textView17 and progressBar21 are cast but not passed. Argument order is not slot
            // order; it follows the order of the casts above with those six skipped.
            CallHistoryItemBinding binding = new CallHistoryItemBinding(component, view, textView10, textView6, textView9, linearLayout7, bareView26, bareView16, bareView12, textView22, textView19,
                circleImageView5, imageView11, linearLayout18, imageView24, imageView23, imageView25, imageView13, seekBar20, linearLayout14, imageView8, textView3);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for comhist_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTSLISTITEMRX2: {
          if ("layout/contacts_list_item_rx2_0".equals(tag)) {
            // Class names and layout names do not line up here: contacts_list_item_rx2 is built as
            // ContactDetailBinding2. This case is the only link between the two, so renaming
            // either side means editing this line.
            return new ContactDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for contacts_list_item_rx2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTSLISTPERMISSIONITEM: {
          if ("layout/contacts_list_permission_item_0".equals(tag)) {
            // Uses 7 slots, with ContactListItemBinding's id table; slot 0 is the ConstraintLayout
            // root cleared below.
            Object[] bindings = MapperBindings.mapBindings(component, view, 7, null, ContactListItemBinding.sViewsWithIds);
            Guideline guideline3 = (Guideline) bindings[3];
            Guideline guideline2 = (Guideline) bindings[2];
            ImageView imageView6 = (ImageView) bindings[6];
            TextView textView5 = (TextView) bindings[5];
            TextView textView4 = (TextView) bindings[4];
            ImageView imageView1 = (ImageView) bindings[1];
            ContactListItemBinding binding = new ContactListItemBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for contacts_list_permission_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEEVENTFRAGMENT: {
          if ("layout/create_event_fragment_0".equals(tag)) {
            // create_event_fragment is built as EventDetailBinding2, and event_details_fragment
            // further down is built as EventItemBindingImpl. Go by these lines, not by the class
            // names, when tracing a layout to its binding.
            return new EventDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for create_event_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CTICALLRECORDINGITEM: {
          if ("layout/cti_call_recording_item_0".equals(tag)) {
            // cti_call_recording_item is built as CallControlsBindingImpl, not as the
            // CallRecordingBindingImpl used for call_recording_item above.
            return new CallControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cti_call_recording_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTDETAILSFRAGMENT: {
          if ("layout/event_details_fragment_0".equals(tag)) {
            return new EventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTITEMHEADER: {
          if ("layout/event_item_header_0".equals(tag)) {
            // Passes null for the id table, unlike most cases. There are two slots: the
            // RelativeLayout root and slot 1, the only view the binding receives.
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, null);
            TextView textView1 = (TextView) bindings[1];
            VoipItemBaseBindingImpl binding = new VoipItemBaseBindingImpl(component, view, textView1);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.nameText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for event_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTITEMVIEW: {
          if ("layout/event_item_view_0".equals(tag)) {
            return new ScheduleEventBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for event_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTRYCHIPS: {
          if ("layout/fragment_entry_chips_0".equals(tag)) {
            // This id table is named VIEW_ID_TO_INDEX rather than sViewsWithIds, but it is passed
            // in the same argument position.
            Object[] bindings = MapperBindings.mapBindings(component, view, 8, null, ParticipantSearchBindingImpl.VIEW_ID_TO_INDEX);
            ChipGroup chipGroup4 = (ChipGroup) bindings[4];
            AutoCompleteTextView autoComplete6 = (AutoCompleteTextView) bindings[6];
            AppBarLayout appBarLayout1 = (AppBarLayout) bindings[1];
            ScrollView scrollView3 = (ScrollView) bindings[3];
            TextInputLayout inputLayout5 = (TextInputLayout) bindings[5];
            MaterialToolbar toolbar2 = (MaterialToolbar) bindings[2];
            TextView textView7 = (TextView) bindings[7];
            // appBarLayout1 and inputLayout5 are cast only. The other five go to the constructor
            // in the order chipGroup4, autoComplete6, scrollView3, toolbar2, textView7, which is
            // not slot order.
            ParticipantSearchBindingImpl binding = new ParticipantSearchBindingImpl(component, view, chipGroup4, autoComplete6, scrollView3, toolbar2, textView7);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_entry_chips is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETINGRECURRENCELAYOUT: {
          if ("layout/meeting_recurrence_layout_0".equals(tag)) {
            // Uses 60 slots, indexes 0 to 59, the largest layout in this mapper. Slot 0 is the
            // CoordinatorLayout root cleared below, and each of slots 1 to 59 is cast once in the
            // lines that follow.
            Object[] bindings = MapperBindings.mapBindings(component, view, 60, null, RecurrencePickerBindingImpl.sViewsWithIds);
            Guideline guideline43 = (Guideline) bindings[43];
            TextInputEditText editText25 = (TextInputEditText) bindings[25];
            TextInputLayout inputLayout24 = (TextInputLayout) bindings[24];
            TextView textView21 = (TextView) bindings[21];
            AutoCompleteTextView autoComplete23 = (AutoCompleteTextView) bindings[23];
            TextInputLayout inputLayout22 = (TextInputLayout) bindings[22];
            AutoCompleteTextView autoComplete27 = (AutoCompleteTextView) bindings[27];
            TextInputLayout inputLayout26 = (TextInputLayout) bindings[26];
            TextInputEditText editText56 = (TextInputEditText) bindings[56];
            TextInputLayout inputLayout55 = (TextInputLayout) bindings[55];
            TextView textView54 = (TextView) bindings[54];
            MaterialRadioButton radioButton59 = (MaterialRadioButton) bindings[59];
            TextView textView57 = (TextView) bindings[57];
            View bareView58 = (View) bindings[58];
            View bareView53 = (View) bindings[53];
            TextInputEditText editText50 = (TextInputEditText) bindings[50];
            TextInputLayout inputLayout49 = (TextInputLayout) bindings[49];
            TextView textView48 = (TextView) bindings[48];
            MaterialRadioButton radioButton52 = (MaterialRadioButton) bindings[52];
            View bareView51 = (View) bindings[51];
            TextView textView42 = (TextView) bindings[42];
            View bareView47 = (View) bindings[47];
            TextView textView44 = (TextView) bindings[44];
            MaterialRadioButton radioButton46 = (MaterialRadioButton) bindings[46];
            View bareView45 = (View) bindings[45];
            TextInputEditText editText7 = (TextInputEditText) bindings[7];
            TextInputLayout inputLayout6 = (TextInputLayout) bindings[6];
            ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
            View bareView28 = (View) bindings[28];
            View bareView10 = (View) bindings[10];
            AutoCompleteTextView autoComplete9 = (AutoCompleteTextView) bindings[9];
            TextInputLayout inputLayout8 = (TextInputLayout) bindings[8];
            TextView textView5 = (TextView) bindings[5];
            NestedScrollView scrollView3 = (NestedScrollView) bindings[3];
            TextView textView11 = (TextView) bindings[11];
            ToggleButton toggle16 = (ToggleButton) bindings[16];
            ToggleButton toggle12 = (ToggleButton) bindings[12];
            ToggleButton toggle17 = (ToggleButton) bindings[17];
            ToggleButton toggle18 = (ToggleButton) bindings[18];
            ToggleButton toggle15 = (ToggleButton) bindings[15];
            ToggleButton toggle13 = (ToggleButton) bindings[13];
            ToggleButton toggle14 = (ToggleButton) bindings[14];
            View bareView19 = (View) bindings[19];
            Group group20 = (Group) bindings[20];
            AppBarLayout appBarLayout1 = (AppBarLayout) bindings[1];
            TextInputEditText editText34 = (TextInputEditText) bindings[34];
            TextInputLayout inputLayout33 = (TextInputLayout) bindings[33];
            View bareView41 = (View) bindings[41];
            AutoCompleteTextView autoComplete30 = (AutoCompleteTextView) bindings[30];
            TextInputLayout inputLayout29 = (TextInputLayout) bindings[29];
            AutoCompleteTextView autoComplete32 = (AutoCompleteTextView) bindings[32];
            TextInputLayout inputLayout31 = (TextInputLayout) bindings[31];
            AutoCompleteTextView autoComplete40 = (AutoCompleteTextView) bindings[40];
            TextInputLayout inputLayout39 = (TextInputLayout) bindings[39];
            AutoCompleteTextView autoComplete38 = (AutoCompleteTextView) bindings[38];
            TextInputLayout inputLayout37 = (TextInputLayout) bindings[37];
            AutoCompleteTextView autoComplete36 = (AutoCompleteTextView) bindings[36];
            TextInputLayout inputLayout35 = (TextInputLayout) bindings[35];
            MaterialToolbar toolbar2 = (MaterialToolbar) bindings[2];
            // Takes 45 of the 59 non-root views. The other 14, such as guideline43, scrollView3
            // and appBarLayout1, are cast only. The seven ToggleButtons go in as 16, 12, 17, 18,
            // 15, 13, 14. Because all seven share one type, swapping two of them would still
            // compile and would bind the wrong button.
            RecurrencePickerBindingImpl binding = new RecurrencePickerBindingImpl(component, view, editText25, inputLayout24, textView21, autoComplete23, inputLayout22, autoComplete27, inputLayout26, editText56,
                radioButton59, textView57, bareView58, bareView53, editText50, radioButton52, bareView51, bareView47, radioButton46, bareView45, editText7,
                bareView28, bareView10, autoComplete9, toggle16, toggle12, toggle17, toggle18, toggle15, toggle13, toggle14,
                bareView19, group20, editText34, inputLayout33, bareView41, autoComplete30, inputLayout29, autoComplete32, inputLayout31, autoComplete40,
                inputLayout39, autoComplete38, inputLayout37, autoComplete36, inputLayout35, toolbar2);
            // This binding class calls its flag field dirtyFlags rather than mDirtyFlags. The
            // field name differs between binding classes, so take it from the class being built,
            // not from a neighbouring case.
            binding.dirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for meeting_recurrence_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODALSBOTTOMBAR: {
          if ("layout/modals_bottom_bar_0".equals(tag)) {
            // BUTTON_IDS is the id table for this class. Of the three LinearLayout slots, only
            // slot 0 is passed on.
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, null, CancelOkButtonsBinding.BUTTON_IDS);
            LinearLayout linearLayout0 = (LinearLayout) bindings[0];
            LinearLayout linearLayout1 = (LinearLayout) bindings[1];
            LinearLayout linearLayout2 = (LinearLayout) bindings[2];
            CancelOkButtonsBinding binding = new CancelOkButtonsBinding(component, view, linearLayout0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) binding.rootLayout).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for modals_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTICIPANTLISTITEM: {
          if ("layout/participant_list_item_0".equals(tag)) {
            // Passes no id table. Both CheckedTextViews in slots 1 and 2 go to the constructor,
            // and both have their tags cleared below.
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, null, null);
            CheckedTextView checkedText1 = (CheckedTextView) bindings[1];
            CheckedTextView checkedText2 = (CheckedTextView) bindings[2];
            ParticipantItemBindingImpl binding = new ParticipantItemBindingImpl(component, view, checkedText1, checkedText2);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.primaryCheck.setTag(null);
            binding.secondaryCheck.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for participant_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKCONTACTLISTITEM: {
          if ("layout/pick_contact_list_item_0".equals(tag)) {
            // pick_contact_list_item is built as ContactItemBinding2, while voip_search_row
            // further down is built as ContactItemBindingImpl.
            return new ContactItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pick_contact_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUNDEDLISTFOOTER: {
          if ("layout/rounded_list_footer_0".equals(tag)) {
            // A one-slot array holds only the root, so it is indexed straight away and not kept in
            // a variable.
            LinearLayout linearLayout0 = (LinearLayout) MapperBindings.mapBindings(component, view, 1, null, null)[0];
            LinearItemBinding binding = new LinearItemBinding(component, view, linearLayout0);
            binding.mDirtyFlags = -1L;
            binding.container.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for rounded_list_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYDATABINDING: {
          if ("layout/user_activity_data_binding_0".equals(tag)) {
            // user_activity_data_binding is built as PresenceItemBinding; again the class is
            // chosen by this case, not by name.
            return new PresenceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_data_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPACTIONBAR: {
          if ("layout/voip_actionbar_0".equals(tag)) {
            // voip_actionbar is built as VoipCallControlsBinding2, and voip_control below is built
            // as VoipCallControlsBinding.
            return new VoipCallControlsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for voip_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPCALLROW: {
          if ("layout/voip_call_row_0".equals(tag)) {
            // Passing sIncludes lets mapBindings put the included layout's binding, not a view,
            // into slot 6. That is why slot 6 is cast to CallSpinnerBinding rather than to a
            // View type.
            Object[] bindings = MapperBindings.mapBindings(component, view, 9, VoipConfCallRowBinding.sIncludes, VoipConfCallRowBinding.sViewsWithIds);
            Chronometer chronometer3 = (Chronometer) bindings[3];
            CallSpinnerBinding includeBinding6 = (CallSpinnerBinding) bindings[6];
            RelativeLayout relativeLayout8 = (RelativeLayout) bindings[8];
            ImageView imageView4 = (ImageView) bindings[4];
            FrameLayout frameLayout7 = (FrameLayout) bindings[7];
            CircleImageView circleImageView5 = (CircleImageView) bindings[5];
            LinearLayout linearLayout0 = (LinearLayout) bindings[0];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            // All nine slots reach the constructor, the root in slot 0 and the include in slot 6
            // among them.
            VoipConfCallRowBinding binding = new VoipConfCallRowBinding(component, view, chronometer3, includeBinding6, relativeLayout8, imageView4, frameLayout7, circleImageView5, linearLayout0,
                textView2, textView1);
            binding.dirtyFlags = -1L;
            binding.callTimer.setTag(null);
            // The included layout's binding gets this binding as its container.
            ViewDataBinding included = binding.includedLayout;
            // If slot 6 held null, the cast above would still succeed, and this check skips the
            // link instead of passing null.
            if (included != null) {
              MapperBindings.setContainedBinding(binding, included);
            }
            binding.callIcon.setTag(null);
            binding.avatar.setTag(null);
            binding.infoLayout.setTag(null);
            binding.nameLabel.setTag(null);
            binding.statusLabel.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for voip_call_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPCONFCALLROW: {
          if ("layout/voip_conf_call_row_0".equals(tag)) {
            // voip_call_row above uses VoipConfCallRowBinding's tables, while voip_conf_call_row
            // is built here as TypesFilterBindingImpl. Both of its two slots are passed, and the
            // root is cleared through the container field.
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, TypesFilterBindingImpl.sViewsWithIds);
            LinearLayout linearLayout0 = (LinearLayout) bindings[0];
            AppCompatSpinner spinner1 = (AppCompatSpinner) bindings[1];
            TypesFilterBindingImpl binding = new TypesFilterBindingImpl(component, view, linearLayout0, spinner1);
            binding.mDirtyFlags = -1L;
            binding.container.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for voip_conf_call_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPCONFHEADERLISTITEM: {
          if ("layout/voip_conf_header_list_item_0".equals(tag)) {
            // Eight slots are cast, but only the root, relativeLayout0, reaches
            // VoipCallBindingImpl2's constructor.
            Object[] bindings = MapperBindings.mapBindings(component, view, 8, null, VoipCallBindingImpl2.sViewsWithIds);
            Chronometer chronometer5 = (Chronometer) bindings[5];
            RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
            ImageView imageView6 = (ImageView) bindings[6];
            RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
            CircleImageView circleImageView1 = (CircleImageView) bindings[1];
            ImageView imageView7 = (ImageView) bindings[7];
            TextView textView4 = (TextView) bindings[4];
            TextView textView3 = (TextView) bindings[3];
            VoipCallBindingImpl2 binding = new VoipCallBindingImpl2(component, view, relativeLayout0);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) binding.rootLayout).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for voip_conf_header_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPCONFHEADERLISTITEM2: {
          if ("layout/voip_conf_header_list_item_2_0".equals(tag)) {
            // Uses the same 8-slot shape as voip_conf_header_list_item above, but with
            // VoipItemBindingImpl's id table and class.
            Object[] bindings = MapperBindings.mapBindings(component, view, 8, null, VoipItemBindingImpl.sViewsWithIds);
            Chronometer chronometer5 = (Chronometer) bindings[5];
            RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
            ImageView imageView6 = (ImageView) bindings[6];
            CircleImageView circleImageView1 = (CircleImageView) bindings[1];
            ImageView imageView7 = (ImageView) bindings[7];
            TextView textView4 = (TextView) bindings[4];
            TextView textView3 = (TextView) bindings[3];
            VoipItemBindingImpl binding = new VoipItemBindingImpl(component, view, 1);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for voip_conf_header_list_item_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPCONTROL: {
          if ("layout/voip_control_0".equals(tag)) {
            return new VoipCallControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for voip_control is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPDIALER: {
          if ("layout/voip_dialer_0".equals(tag)) {
            // voip_dialer is built as DialpadBindingImpl and voip_dialpad below is built as
            // CallKeypadBinding, so the two names do not match one to one.
            return new DialpadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voip_dialer is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPDIALPAD: {
          if ("layout/voip_dialpad_0".equals(tag)) {
            return new CallKeypadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for voip_dialpad is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPINCALL: {
          if ("layout/voip_incall_0".equals(tag)) {
            return new VoipCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voip_incall is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPSEARCH: {
          if ("layout/voip_search_0".equals(tag)) {
            // Uses four slots; progressBar3 is cast but not passed, and the root is cleared
            // through the container field.
            Object[] bindings = MapperBindings.mapBindings(component, view, 4, null, ToolbarRecyclerBindingImpl.VIEW_IDS);
            ProgressBar progressBar3 = (ProgressBar) bindings[3];
            LinearLayout linearLayout0 = (LinearLayout) bindings[0];
            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
            Toolbar toolbar1 = (Toolbar) bindings[1];
            ToolbarRecyclerBindingImpl binding = new ToolbarRecyclerBindingImpl(component, view, linearLayout0, recyclerView2, toolbar1);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for voip_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPSEARCHROW: {
          if ("layout/voip_search_row_0".equals(tag)) {
            return new ContactItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voip_search_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPSECONDCALLROW: {
          if ("layout/voip_second_call_row_0".equals(tag)) {
            // This has the same shape as voip_call_row, but here the include sits in slot 5. The
            // link below reads it back through the callHeader field.
            Object[] bindings = MapperBindings.mapBindings(component, view, 9, VoipCallBinding.sIncludes, VoipCallBinding.sViewsWithIds);
            Chronometer chronometer3 = (Chronometer) bindings[3];
            CallSpinnerBinding includeBinding5 = (CallSpinnerBinding) bindings[5];
            RelativeLayout relativeLayout8 = (RelativeLayout) bindings[8];
            ImageView imageView4 = (ImageView) bindings[4];
            LinearLayout linearLayout6 = (LinearLayout) bindings[6];
            CircleImageView circleImageView7 = (CircleImageView) bindings[7];
            LinearLayout linearLayout0 = (LinearLayout) bindings[0];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            // relativeLayout8 is the only slot not passed to the constructor.
            VoipCallBinding binding = new VoipCallBinding(component, view, chronometer3, includeBinding5, imageView4, linearLayout6, circleImageView7, linearLayout0, textView2,
                textView1);
            binding.mDirtyFlags = -1L;
            binding.durationView.setTag(null);
            // The included layout's binding gets this binding as its container.
            ViewDataBinding included = binding.callHeader;
            if (included != null) {
              MapperBindings.setContainedBinding(binding, included);
            }
            binding.statusIcon.setTag(null);
            binding.actionsContainer.setTag(null);
            binding.nameView.setTag(null);
            binding.numberView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for voip_second_call_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id not in the table. Each of the 31 case numbers has a case, and
    // every case either returns or throws.
    return null;
  }

  /**
   * The root tag "layout/<name>_0" of each mapped layout, to its layout id (DataBindingUtil.bind
   * reads the tag of a view it has no binding for yet).
   */
  @Override
  public int getLayoutId(String tag) {
    // Null, and any tag not shaped "layout/<name>_0", gives 0, the same not-found value that
    // SparseIntArray.get returns.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Strips the 7-character prefix and the 2-character suffix, so
    // "layout/voip_conf_header_list_item_2_0" gives "voip_conf_header_list_item_2". The shortest
    // tag accepted, "layout/_0", gives an empty name.
    String name = tag.substring("layout/".length(), tag.length() - 2);
    // A linear scan over all keys that resolves each key's name through Resources on every call.
    // Nothing is cached, so each lookup costs up to 31 resource queries.
    for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
      int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
      // getResourceEntryName returns the bare resource name, such as "voip_search", and the first
      // key whose name matches wins. EvrizoApplication.getInstance() must return an instance by
      // the time this runs, or the chain throws NullPointerException.
      if (name.equals(EvrizoApplication.getInstance().getResources().getResourceEntryName(layoutId))) {
        return layoutId;
      }
    }
    // A well-formed tag whose name belongs to no layout in the table also ends here.
    return 0;
  }

  /**
   * The app keeps no table of its BR names, so no id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for every localId; the mapper from collectDependencies is not asked here.
    return null;
  }

  /**
   * This overload takes an array of root views in place of a single view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the table is read, so views[0] below is always in range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a mapped id, the first view's tag must be non-null, as in the single-view overload; the
    // tags of the other views are not read.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every input that gets past the checks returns null, whether its id is mapped or not.
    return null;
  }
}
