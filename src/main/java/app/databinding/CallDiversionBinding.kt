/*
 * Binds a diversion view holder to a header row: the title shows the routing rule type, the
 * subtitle shows the primary number, the badge shows the secondary number when the number changed,
 * and two icons are shown or hidden. setViewModel and invalidateAll set dirty bits under the
 * object lock and request a rebind. Later, executeBindings snapshots and clears those bits,
 * derives every text and visibility from the view model, and writes them to the views held by the
 * parent binding. With a null view model, the title gets a null label, the subtitle and badge
 * texts are cleared, and all optional views are hidden.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.calls.DiversionViewHolder
import app.diversion.getRuleTypeLabel
import com.evrizo.mobile.android.tele2.R

/**
 * Bit 1 marks a new view model and bit 2 a full rebind. executeBindings() rewrites every view when either bit is
 * set.
 */
class CallDiversionBinding(bindingComponent: DataBindingComponent?, root: View, titleView: TextView, divider: View, iconView: ImageView, subtitleView: TextView, actionIcon: ImageView, badgeView: TextView) : RecordingHeaderBinding(bindingComponent, root, titleView, divider, iconView, subtitleView, actionIcon, badgeView) {
    /**
     * Pending-change bits. This class touches them only inside synchronized(this), so a setter on
     * one thread and executeBindings on another see a consistent value. The field starts at zero,
     * so nothing is pending until a setter or invalidateAll runs.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    /**
     * Stores the holder, marks bit 1, announces property id 9 to observers, then schedules a
     * rebind. The views change only when executeBindings runs later.
     */
    override fun setViewModel(viewModel: DiversionViewHolder?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    /**
     * Returns true after a setter or invalidateAll and before executeBindings clears the field.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending bits collapse into bit 2. executeBindings() handles
            // bit 2 the same as bit 1.
            mDirtyFlags = 2L
        }
        super.requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /** 9 is the viewModel id setViewModel announces. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other id returns false, so the caller knows the variable does not belong to this
        // binding. A value of the wrong type fails at the cast, while null passes.
        if (variableId == 9) {
            setViewModel(variable as DiversionViewHolder?)
            return true
        }
        return false
    }

    /**
     * Bits are copied and cleared in one locked step, so a change that arrives during this run
     * sets fresh bits instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel
        var ruleTypeLabel: String? = null
        var iconVisibility = 0
        var subtitleText: String?
        var badgeText: String?
        var badgeVisibility: Int
        var subtitleVisibility: Int
        var actionIconVisibility: Int
        // Bit 1 or bit 2 (mask 0x3) means recompute everything. For example, the 2 left by
        // invalidateAll passes this test just as the 1 from setViewModel does.
        if (dirtyFlags and 0x3L != 0L) {
            var numberChanged: Boolean
            var showIcon: Boolean
            var hasPrimaryNumber: Boolean
            var showActionIcon: Boolean
            if (viewModel != null) {
                // diversion is dereferenced with !!, so a holder without a diversion throws here.
                ruleTypeLabel = getRuleTypeLabel(viewModel.diversion!!.diversionRoutingRulesType)
                // The badge carries the secondary number only when the number changed; otherwise
                // its text is emptied.
                if (viewModel.isNumberChanged()) {
                    badgeText = viewModel.diversion!!.phoneNumberSecondary
                } else {
                    badgeText = ""
                }
                numberChanged = viewModel.isNumberChanged()
                hasPrimaryNumber = !TextUtils.isEmpty(viewModel.diversion!!.phoneNumberPrimary)
                showActionIcon = viewModel.isNumberChanged()
                // the icon is shown for multiple lines whose primary number is set and differs from the secondary one
                showIcon = viewModel.diversion!!.multipleLines &&
                        !TextUtils.isEmpty(viewModel.diversion!!.phoneNumberPrimary) &&
                        !TextUtils.equals(viewModel.diversion!!.phoneNumberPrimary, viewModel.diversion!!.phoneNumberSecondary)
                // The subtitle text and subtitleVisibility both depend on whether the primary
                // number is empty. A null or empty primary number gives an empty text and GONE.
                if (!TextUtils.isEmpty(viewModel.diversion!!.phoneNumberPrimary)) {
                    subtitleText = viewModel.diversion!!.phoneNumberPrimary
                } else {
                    subtitleText = ""
                }
            } else {
                subtitleText = null
                badgeText = null
                numberChanged = false
                hasPrimaryNumber = false
                showIcon = false
                showActionIcon = false
            }
            if (dirtyFlags and 0x3L != 0L) {
                if (numberChanged) dirtyFlags = dirtyFlags or 128L else dirtyFlags = dirtyFlags or 64L
            }
            if (dirtyFlags and 0x3L != 0L) {
                if (hasPrimaryNumber) dirtyFlags = dirtyFlags or 512L else dirtyFlags = dirtyFlags or 256L
            }
            if (dirtyFlags and 0x3L != 0L) {
                if (showActionIcon) dirtyFlags = dirtyFlags or 8L else dirtyFlags = dirtyFlags or 4L
            }
            if (dirtyFlags and 0x3L != 0L) {
                if (showIcon) dirtyFlags = dirtyFlags or 32L else dirtyFlags = dirtyFlags or 16L
            }
            // Each flag maps to VISIBLE or GONE, never INVISIBLE, so a hidden view takes no layout
            // space.
            badgeVisibility = if (numberChanged) View.VISIBLE else View.GONE
            subtitleVisibility = if (hasPrimaryNumber) View.VISIBLE else View.GONE
            actionIconVisibility = if (showActionIcon) View.VISIBLE else View.GONE
            // iconVisibility starts at 0, which is View.VISIBLE, so only the hidden case needs an
            // assignment.
            if (!showIcon) {
                iconVisibility = View.GONE
            }
        } else {
            // No relevant bit is set. These values only satisfy definite assignment and are never
            // applied, because the write block below has the same guard.
            subtitleText = null
            badgeText = null
            badgeVisibility = 0
            subtitleVisibility = 0
            actionIconVisibility = 0
        }
        // All seven view writes share one condition, so whenever a rebind runs, every bound view
        // is refreshed together.
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(this.titleView, ruleTypeLabel)
            this.iconView.setVisibility(iconVisibility)
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText)
            this.subtitleView.setVisibility(subtitleVisibility)
            this.actionIcon.setVisibility(actionIconVisibility)
            TextViewBindingAdapter.setText(this.badgeView, badgeText)
            this.badgeView.setVisibility(badgeVisibility)
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Maps the layout ids of views that have no binding expression to slot indices. The map is
         * filled once, when the class loads.
         */
        init {
            sViewsWithIds.put(R.id.horizontal_left_guideline, 6)
            sViewsWithIds.put(R.id.horizontal_Right_guideline, 7)
            sViewsWithIds.put(R.id.diversion_icon, 8)
            sViewsWithIds.put(R.id.divider_view, 9)
        }
    }
}
