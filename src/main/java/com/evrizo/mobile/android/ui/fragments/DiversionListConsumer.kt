/*
 * Applies a LiveData value to a CallDiversionFragment: mode 0 treats it as the rule list to show,
 * and any other mode treats it as a Boolean result.
 */
package com.evrizo.mobile.android.ui.fragments

import android.view.View
import com.evrizo.mobile.android.rx.services.diversion.model.CallDiversionViewObject

class DiversionListConsumer(private var context: CallDiversionFragment,
private var repeat:Int

) :
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (repeat) {
            // A null list is ignored; otherwise the adapter items are replaced wholesale.
            0 ->(it as List<CallDiversionViewObject>?)?.let { items ->
                if (items.isEmpty()) {
                    context.binding!!.emptyText.visibility = View.VISIBLE
                } else {
                    context.binding!!.emptyText.visibility = View.GONE
                }
                context.adapter.run {
                    this.items.clear()
                    this.items.addAll(items)
                    notifyDataSetChanged()
                }
                context.updateFabState()
            }
            else ->if (it as Boolean? == true) {
                context.loadDiversions()
            }
        }


    }
}
