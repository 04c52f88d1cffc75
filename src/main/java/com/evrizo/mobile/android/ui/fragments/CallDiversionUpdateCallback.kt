/*
 * Reacts to results delivered to the add/edit call diversion dialog, with the behavior picked by
 * the action fixed at construction. Action 0 takes a Boolean save result: success posts a refresh
 * result and closes the dialog, and failure shows an update or create toast. Action 1 closes the
 * same way whatever the value. Any other action, given a non-null value, fills the rule spinner
 * and number fields from the view model's diversion, then refreshes the done menu. Branches that
 * touch the view need the fragment's binding to be non-null.
 */
package com.evrizo.mobile.android.ui.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionLineRules
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionRules
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.viewmodels.AddEditCallDiversionViewModel
import app.diversion.getInactiveRuleTypes
import app.diversion.getRuleTypeLabel

/**
 * Implements a one-argument function type so it can be passed where a result callback is expected;
 * the fragment supplies its binding, view model and fragment manager.
 */
class CallDiversionUpdateCallback(
    private val fragment: AddEditCallDiversionFragment,
    private val action: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
      when (action) {
          0 -> {
              // A null value counts as failure just like false, because only an exact true takes
              // the success branch.
              val success = value as Boolean?
              val binding = fragment.binding
              (binding!!.loading.progressBar as ProgressBar).visibility = View.GONE
              if (success == true) {
                  // Posts an empty bundle under the refresh key before closing; only a listener
                  // registered for the same key on the parent fragment manager receives it.
                  fragment.parentFragmentManager.setFragmentResult("refresh_view_request_key", Bundle())
                  fragment.dismiss()
              } else {
                  val viewModel = fragment.viewModel
                  // A view object means an existing diversion is being edited, so the toast
                  // reports a failed update rather than a failed create.
                  if (viewModel.hasCallDiversionViewObject()) {
                      Toast.makeText(
                          fragment.requireContext(), R.string.fail_to_update_diversion,
                          Toast.LENGTH_LONG
                      ).show()
                  } else {
                      Toast.makeText(
                          fragment.requireContext(), R.string.fail_to_create_diversion,
                          Toast.LENGTH_LONG
                      ).show()
                  }
              }
          }
          // The value is ignored here: the dialog always closes after the refresh result is
          // posted.
          1 -> {
              val binding = fragment.binding
              (binding!!.loading.progressBar as ProgressBar).visibility = View.GONE
              fragment.parentFragmentManager.setFragmentResult("refresh_view_request_key", Bundle())
              fragment.dismiss()
          }
          else -> {
              // A null value leaves the whole form untouched, including the done menu state.
              if (value != null) {
                  val viewModel = fragment.viewModel
                  val rules = java.util.ArrayList<AddEditCallDiversionViewModel.DiversionRule>()
                  val userDiversion = viewModel.diversion
                  // With no loaded diversion or no line rules, the list stays empty and the
                  // adapter is still set with that empty list.
                  if (userDiversion != null && !viewModel.requireDiversion().userDiversionLineRules.isEmpty()) {
                      // Create item list for Spinner

                      if (viewModel.hasCallDiversionViewObject()) {
                          // Only the rule type of the edited diversion, taken from the primary line
                          val lineRules: UserDiversionLineRules? = viewModel.requireDiversion()
                              .userDiversionLineRules
                              .firstOrNull { it.lineOrderType === UserDiversionLineRules.LineType.PRIMARY }
                          // Without a primary line, edit mode adds no rule at all.
                          if (lineRules != null) {
                              val routingRules = lineRules.userDiversionRules
                              for (routingRule in routingRules) {
                                  // Rule types are compared by reference; only matching entries
                                  // are added, so when the edited type appears once on the primary
                                  // line the spinner holds exactly one item.
                                  if (routingRule.diversionRoutingRulesType === viewModel.callDiversionViewObject.diversionRoutingRulesType) {
                                      rules.add(
                                          AddEditCallDiversionViewModel.DiversionRule(
                                              routingRule.diversionRoutingRulesType,
                                              getRuleTypeLabel(routingRule.diversionRoutingRulesType)
                                          )
                                      )
                                  }
                              }
                          }
                      } else {
                          // Offer the rule types that are not in use yet
                          val inactiveRules: List<UserDiversionRules.RuleType> =
                              getInactiveRuleTypes(viewModel.requireDiversion())
                          // Each unused rule type becomes a choice with its display label, in the
                          // order getInactiveRuleTypes returns them.
                          for (inactiveRule in inactiveRules) {
                              rules.add(
                                  AddEditCallDiversionViewModel.DiversionRule(
                                      inactiveRule, getRuleTypeLabel(
                                          inactiveRule
                                      )
                                  )
                              )
                          }
                      }
                  }
                  val context = fragment.requireContext()
                  val diversionRulesAdapter = CallDiversionAdapter(
                      context, R.layout.spinner_item, rules
                  )
                  diversionRulesAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
                  val binding = fragment.binding
                  // The adapter must be set before selectedItem is read below, since a spinner
                  // selects its first entry by default.
                  binding!!.ruleSpinner.adapter = diversionRulesAdapter

                  if (viewModel.hasCallDiversionViewObject()) {
                      // When editing, show the selected rule as text instead of the spinner
                      binding.ruleSpinner.visibility = View.GONE
                      binding.ruleTitleText.visibility = View.VISIBLE
                      // Reads that default first entry, which in edit mode is the rule filtered
                      // from the primary line.
                      val spinnerItem: AddEditCallDiversionViewModel.DiversionRule =
                          binding.ruleSpinner.selectedItem as AddEditCallDiversionViewModel.DiversionRule
                      binding.ruleTitleText.text = spinnerItem.ruleTitle
                  }
                  // The all-lines label, switch row and divider are shown or hidden together.
                  val hasDiversions = viewModel.hasDiversions()
                  val visibility = if (hasDiversions) View.VISIBLE else View.GONE
                  binding.allLinesLabel.visibility = visibility
                  (binding.allLinesSwitch.parent as View).visibility = visibility
                  binding.sameNumberOptionDivider.visibility = visibility

                  // Set call diversion data if there is a rule
                  if (viewModel.hasCallDiversionViewObject()) {
                      if (viewModel.hasCallDiversionViewObject()) {
                          if (viewModel.hasDiversions()) {
                              val primaryNumber = viewModel.callDiversionViewObject.phoneNumberPrimary
                              // TextUtils.equals treats two nulls as equal, so a diversion with
                              // neither number set also counts as using the same number.
                              val sameNumber = TextUtils.equals(
                                  primaryNumber, viewModel.callDiversionViewObject
                                      .phoneNumberSecondary
                              )
                              binding.allLinesSwitch.setChecked(sameNumber)
                              // With the same number on both lines the secondary field is hidden
                              // but still filled, so it keeps the stored secondary number.
                              if (sameNumber) {
                                  binding.secondaryNumberLayout.setVisibility(View.GONE)
                                  binding.primaryDiversionNumber.setText(viewModel.callDiversionViewObject.phoneNumberPrimary)
                                  binding.secondaryDiversionNumber.setText(viewModel.callDiversionViewObject.phoneNumberSecondary)
                              } else {
                                  binding.primaryDiversionNumber.setText(viewModel.callDiversionViewObject.phoneNumberPrimary)
                                  binding.secondaryDiversionNumber.setText(viewModel.callDiversionViewObject.phoneNumberSecondary)
                              }
                          } else {
                              // Hide the secondary number
                              binding.secondaryNumberLayout.setVisibility(View.GONE)
                              binding.primaryDiversionNumber.setText(viewModel.callDiversionViewObject.phoneNumberPrimary)
                          }
                      }
                  } else {
                      // In create mode the secondary field starts hidden, and the all-lines switch
                      // starts checked when diversions exist.
                      binding.secondaryNumberLayout.setVisibility(View.GONE)
                      if (hasDiversions) {
                          binding.allLinesSwitch.setChecked(true)
                      }
                  }
                  // Runs last so the done menu reflects the fields just filled.
                  fragment.updateDoneMenuState()
              }
          }
      }
        return Unit
    }
}
