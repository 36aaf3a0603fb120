// Stand-ins for Firebase Performance's trace and session records and the trace record builder.
package perfproto

class SessionRecord(@JvmField val id: String)

class TraceRecord {
    @JvmField var name: String? = null
    @JvmField var startMicros = 0L
    @JvmField var durationMicros = 0L
    @JvmField val counters = LinkedHashMap<String, Long>()
    @JvmField val subtraces = ArrayList<TraceRecord>()
    @JvmField val attributes = LinkedHashMap<String, String>()
    @JvmField val sessions = ArrayList<SessionRecord>()
    companion object {
        @JvmStatic fun newBuilder() = TraceRecordBuilder()
        @JvmStatic fun attributesOf(record: TraceRecord): MutableMap<String, String> = record.attributes
        @JvmStatic fun addSessions(record: TraceRecord, list: List<SessionRecord>) { record.sessions += list }
    }
}

class TraceRecordBuilder {
    @JvmField val instance = TraceRecord()
    /** The builder owns its record until build() hands it out, so there is nothing to copy. */
    fun copyOnWrite() {}
    fun setName(name: String) { instance.name = name }
    fun setStartMicros(micros: Long) { instance.startMicros = micros }
    fun setDurationMicros(micros: Long) { instance.durationMicros = micros }
    fun putCounter(name: String, count: Long) { instance.counters[name] = count }
    fun addSubtrace(record: TraceRecord) { instance.subtraces += record }
    /**
     * Later setters still change the returned record, where protobuf-lite would copy it first.
     */
    fun build(): Any = instance
}
