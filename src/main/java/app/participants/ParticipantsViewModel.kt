package app.participants

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evrizo.mobile.android.conference.Participant
import org.json.JSONException
import org.json.JSONObject

/** The participant picker's state: the suggestions of the last search. */
class ParticipantsViewModel : ViewModel() {
    /** The suggestions ParticipantAdapter's filter found last. */
    @JvmField
    val resultsLiveData = MutableLiveData<List<Participant>?>()

    /** The contacts of a contacts-list answer ({"contact": [...]}) as participants: name, company, e-mail and number. */
    @Throws(JSONException::class)
    fun parseParticipants(json: String): MutableList<Participant> {
        val contacts = JSONObject(json).optJSONArray("contact")
        val participants = ArrayList<Participant>()
        for (i in 0 until (contacts?.length() ?: 0)) {
            val contact = contacts!!.getJSONObject(i)
            val participant = Participant()
            participant.setId(contact.optString("id"))
            participant.setFirstName(contact.optString("firstname"))
            participant.setLastName(contact.optString("lastname"))
            participant.setEmail(contact.optString("email"))
            participant.setBusinessPhone(contact.optString("preferredNumber"))
            participant.organization = contact.optString("company")
            participants.add(participant)
        }
        return participants
    }
}
