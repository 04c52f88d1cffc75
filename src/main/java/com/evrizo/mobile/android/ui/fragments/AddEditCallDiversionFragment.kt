/*
 * Shows a dialog that creates or edits a call diversion rule. onCreateView inflates the layout,
 * looks up each required child view, builds the binding by hand and copies the optional parcelable
 * arguments into the view model. Whether the view model holds a view object decides edit or create
 * mode, which sets the title, whether the delete button shows and which rule type is saved. Typed
 * numbers pass through DiversionTextWatcher, and picked contacts arrive through fragment result
 * listeners whose keys must match the codes given to openContactPicker. Both paths call
 * updateDoneMenuState, and the done item validates the numbers, shows the progress bar and
 * observes the save LiveData through ChangeObserver. The binding field is only set in onCreateView
 * and is read with !! everywhere, so no member may use it before that method has run.
 */
package com.evrizo.mobile.android.ui.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.AddEditCallDiversionBinding
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.rx.services.diversion.model.CallDiversionViewObject
import com.evrizo.mobile.android.rx.services.diversion.model.Diversion
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.viewmodels.AddEditCallDiversionViewModel
import layouts.DialogActionBarLayoutBinding
import layouts.LoadingProgressBinding
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings

class AddEditCallDiversionFragment : ThemedDialogFragment() {

    /**
     * Null until onCreateView assigns it. Every access, including those from DiversionTextWatcher
     * and updateDoneMenuState, uses !! and throws if it runs earlier.
     */
    var binding: AddEditCallDiversionBinding? = null

    /**
     * Set in onCreateView from a ViewModelProvider with this fragment as owner, so later lookups
     * with the same owner return the same instance.
     */
    lateinit var viewModel: AddEditCallDiversionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the framework attaches the returned view itself. The
        // layout's root must be a ConstraintLayout, since it is cast to one when the binding is
        // built.
        val root = inflater.inflate(R.layout.add_edit_call_diversion, container, false)
        // Every required child view must be present; a missing one is reported by its resource name.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
        val allLineHintText =
            ViewBindings.findChildViewById<TextView>(root, R.id.all_lines_label)
                ?: throw missingView(R.id.all_lines_label)
        val allLineHintSwitch =
            ViewBindings.findChildViewById<SwitchCompat>(root, R.id.all_lines_switch)
                ?: throw missingView(R.id.all_lines_switch)
        val bottomPadding =
            ViewBindings.findChildViewById<View>(root, R.id.bottom_padding_view)
                ?: throw missingView(R.id.bottom_padding_view)
        val deleteButton =
            ViewBindings.findChildViewById<TextView>(root, R.id.delete_button)
                ?: throw missingView(R.id.delete_button)
        val deleteHorizontalLine =
            ViewBindings.findChildViewById<View>(root, R.id.delete_button_section_divider)
                ?: throw missingView(R.id.delete_button_section_divider)
        val header =
            ViewBindings.findChildViewById<View>(root, R.id.dialog_header_layout)
                ?: throw missingView(R.id.dialog_header_layout)
        // The header include gets its own binding, and the toolbar is read from it for titles,
        // navigation and the done menu.
        val actionBar = DialogActionBarLayoutBinding.bind(header)
        val diversonRuleTextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.diversion_rule_textview)
                ?: throw missingView(R.id.diversion_rule_textview)
        val divertonBackgroundView =
            ViewBindings.findChildViewById<LinearLayout>(root, R.id.divert_on_background_view)
                ?: throw missingView(R.id.divert_on_background_view)
        val divertonTextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.divert_on_label)
                ?: throw missingView(R.id.divert_on_label)
        // This lookup only checks that the view exists, and its result is dropped. The same is
        // true of the scroll view, spinner background and when label lookups below.
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.divert_to_background_view)
            ?: throw missingView(R.id.divert_to_background_view)
        val firstSeperator =
            ViewBindings.findChildViewById<View>(root, R.id.divider)
                ?: throw missingView(R.id.divider)
        val secondSeperator =
            ViewBindings.findChildViewById<View>(root, R.id.divider2)
                ?: throw missingView(R.id.divider2)
        val primaryDiversionNumber =
            ViewBindings.findChildViewById<EditText>(root, R.id.primary_diversion_number)
                ?: throw missingView(R.id.primary_diversion_number)
        val primaryDivertToLabel =
            ViewBindings.findChildViewById<TextView>(root, R.id.primary_divert_to_label)
                ?: throw missingView(R.id.primary_divert_to_label)
        val primaryPickContactButton =
            ViewBindings.findChildViewById<TextView>(root, R.id.primary_pick_contact)
                ?: throw missingView(R.id.primary_pick_contact)
        val primarySectionDivider =
            ViewBindings.findChildViewById<View>(root, R.id.primary_section_divider)
                ?: throw missingView(R.id.primary_section_divider)
        ViewBindings.findChildViewById<NestedScrollView>(root, R.id.scroll_view)
            ?: throw missingView(R.id.scroll_view)
        val secondaryDiversionNumber =
            ViewBindings.findChildViewById<EditText>(root, R.id.secondary_diversion_number)
                ?: throw missingView(R.id.secondary_diversion_number)
        val secondaryDivertToBackgroundView =
            ViewBindings.findChildViewById<LinearLayout>(root, R.id.secondary_divert_to_background_view)
                ?: throw missingView(R.id.secondary_divert_to_background_view)
        val secondaryDivertToLabel =
            ViewBindings.findChildViewById<TextView>(root, R.id.secondary_divert_to_label)
                ?: throw missingView(R.id.secondary_divert_to_label)
        val secondaryPickContactButton =
            ViewBindings.findChildViewById<TextView>(root, R.id.secondary_pick_contact)
                ?: throw missingView(R.id.secondary_pick_contact)
        val secondarySectionDivider =
            ViewBindings.findChildViewById<View>(root, R.id.secondary_section_divider)
                ?: throw missingView(R.id.secondary_section_divider)
        // This id comes from org.gallarel.android.sdk.R, not the app's R, so the layout must declare
        // the spinner under that same id.
        val whenSpinner =
            ViewBindings.findChildViewById<Spinner>(root, com.evrizo.mobile.android.tele2.R.id.spinner)
                ?: throw missingView(com.evrizo.mobile.android.tele2.R.id.spinner)
        ViewBindings.findChildViewById<FrameLayout>(root, R.id.spinner_background_view)
            ?: throw missingView(R.id.spinner_background_view)
        ViewBindings.findChildViewById<TextView>(root, R.id.when_label)
            ?: throw missingView(R.id.when_label)
        val whenSectionDivider =
            ViewBindings.findChildViewById<View>(root, R.id.when_section_divider)
                ?: throw missingView(R.id.when_section_divider)
        // The loading overlay holds the progress bar shown while a save or delete runs.
        val loadingView =
            ViewBindings.findChildViewById<FrameLayout>(root, R.id.loading_progress)
                ?: throw missingView(R.id.loading_progress)
        val loading = LoadingProgressBinding.bind(loadingView)
        // Views are passed by position, so their order must follow the binding constructor's
        // parameters. Two views of the same type in swapped places would still compile and bind
        // the wrong view.
        binding =
            AddEditCallDiversionBinding(
                root as ConstraintLayout,
                allLineHintText,
                allLineHintSwitch,
                bottomPadding,
                deleteButton,
                deleteHorizontalLine,
                actionBar,
                diversonRuleTextView,
                divertonBackgroundView,
                divertonTextView,
                firstSeperator,
                secondSeperator,
                primaryDiversionNumber,
                primaryDivertToLabel,
                primaryPickContactButton,
                primarySectionDivider,
                secondaryDiversionNumber,
                secondaryDivertToBackgroundView,
                secondaryDivertToLabel,
                secondaryPickContactButton,
                secondarySectionDivider,
                whenSpinner,
                whenSectionDivider,
                loading,
            )
        // The view model is created after the binding and before the arguments are read, because
        // the arguments are stored in it.
        viewModel = ViewModelProvider(this).get(AddEditCallDiversionViewModel::class.java)
        // Both argument keys are optional. With neither key, the view model holds no view object
        // and the dialog stays in create mode.
        if (arguments != null) {
            if (requireArguments()
                    .containsKey("call_diversion_view_object")
            ) {
                val callDiversionViewObject: CallDiversionViewObject
                // From API 33 the typed getParcelable overload is used, and older releases use the
                // untyped one. The !! throws if the key is present but holds null.
                callDiversionViewObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireArguments().getParcelable(
                        "call_diversion_view_object", CallDiversionViewObject::class.java,
                    )!!
                } else {
                    requireArguments()
                        .getParcelable("call_diversion_view_object")!!
                }
                viewModel.callDiversionViewObject = callDiversionViewObject
            }
            if (requireArguments()
                    .containsKey("call_diversion_object")
            ) {
                // Unlike the view object above, this value is read with the untyped overload on
                // every API level.
                val diversion: Diversion = requireArguments()
                    .getParcelable("call_diversion_object")!!
                viewModel.diversion = diversion
            }
        }
        if (viewModel.hasCallDiversionViewObject()) {
            (binding!!.actionBar.toolbar as Toolbar).setTitle(R.string.edit_diversion)
        }
        // The loaded rules fill the rule spinner and, when editing, the number fields
        // (CallDiversionUpdateCallback action 2).
        viewModel.fetchDiversionRule().observe(viewLifecycleOwner, ChangeObserver(CallDiversionUpdateCallback(this, 2)))
        // The switch is looked up through getView() when the label is clicked, after the view has
        // been attached. Flipping it also fires the checked-change listener set further down.
        binding!!.allLinesLabel.setOnClickListener { v: View? ->
            val allLineSwitch =
                getView()!!.findViewById<SwitchCompat>(R.id.all_lines_switch)!!
            allLineSwitch.isChecked = !allLineSwitch.isChecked
        }
        (binding!!.actionBar.toolbar as Toolbar).setNavigationOnClickListener { v: View? -> dismiss() }
        // Only one of this call and the edit title call above runs, so the title always matches
        // the mode.
        if (!viewModel.hasCallDiversionViewObject()) {
            (binding!!.actionBar.toolbar as Toolbar).setTitle(R.string.create_diversion)
        }
        (binding!!.actionBar.toolbar as Toolbar).setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.rp_picker_done_item) {
                // Only the primary number can block saving here. Example: with existing
                // diversions, an invalid primary and a valid secondary, updateDoneMenuState
                // enables the item, but tapping it still only shows the failure toast.
                if (AppUtils.isValidPhoneNumber(binding!!.primaryDiversionNumber.text.toString())) {
                    // With the same number on all lines the primary number is sent for the
                    // secondary line too; the secondary line is only sent for multi-line setups.
                    val primaryNumber = binding!!.primaryDiversionNumber.text.toString()
                    // Example: with the switch off and an invalid secondary text, secondaryNumber
                    // is the empty string. With the switch on, it equals primaryNumber whatever
                    // the secondary field holds.
                    val secondaryNumber = if (binding!!.allLinesSwitch.isChecked) primaryNumber
                        else if (AppUtils.isValidPhoneNumber(binding!!.secondaryDiversionNumber.text.toString())) binding!!.secondaryDiversionNumber.text.toString() else ""
                    // Nothing in this file hides the progress bar again.
                    binding!!.loading.progressBar.visibility = View.VISIBLE
                    if (viewModel.hasCallDiversionViewObject()) {
                        // Edit mode keeps the edited rule type and add mode sends the one picked in
                        // the spinner. CallDiversionUpdateCallback action 0 closes the dialog and
                        // refreshes the list on success, and shows a toast otherwise.
                        viewModel.createDiversionRule(CallDiversionViewObject(
                            viewModel.callDiversionViewObject.diversionRoutingRulesType,
                            primaryNumber, secondaryNumber, viewModel.hasDiversions()))
                            .observe(viewLifecycleOwner, ChangeObserver(CallDiversionUpdateCallback(this, 0)))
                    } else {
                        viewModel.createDiversionRule(CallDiversionViewObject(
                            (binding!!.ruleSpinner.selectedItem as AddEditCallDiversionViewModel.DiversionRule).ruleType,
                            primaryNumber, secondaryNumber, viewModel.hasDiversions()))
                            .observe(viewLifecycleOwner, ChangeObserver(CallDiversionUpdateCallback(this, 0)))
                    }
                } else {
                    Toast.makeText(context,
                        R.string.create_diversion_failed,
                        Toast.LENGTH_LONG).show()
                }
            }
            // Returning true marks every menu click as handled, including items other than the
            // done item.
            true
        }
        // Each request code must match a listener registered in onViewCreated, which writes the
        // picked number into the field for that code.
        binding!!.primaryPickContact.setOnClickListener { view: View? ->
            openContactPicker("primary_contact_code")
        }
        binding!!.secondaryPickContact.setOnClickListener { view: View? ->
            openContactPicker("secondary_contact_code")
        }
        // Toggling the switch rechecks whether the done item may be enabled. The same number on all
        // lines hides the secondary number.
        binding!!.allLinesSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding!!.secondaryNumberLayout.visibility = if (isChecked) View.GONE else View.VISIBLE
            updateDoneMenuState()
        }
        // Only edit mode can delete, so create mode hides both the button and its divider.
        if (viewModel.hasCallDiversionViewObject()) {
            binding!!.deleteButton.visibility = View.VISIBLE
            binding!!.deleteButtonSectionDivider.visibility = View.VISIBLE
            // The delete is confirmed first; OK runs DialogClickListener code 3.
            binding!!.deleteButton.setOnClickListener(ProfileActionClickListener(this, 2))
        } else {
            binding!!.deleteButton.visibility = View.GONE
            binding!!.deleteButtonSectionDivider.visibility = View.GONE
        }
        // Kinds 0 and 1 must stay paired with the primary and secondary fields. The watcher writes
        // the normalized text to the field chosen by its kind, not to the field that changed.
        binding!!.primaryDiversionNumber.addTextChangedListener(DiversionTextWatcher(this, 0))
        binding!!.secondaryDiversionNumber.addTextChangedListener(
            DiversionTextWatcher(this, 1),
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners use the activity's fragment manager, the same one openContactPicker shows
        // the picker with. Because they are bound to viewLifecycleOwner, they are removed when
        // this view is destroyed.
        val supportFragmentManager = requireActivity().supportFragmentManager
        supportFragmentManager.setFragmentResultListener("primary_contact_code",
            viewLifecycleOwner) { _, result ->
            updateDoneMenuState()
            val number = getPhoneNumberFromResult(result)
            binding!!.primaryDiversionNumber.setText(AppUtils.normalizePhoneNumber(number))
        }
        supportFragmentManager.setFragmentResultListener("secondary_contact_code",
            viewLifecycleOwner) { _, result ->
            updateDoneMenuState()
            val number = getPhoneNumberFromResult(result)
            binding!!.secondaryDiversionNumber.setText(AppUtils.normalizePhoneNumber(number))
        }
    }

    /**
     * The number the contact picker returns under "contact_number"; null when none was picked.
     */
    private fun getPhoneNumberFromResult(result: Bundle): String? {
        return result.getString("contact_number")
    }

    /**
     * Enables the done item when the primary number is valid. When the view model reports existing
     * diversions, a valid secondary number is also enough, so an empty primary with a valid
     * secondary gives enabled. If the toolbar has no menu or no done item, nothing happens.
     */
    fun updateDoneMenuState() {
        val menu = (binding!!.actionBar.toolbar as Toolbar).menu
        if (menu != null) {
            val menuItem =
                menu.findItem(R.id.rp_picker_done_item)
            if (menuItem != null) {
                val isEnabled: Boolean
                if (viewModel.hasDiversions()) {
                    isEnabled =
                        AppUtils.isValidPhoneNumber(
                            binding!!.primaryDiversionNumber.text.toString()) ||
                                AppUtils.isValidPhoneNumber(
                                    binding!!.secondaryDiversionNumber.text.toString())
                } else {
                    isEnabled =
                        AppUtils.isValidPhoneNumber(binding!!.primaryDiversionNumber.text.toString())
                }
                val icon = menuItem.icon
                if (icon != null) {
                    // 255 is fully opaque, and 128 dims a disabled icon to about half.
                    icon.alpha = if (isEnabled) 255 else 128
                }
                menuItem.isEnabled = isEnabled
            }
        }
    }

    /**
     * Hands every value of an observed LiveData to the wrapped callback (a
     * CallDiversionUpdateCallback picks what to do with it).
     */
    class ChangeObserver(private val callback: (Any?) -> Any) : Observer<Any?> {
        /**
         * The callback's return value is ignored.
         */
        override fun onChanged(value: Any?) {
            callback(value)
        }
    }

    /**
     * The code is passed to the picker under contact_request_code and is the same key the
     * listeners in onViewCreated wait on. The picker is shown on the activity's fragment manager
     * with the tag addEditCallDiversion.
     */
    fun openContactPicker(requestCode: String) {
        val contactFragment = ContactPickerFragment()
        contactFragment.arguments = bundleOf(
            Pair("contact_request_code", requestCode),
        )
        val manager = requireActivity().supportFragmentManager
        contactFragment.show(manager.beginTransaction(),
            "addEditCallDiversion")
    }
}
