// Stand-in for Firebase Performance's session, turned into session records for a trace.
package sessions

import perfproto.SessionRecord

class SessionEntry(@JvmField val id: String) {
    companion object {
        @JvmStatic fun toRecords(list: List<SessionEntry>): Array<SessionRecord>? =
            if (list.isEmpty()) null else Array(list.size) { SessionRecord(list[it].id) }
    }
}
