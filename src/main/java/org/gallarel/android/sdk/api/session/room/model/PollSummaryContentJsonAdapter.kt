/*
 * Converts PollSummaryContent to and from a JSON object, handing each of its five values to a
 * Moshi adapter obtained once in the constructor. fromJson collects values into locals and records
 * which keys it saw in a bit mask. If all five keys were present it calls the primary constructor.
 * Otherwise it looks up a defaults constructor by reflection, caches it in constructorRef and
 * passes it the mask. toJson hands all five fields to their adapters in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model

import jsonutil.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class PollSummaryContentJsonAdapter(moshi: Moshi) :
        JsonAdapter<PollSummaryContent>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this order; a key not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("myVote", "votes",
            "votesSummary", "totalVotes", "winnerVoteCount")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "myVote")

    private val nullableListOfVoteInfoAdapter: JsonAdapter<List<VoteInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VoteInfo::class.java),
                    emptySet(), "votes")

    private val nullableMapOfStringVoteSummaryAdapter: JsonAdapter<Map<String, VoteSummary>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    VoteSummary::class.java), emptySet(), "votesSummary")

    /**
     * Shared by totalVotes and winnerVoteCount; fromJson rejects a null from it for either key.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalVotes")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PollSummaryContent").append(')')
    }

    override fun fromJson(reader: JsonReader): PollSummaryContent {
        var myVote: String? = null
        var votes: List<VoteInfo>? = null
        var votesSummary: Map<String, VoteSummary>? = null
        // These start at 0 so the non-null assertions on the full-mask path hold; on the defaults
        // path the zeros are passed, but the constructor uses the class default wherever the bit
        // is still set.
        var totalVotes: Int? = 0
        var winnerVoteCount: Int? = 0
        // Each bit is cleared once its field has been read; remaining set bits select constructor defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value
                    // must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is stored and still clears the bit, so it replaces the
                    // class default; a repeated key just overwrites the earlier value.
                    myVote = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    votes = this.nullableListOfVoteInfoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    votesSummary =
                            this.nullableMapOfStringVoteSummaryAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    totalVotes = this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("totalVotes", "totalVotes", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    winnerVoteCount = this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("winnerVoteCount", "winnerVoteCount", reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so every key was present. For example,
        // {"myVote":"a","totalVotes":3} clears the 1 and 8 bits, leaving -10, so votes,
        // votesSummary and winnerVoteCount take their defaults.
        return if (mask == -32) {
            PollSummaryContent(myVote, votes, votesSummary, totalVotes!!, winnerVoteCount!!)
        } else {
            // The volatile cache is read once, so the null check and the call use the same
            // reference.
            val localConstructor: Constructor<PollSummaryContent>? =
                    constructorRef
            if (localConstructor == null) {
                // The parameter list is the five fields, then an int mask, then the marker type.
                // Two threads may both reach this lookup, and the later store simply replaces the
                // earlier one.
                val constructor =
                        PollSummaryContent::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                                Map::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                constructor
            } else {
                localConstructor
            }.newInstance(myVote, votes, votesSummary, totalVotes, winnerVoteCount, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter,
                                 value_: PollSummaryContent?) {
        // Null is refused rather than written; the nullSafe() wrapper named in the message handles
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each field is passed to its adapter even when it is null; whether a null key appears in
        // the output follows the writer's own null setting.
        writer.name("myVote")
        this.nullableStringAdapter.toJson(writer, value_.myVote)
        writer.name("votes")
        this.nullableListOfVoteInfoAdapter.toJson(writer, value_.votes)
        writer.name("votesSummary")
        this.nullableMapOfStringVoteSummaryAdapter.toJson(writer, value_.votesSummary)
                writer.name("totalVotes")
        this.intAdapter.toJson(writer, value_.totalVotes)
                writer.name("winnerVoteCount")
        this.intAdapter.toJson(writer, value_.winnerVoteCount)
                writer.endObject()
    }

    /**
     * Volatile, so a constructor stored by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef:
            Constructor<PollSummaryContent>? = null
}
