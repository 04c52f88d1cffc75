/*
 * Shows a conference call as a list, with position 0 as a header row and every later position as a
 * participant row. The header is built from the Call itself: its state, a running timer, a quality
 * icon and the remote name, bound through ConferenceHeaderHolder and bindHeader. Participant rows
 * come from parties, and their remove and leave buttons call CallActions with call.callId.
 * qualityIndicator is read each time the header is bound, so it must be set before the list is
 * redrawn. getDropDownView gives another header layout, whose text color depends on how dark the
 * background is.
 */
package app.calls

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView
import com.evrizo.engine.sdk.Call
import com.evrizo.engine.sdk.CallParty
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.ThemeHelper
import com.evrizo.mobile.android.ui.voip.CallActions
import com.evrizo.mobile.android.ui.voip.CallController

class ConferenceListAdapter(
    val context: Context,
    val parties: ArrayList<CallParty>,
    val expanded: Boolean,
    val call: Call,
    val callController: CallController,
    val callListener: CallActions,
) : BaseAdapter() {

    /**
     * This single inflater builds every row in getView and the drop-down header.
     */
    val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * A null value hides the header's quality icon; a non-null value is drawn with
     * CallController.getSignalDrawable.
     */
    var qualityIndicator: CallController.CallQualityIndicator? = null

    /**
     * Finds the header's subviews once. If view is null, every field is null and init does
     * nothing. When tinted is true, colorRes colors the name, timer, state text and quality icon;
     * when it is false, voip_text_color is used and colorRes is ignored.
     */
    class ConferenceHeaderHolder(view: View?, colorRes: Int, tinted: Boolean) {
        val nameView: TextView? = view?.findViewById(R.id.voip_remote_name)
        val durationView: Chronometer? = view?.findViewById(R.id.call_chronometer)
        val expandView: ImageView? = view?.findViewById(R.id.voip_call_expand)
        val headerView: View? = view?.findViewById(R.id.header_view)
        val stateView: TextView? = view?.findViewById(R.id.voip_call_state)
        val qualityView: ImageView? = view?.findViewById(R.id.call_quality_indicator)

        init {
            if (view != null) {
                val img: ImageView? = view.findViewById(R.id.photo)
                if (tinted) {
                    nameView?.setTextColor(view.context.getColor(colorRes))
                    durationView?.setTextColor(view.context.getColor(colorRes))
                    stateView?.setTextColor(view.context.getColor(colorRes))
                    qualityView?.setColorFilter(view.context.getColor(colorRes))
                } else {
                    nameView?.setTextColor(view.context.getColor(R.color.voip_text_color))
                    durationView?.setTextColor(view.context.getColor(R.color.voip_text_color))
                    stateView?.setTextColor(view.context.getColor(R.color.voip_text_color))
                    qualityView?.setColorFilter(view.context.getColor(R.color.voip_text_color))
                }
            }
        }
    }

    /**
     * Shows the header one of two ways. A Connected call gets a ticking timer and hides the state
     * text. Any other state shows text from CallController.getCallStateText and hides the timer
     * and the quality icon. The remote name is set in both cases.
     */
    fun bindHeader(holder: ConferenceHeaderHolder) {
        val qualityView = holder.qualityView
        val callTimer = holder.durationView
        val stateView = holder.stateView
        val c = call
        if (c.callState == Call.CallStates.Connected) {
            if (callTimer != null) {
                callTimer.visibility = View.VISIBLE
                // The text shown does not come from base: each tick replaces it with c.duration in
                // seconds, read again at that tick. For example, a duration of 75 shows "01:15".
                callTimer.base = c.duration * 1000L
                callTimer.onChronometerTickListener = Chronometer.OnChronometerTickListener { it.text = DateUtils.formatElapsedTime(c.duration) }
                callTimer.start()
            }
            if (stateView != null) {
                stateView.visibility = View.GONE
            }
            callTimer?.visibility = View.VISIBLE

            if (qualityIndicator != null) {
                // The non-null assertion throws if the header layout has no call_quality_indicator
                // while qualityIndicator is set.
                qualityView!!.visibility = View.VISIBLE
                qualityView.setImageDrawable(
                    CallController.getSignalDrawable(
                        context,
                        qualityIndicator!!
                    )
                )
            } else {
                qualityView?.visibility = View.GONE
            }
        } else {
            stateView?.visibility = View.VISIBLE
            callTimer?.visibility = View.GONE
            stateView?.text = CallController.getCallStateText(c, context)
            qualityView?.visibility = View.GONE
        }

        val nameView = holder.nameView
        nameView?.text = c.remotePartyDisplayName
    }

    /**
     * Holds the views of a participant row; it is also the click listener set on the row's
     * conf_item view.
     */
    class ConferenceParticipantHolder : View.OnClickListener {

        var nameView: TextView? = null
        var leaveCallView: TextView? = null
        var removeView: ImageView? = null
        var confItemView: View? = null
        var dividerView: View? = null

        override fun onClick(view: View?) {
        }
    }

    /**
     * Position 0 is the header and the last position is the leave row, so parties[0] and the last
     * party are never shown by name. With 4 parties: row 0 is the header, rows 1 and 2 show
     * parties[1] and parties[2], and row 3 is the leave row.
     */
    override fun getCount(): Int {
        return parties.size
    }

    override fun getItem(position: Int): Any {
        return parties[position]
    }

    /**
     * The id is just the position, so ids are not stable when parties changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is not reused, since header and participant rows differ. Every
        // row is inflated and bound fresh.
        var cView: View? = null
        if (cView == null) {
            if (position == 0) {
                cView = inflater.inflate(R.layout.voip_conf_header_list_item, parent, false)
                // The expanded flag is passed as tinted, so an expanded header is drawn in black
                // and a collapsed one in voip_text_color.
                val holder = ConferenceHeaderHolder(cView, R.color.black, expanded)
                bindHeader(holder)
                cView.tag = holder
                // The arrow icon follows the expanded flag given at construction, not any later
                // state.
                if (expanded) {
                    holder.expandView?.setImageResource(R.drawable.ic_arrow_drop_down_down_active)
                } else {
                    holder.expandView?.setImageResource(R.drawable.ic_arrow_drop_down)
                }
                holder.headerView?.setOnClickListener {

                }
            } else {
                cView = inflater.inflate(R.layout.voip_conf_list_item, parent, false)
                val holder = ConferenceParticipantHolder()
                // The casts throw if voip_conf_list_item lacks these ids, so the layout must
                // define all of them.
                holder.nameView = cView?.findViewById<View>(R.id.particpant_name) as TextView
                holder.leaveCallView = cView?.findViewById<View>(R.id.leave_conf_call) as TextView
                holder.removeView = cView?.findViewById<View>(R.id.leave) as ImageView
                holder.confItemView = cView?.findViewById(R.id.conf_item)
                holder.dividerView = cView?.findViewById(R.id.divider)
                // Every participant row needs a conf_item view, or this assertion throws.
                holder.confItemView!!.setOnClickListener(holder)
                cView?.tag = holder
                // Inside this branch position is never 0, so only the last position takes the
                // first case.
                when {
                    (position == 0 || position == parties.size - 1) -> {
                        // the last row holds the leave-conference action
                        if ((position == parties.size - 1)) {
                            holder.leaveCallView?.visibility = View.VISIBLE
                            holder.nameView?.visibility = View.GONE
                            holder.removeView?.visibility = View.GONE
                            holder.dividerView?.visibility = View.GONE
                            // Leaving ends the whole conference for this call's id, not just one
                            // party.
                            holder.leaveCallView?.setOnClickListener {
                                callListener.stopConference(call.callId)
                            }
                        }
                    }
                    else -> {
                        val party = parties[position]
                        // TextUtils.isEmpty treats null and "" the same. The label falls back from
                        // display name to display number, and then to the anonymous string.
                        if (!TextUtils.isEmpty(party.remotePartyDisplayName)) {
                            holder.nameView?.text = party.remotePartyDisplayName
                        } else if (!TextUtils.isEmpty(party.remotePartyDisplayNumber)) {
                            holder.nameView?.text = party.remotePartyDisplayNumber
                        } else {
                            holder.nameView?.text = context.getString(R.string.anonymous)
                        }

                        // whether the party is removable
                        if (call.canRemove()) {
                            holder.removeView?.visibility = View.VISIBLE
                            // The lambda captures this row's party, so each button removes its own
                            // participant.
                            holder.removeView?.setOnClickListener {
                                callListener.removeParty(party, call.callId)
                            }
                        } else {
                            holder.removeView?.visibility = View.GONE
                        }
                    }
                }
            }
        }
        return cView!!
    }

    /**
     * Position 0 always uses the tinted header: voip_text_color on a dark view_background_color,
     * black otherwise. For example, a dark theme background gives light text.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var cView: View?
        if (position == 0) {
            cView = inflater.inflate(R.layout.voip_conf_header_list_item_2, parent, false)
            val colorRes: Int
            val bg = cView.context.getColor(R.color.view_background_color)
            colorRes = if (ThemeHelper.isDarkColor(bg)) {
                R.color.voip_text_color
            } else {
                R.color.black
            }
            val holder = ConferenceHeaderHolder(cView, colorRes, true)
            bindHeader(holder)
            cView.tag = holder
        } else {
            // Other positions use BaseAdapter's drop-down view with no convertView, so nothing is
            // reused.
            cView = super.getDropDownView(position, null, parent)
        }
        return cView!!
    }
}
