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
import androidx.lifecycle.ViewModelProvider
import app.databinding.AddEditCallDiversionBinding
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.rx.services.diversion.model.CallDiversionViewObject
import com.evrizo.mobile.android.rx.services.diversion.model.Diversion
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.viewmodels.AddEditCallDiversionViewModel
import layouts.DialogActionBarLayoutBinding
import n0.v_2
import u2.b_2

/**
 * Dialog that creates or edits one call diversion. Edit mode holds when a CallDiversionViewObject
 * arrives in the arguments, and it decides the title, the delete button and which save call is
 * made.
 */
class AddEditCallDiversionFragment : ThemedDialogFragment() {

    /**
     * Set in onCreateView; the text watchers and result listeners dereference it with !!, so they
     * rely on the view still existing.
     */
    var binding: AddEditCallDiversionBinding? = null

    /**
     * Assigned in onCreateView before any listener that reads it is attached.
     */
    lateinit var viewModel: AddEditCallDiversionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.add_edit_call_diversion, container, false)
        // Every required child view must be present; a missing one is reported by its resource name.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
        val allLineHintText =
            v_2.p(R.id.all_lines_label, root) as TextView?
                ?: throw missingView(R.id.all_lines_label)
        val allLineHintSwitch =
            v_2.p(R.id.all_lines_switch, root) as SwitchCompat?
                ?: throw missingView(R.id.all_lines_switch)
        val bottomPadding =
            v_2.p(R.id.bottom_padding_view, root) as View?
                ?: throw missingView(R.id.bottom_padding_view)
        val deleteButton =
            v_2.p(R.id.delete_button, root) as TextView?
                ?: throw missingView(R.id.delete_button)
        val deleteHorizontalLine =
            v_2.p(R.id.delete_button_section_divider, root) as View?
                ?: throw missingView(R.id.delete_button_section_divider)
        val header =
            v_2.p(R.id.dialog_header_layout, root) as View?
                ?: throw missingView(R.id.dialog_header_layout)
        // The header is an included layout; its toolbar is reached through this nested binding.
        val actionBar = DialogActionBarLayoutBinding.bind(header)
        val diversonRuleTextView =
            v_2.p(R.id.diversion_rule_textview, root) as TextView?
                ?: throw missingView(R.id.diversion_rule_textview)
        val divertonBackgroundView =
            v_2.p(R.id.divert_on_background_view, root) as LinearLayout?
                ?: throw missingView(R.id.divert_on_background_view)
        val divertonTextView =
            v_2.p(R.id.divert_on_label, root) as TextView?
                ?: throw missingView(R.id.divert_on_label)
        // Only checked for presence; this view is not kept in the binding.
        v_2.p(R.id.divert_to_background_view, root) as LinearLayout?
            ?: throw missingView(R.id.divert_to_background_view)
        val firstSeperator =
            v_2.p(R.id.divider, root) as View?
                ?: throw missingView(R.id.divider)
        val secondSeperator =
            v_2.p(R.id.divider2, root) as View?
                ?: throw missingView(R.id.divider2)
        val primaryDiversionNumber =
            v_2.p(R.id.primary_diversion_number, root) as EditText?
                ?: throw missingView(R.id.primary_diversion_number)
        val primaryDivertToLabel =
            v_2.p(R.id.primary_divert_to_label, root) as TextView?
                ?: throw missingView(R.id.primary_divert_to_label)
        val primaryPickContactButton =
            v_2.p(R.id.primary_pick_contact, root) as TextView?
                ?: throw missingView(R.id.primary_pick_contact)
        val primarySectionDivider =
            v_2.p(R.id.primary_section_divider, root) as View?
                ?: throw missingView(R.id.primary_section_divider)
        v_2.p(R.id.scroll_view, root) as NestedScrollView?
            ?: throw missingView(R.id.scroll_view)
        val secondaryDiversionNumber =
            v_2.p(R.id.secondary_diversion_number, root) as EditText?
                ?: throw missingView(R.id.secondary_diversion_number)
        val secondaryDivertToBackgroundView =
            v_2.p(R.id.secondary_divert_to_background_view, root) as LinearLayout?
                ?: throw missingView(R.id.secondary_divert_to_background_view)
        val secondaryDivertToLabel =
            v_2.p(R.id.secondary_divert_to_label, root) as TextView?
                ?: throw missingView(R.id.secondary_divert_to_label)
        val secondaryPickContactButton =
            v_2.p(R.id.secondary_pick_contact, root) as TextView?
                ?: throw missingView(R.id.secondary_pick_contact)
        val secondarySectionDivider =
            v_2.p(R.id.secondary_section_divider, root) as View?
                ?: throw missingView(R.id.secondary_section_divider)
        // This id comes from org.gallarel.android.sdk.R, not the app's R, so the layout must declare
        // the spinner under that same id.
        val whenSpinner =
            v_2.p(com.evrizo.mobile.android.tele2.R.id.spinner, root) as Spinner?
                ?: throw missingView(com.evrizo.mobile.android.tele2.R.id.spinner)
        v_2.p(R.id.spinner_background_view, root) as FrameLayout?
            ?: throw missingView(R.id.spinner_background_view)
        v_2.p(R.id.when_label, root) as TextView?
            ?: throw missingView(R.id.when_label)
        val whenSectionDivider =
            v_2.p(R.id.when_section_divider, root) as View?
                ?: throw missingView(R.id.when_section_divider)
        // The order must match the binding constructor; many arguments share a type (TextView,
        // View), so a swap compiles and silently binds the wrong view.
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
            )
        // Scoped to this fragment; the arguments below are applied again on every onCreateView and
        // overwrite its fields.
        viewModel = ViewModelProvider(this).get(AddEditCallDiversionViewModel::class.java)
        if (arguments != null) {
            if (requireArguments()
                    .containsKey("call_diversion_view_object")
            ) {
                val callDiversionViewObject: CallDiversionViewObject
                // The typed getParcelable(String, Class) exists from API 33; older levels only
                // have the untyped form. The !! throws if the key is present but maps to null.
                callDiversionViewObject = if (Build.VERSION.SDK_INT >= 33) {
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
                // Untyped lookup on every API level; the !! throws if the key maps to null.
                val diversion: Diversion = requireArguments()
                    .getParcelable("call_diversion_object")!!
                viewModel.diversion = diversion
            }
        }
        // Must run after argument parsing, because hasCallDiversionViewObject reads what was just
        // set.
        if (viewModel.hasCallDiversionViewObject()) {
            (binding!!.actionBar.toolbar as Toolbar).setTitle(R.string.edit_diversion)
        }
        // An empty list leaves the rule text as laid out. Several rules show the "all" label;
        // exactly one picks its own label, and any unmatched rule shows "none".
        viewModel.fetchDiversionRule().observe(viewLifecycleOwner) { callDiversionViewObjectList: List<CallDiversionViewObject?>? ->
            if (callDiversionViewObjectList!!.isEmpty()) {
                return@observe
            }
            val diversionRuleAll = getString(R.string.diversion_rule_all)
            val diversionRuleNumber = getString(R.string.diversion_rule_number)
            val diversionRuleConditional = getString(R.string.diversion_rule_conditional)
            val none = getString(R.string.Filter_None)
            diversonRuleTextView.text = if (callDiversionViewObjectList.size == 1) {
                when (callDiversionViewObjectList[0]!!.diversionRule) {
                    DiversionRules.Conditional -> diversionRuleConditional
                    DiversionRules.Number -> diversionRuleNumber
                    DiversionRules.All -> diversionRuleAll
                    else -> none
                }
            } else {
                diversionRuleAll
            }
        }
        // The label toggles the switch, whose change listener then updates the done item.
        // getView() is non-null only after onCreateView returns, and clicks arrive after that.
        binding!!.allLinesLabel.setOnClickListener { v: View? ->
            val allLineSwitch =
                getView()!!.findViewById<SwitchCompat>(R.id.all_lines_switch)
            allLineSwitch.isChecked = !allLineSwitch.isChecked
        }
        (binding!!.actionBar.toolbar as Toolbar).setNavigationOnClickListener { v: View? -> dismiss() }
        if (!viewModel.hasCallDiversionViewObject()) {
            (binding!!.actionBar.toolbar as Toolbar).setTitle(R.string.create_diversion)
        }
        (binding!!.actionBar.toolbar as Toolbar).setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.rp_picker_done_item) {
                if (AppUtils.isValidPhoneNumber(binding!!.primaryDiversionNumber.text.toString())) {
                    if (viewModel.hasCallDiversionViewObject()) {
                        // Edit mode updates the existing diversion and add mode creates one.
                        // Either way the dialog closes only on a non-null, successful response.
                        viewModel.fetchUpdateDiversion(requireContext(),
                            binding!!.primaryDiversionNumber.text.toString(),
                            if (AppUtils.isValidPhoneNumber(binding!!.secondaryDiversionNumber.text.toString())) binding!!.secondaryDiversionNumber.text.toString() else "",
                            binding!!.allLinesSwitch.isChecked)
                            .observe(viewLifecycleOwner) { diversionSettingsObjectResponse ->
                                if (null != diversionSettingsObjectResponse && diversionSettingsObjectResponse.isSuccess) {
                                    dismiss()
                                } else {
                                    requireActivity().runOnUiThread {
                                        Toast.makeText(context,
                                            R.string.create_diversion_failed,
                                            Toast.LENGTH_LONG).show()
                                    }
                                }
                            }
                    } else {
                        viewModel.fetchAddDiversion(requireContext(),
                            binding!!.primaryDiversionNumber.text.toString(),
                            if (AppUtils.isValidPhoneNumber(binding!!.secondaryDiversionNumber.text.toString())) binding!!.secondaryDiversionNumber.text.toString() else "",
                            binding!!.allLinesSwitch.isChecked)
                            .observe(viewLifecycleOwner) { diversionSettingsObjectResponse ->
                                if (null != diversionSettingsObjectResponse && diversionSettingsObjectResponse.isSuccess) {
                                    dismiss()
                                } else {
                                    requireActivity().runOnUiThread {
                                        Toast.makeText(context,
                                            R.string.create_diversion_failed,
                                            Toast.LENGTH_LONG).show()
                                    }
                                }
                            }
                    }
                } else {
                    Toast.makeText(context,
                        R.string.create_diversion_failed,
                        Toast.LENGTH_LONG).show()
                }
            }
            true
        }
        binding!!.primaryPickContact.setOnClickListener { view: View? ->
            openContactPicker("primary_contact_code")
        }
        binding!!.secondaryPickContact.setOnClickListener { view: View? ->
            openContactPicker("secondary_contact_code")
        }
        // Toggling the switch rechecks whether the done item may be enabled.
        binding!!.allLinesSwitch.setOnCheckedChangeListener { _, _ ->
            updateDoneMenuState()
        }
        // Delete is offered only when editing an existing diversion.
        if (viewModel.hasCallDiversionViewObject()) {
            binding!!.deleteButton.visibility = View.VISIBLE
            binding!!.deleteButtonSectionDivider.visibility = View.VISIBLE
            binding!!.deleteButton.setOnClickListener { view: View? ->
                viewModel.fetchDeleteDiversion(view!!.context)
                    .observe(viewLifecycleOwner) { diversionSettingsObjectResponse ->
                        if (null != diversionSettingsObjectResponse && diversionSettingsObjectResponse.isSuccess) {
                            dismiss()
                        } else {
                            requireActivity().runOnUiThread {
                                Toast.makeText(context,
                                    R.string.delete_diversion_failed,
                                    Toast.LENGTH_LONG).show()
                            }
                        }
                    }
            }
        } else {
            binding!!.deleteButton.visibility = View.GONE
            binding!!.deleteButtonSectionDivider.visibility = View.GONE
        }
        // Kinds 0 and 1 select the primary and secondary field in DiversionTextWatcher; swapping
        // them would write normalized text into the wrong field.
        binding!!.primaryDiversionNumber.addTextChangedListener(DiversionTextWatcher(this, 0))
        binding!!.secondaryDiversionNumber.addTextChangedListener(
            DiversionTextWatcher(this, 1),
        )
        return binding!!.root
    }

    /**
     * The listeners sit on the activity's fragment manager because ContactFragment is shown there.
     * Their keys must equal the request codes passed to openContactPicker. Being tied to
     * viewLifecycleOwner, they are removed with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
     * With existing diversions, either number being valid enables done; otherwise the primary must
     * be valid. A disabled icon drops to alpha 128 of 255. Nothing happens while the menu or item
     * is absent.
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
                    icon.alpha = if (isEnabled) 255 else 128
                }
                menuItem.isEnabled = isEnabled
            }
        }
    }

    /**
     * requestCode is stored as "contact_request_code" and must match a result key registered in
     * onViewCreated: "primary_contact_code" or "secondary_contact_code".
     */
    fun openContactPicker(requestCode: String) {
        val contactFragment = ContactFragment()
        contactFragment.arguments = b_2.a(
            Pair("contact_request_code", requestCode),
        )
        val manager = requireActivity().supportFragmentManager
        contactFragment.show(manager.beginTransaction(),
            "addEditCallDiversion")
    }
}
