/*
 * Adapts one stored target object to many unrelated callback, writer and helper interfaces. Each
 * instance holds an int kind and a target, and most methods cast the target to the one type they
 * need, so calling a method on an instance built around a different target throws
 * ClassCastException. The kind matters only to the print methods and toString; elsewhere it just
 * tags which constructor or factory made the wrapper. Consent data goes through a kind-1 EnumMap:
 * parseConsent decodes a string into it, setConsentFromCode and setConsentStatus edit it, and
 * toString encodes it back. The session methods share the state's startSessionPending flag:
 * checkForeground and handleSessionTick can raise it, and startSession clears it.
 */
package app.wrapper;

import app.prefs.ComponentInput;
import app.prefs.ConsentCodes;
import app.prefs.ConsentSource;
import app.prefs.ConsentType;
import app.prefs.ConsentValue;
import app.prefs.ErrorReporter;
import app.prefs.EventRecorder;
import app.prefs.LevelSwitchMap;
import app.prefs.LogChannel;
import app.prefs.LoggingComponent;
import app.prefs.MeasurementHost;
import app.prefs.MeasurementLogger;
import app.prefs.PersistedState;
import app.prefs.ServiceComponent;
import app.prefs.ServiceDependency;
import app.prefs.SessionManager;

import adconfig.FlagRegistry;
import adconfig.RequestConfig;

import adreport.AdReporter;

import assembly.SeptetFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;

import com.google.zxing.common.BitMatrix;

import callbacks.EventConsumer;

import checks.Checks;

import common.Levels;

import kotlinx.coroutines.CancellableContinuation;

import counters.CounterValue;

import defaults.Defaults;

import com.google.zxing.oned.EAN13Writer;

import errors.ChainedException;

import events.Signal;

import futures.Results;

import inject.CachedProvider;

import listeners.MeasurementListener;

import monitor.InactivityMonitor;

import netlog.Hashing;
import netlog.JsonWritable;

import overlay.OverlayController;
import overlay.OverlayHost;

import perfproto.SessionRecord;
import perfproto.TraceRecord;
import perfproto.TraceRecordBuilder;

import kotlin.ResultKt;

import runner.TaggedRunnable;

import runtime.ConstantProviders;
import runtime.FileCache;
import runtime.IndexedProvider;
import runtime.NonetFactory;
import runtime.PairFactory;
import runtime.QuintetFactory;
import runtime.SextetFactory;
import runtime.TrioFactory;
import runtime.ValueProvider;

import scan.CaptureController;
import scan.DecodeWorker;
import scan.ScanCallback;
import scan.ScanResult;

import screen.ScreenController;

import sessions.SessionEntry;

import tasks.CompleteListener;
import tasks.SuccessListener;
import tasks.TaskContinuation;
import tasks.TaskResult;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.Cv;
import com.google.android.gms.internal.ads.D3_2;
import com.google.android.gms.internal.ads.E3_2;
import com.google.android.gms.internal.ads.F7;
import com.google.android.gms.internal.ads.Jd;
import com.google.android.gms.internal.ads.Pe;
import com.google.android.gms.internal.ads.Sj;
import com.google.android.gms.internal.ads.Xb;
import com.google.android.gms.internal.ads.hf;
import com.google.android.gms.internal.ads.pw;
import com.google.android.gms.internal.measurement.P1_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.firebase.perf.metrics.Trace;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TaggedWrapper implements ErrorReporter, Writer, TaskContinuation, CompleteListener, SuccessListener, Cv, hf, D3_2, JsonWritable, EventConsumer, ScanCallback {
    /**
     * Only printText, printException, printNewLine, printLine (kind 8 means a PrintStream,
     * anything else a PrintWriter) and toString (kind 1 means a consent map) read this; the other
     * methods ignore it.
     */
    public final int kind;
    /**
     * Its runtime type must match whatever the called method casts it to; nothing here checks that
     * against the kind.
     */
    public final Object target;

    /**
     * General form used by the static factories and by build for subtraces (kind 26); the pairing
     * of object and kind is the caller's responsibility.
     */
    public TaggedWrapper(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    public TaggedWrapper(ServiceDependency dependency) {
        this.kind = 3;
        Checks.notNull(dependency);
        this.target = dependency;
    }

    /**
     * Wires a provider graph from the holder, wrapping each node with CachedProvider.of, and
     * stores the final Xb-based provider as the target with kind 12. Two nodes need each other
     * through a cycle, so empty IndexedProvider placeholders are passed to dependents first and
     * given their delegate only after the node they stand for exists.
     */
    public TaggedWrapper(ComponentInput holder) {
        this.kind = 12;
        ValueProvider input = new ValueProvider(holder);
        CachedProvider inputIndexed = CachedProvider.of(new IndexedProvider(input, 3));
        CachedProvider inputPair = CachedProvider.of(new PairFactory(input, inputIndexed, 0));
        CachedProvider secondConstant = CachedProvider.of(ConstantProviders.SECOND);
        CachedProvider combined = CachedProvider.of(new Sj(5, inputPair, inputIndexed));
        CachedProvider inputTrio = CachedProvider.of(new TrioFactory(input, secondConstant, combined, 0));
        CachedProvider inputIndexedFive = CachedProvider.of(new IndexedProvider(input, 5));
        // Placeholders that are bound to their providers further down, once those exist.
        IndexedProvider deferredFirst = new IndexedProvider();
        CachedProvider thirdConstant = CachedProvider.of(ConstantProviders.THIRD);
        CachedProvider linked = CachedProvider.of(new TrioFactory(inputPair, deferredFirst, secondConstant, thirdConstant));
        IndexedProvider deferredSecond = new IndexedProvider();
        CachedProvider quintet = CachedProvider.of(new QuintetFactory(inputPair, deferredFirst, deferredSecond, secondConstant, combined, 0));
        CachedProvider pairIndexedFour = CachedProvider.of(new IndexedProvider(inputPair, 4));
        CachedProvider pairIndexedTwo = CachedProvider.of(new IndexedProvider(inputPair, 2));
        CachedProvider sextet = CachedProvider.of(new SextetFactory(inputPair, deferredFirst, linked, thirdConstant, secondConstant, combined, 0));
        CachedProvider measurementFactory = CachedProvider.of(new P1_2(5, inputPair, false, deferredFirst));
        CachedProvider quintetAlt = CachedProvider.of(new QuintetFactory(inputPair, deferredFirst, linked, thirdConstant, secondConstant, 1));
        CachedProvider deferredIndexed = CachedProvider.of(new IndexedProvider(deferredFirst, 0));
        CachedProvider trioAlt = CachedProvider.of(new TrioFactory(linked, inputPair, deferredIndexed, 2));
        CachedProvider nonet = CachedProvider.of(new NonetFactory(linked, deferredFirst, quintet, pairIndexedFour, pairIndexedTwo, sextet, measurementFactory, quintetAlt, trioAlt, 1));
        CachedProvider firstConstant = CachedProvider.of(ConstantProviders.FIRST);
        CachedProvider fourthConstant = CachedProvider.of(ConstantProviders.FOURTH);
        CachedProvider nonetRoot = CachedProvider.of(new NonetFactory(input, linked, nonet, deferredFirst, secondConstant, firstConstant, thirdConstant, fourthConstant, combined, 0));
        // Each placeholder must still be unbound at this point; a second binding is refused with
        // IllegalStateException rather than silently replacing the first.
        if (deferredSecond.delegate != null) {
            throw new IllegalStateException();
        }
        // nonetRoot depends on nonet, which depends on quintet, which holds deferredSecond. So
        // deferredSecond can only point to nonetRoot now, after nonetRoot has been built.
        deferredSecond.delegate = nonetRoot;
        CachedProvider septet = CachedProvider.of(new SeptetFactory(inputIndexedFive, deferredSecond, secondConstant, input, inputIndexed, thirdConstant, combined, 1));
        CachedProvider trioRoot = CachedProvider.of(new TrioFactory(input, inputTrio, septet, 3));
        if (deferredFirst.delegate != null) {
            throw new IllegalStateException();
        }
        // This closes the second cycle. trioRoot reaches deferredSecond through septet,
        // deferredSecond now leads to nonetRoot, and nonetRoot holds deferredFirst, so
        // deferredFirst can only be bound after trioRoot exists.
        deferredFirst.delegate = trioRoot;
        CachedProvider inputIndexedSix = CachedProvider.of(new IndexedProvider(input, 6));
        CachedProvider nonetTop = CachedProvider.of(new NonetFactory(inputPair, deferredFirst, deferredSecond, inputIndexedSix, linked, secondConstant, firstConstant, thirdConstant, combined, 2));
        CachedProvider.of(new PairFactory(nonetTop, input, 1));
        CachedProvider inputIndexedOne = CachedProvider.of(new IndexedProvider(input, 1));
        this.target = CachedProvider.of(new Xb(input, inputPair, nonetTop, inputIndexedOne, 1));
    }

    /**
     * Kind 7 holds an EAN-13 writer for the UPC-A encode methods, kind 10 a RequestConfig for
     * putAdBundle, and kind 14 the shared default. Any other kind, including 1 as used by
     * parseConsent's fallback, gets an empty consent map.
     */
    public TaggedWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7: {
                this.target = new EAN13Writer();
                return;
            }
            case 10: {
                this.target = new RequestConfig();
                ((RequestConfig)this.target).testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            }
            case 14: {
                this.target = Defaults.DEFAULT;
                return;
            }
        }
        // An empty map is valid input for toString: every ConsentType then encodes as UNSET.
        this.target = new EnumMap(ConsentType.class);
    }

    /**
     * Copies the entries into a fresh map, so later setConsent calls change only this wrapper's
     * map and never the caller's.
     */
    public TaggedWrapper(EnumMap enumMap) {
        this.kind = 1;
        EnumMap<ConsentType, ConsentSource> copy = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
        this.target = copy;
        copy.putAll(enumMap);
    }

    /**
     * Kind 18, with the app-id SharedPreferences as the target. When the marker file already
     * exists nothing else happens. When createNewFile returns false the preferences are also left
     * alone.
     */
    public TaggedWrapper(Context context) {
        this.kind = 18;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.target = sharedPreferences;
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                // A freshly created marker file means the app data was restored from a backup.
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            // commit() writes synchronously, so the cleared state is on disk
                            // before the constructor returns.
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException exception) {
                // A failure to create the marker keeps the existing preferences and is only
                // logged, and only when debug logging is enabled for the tag.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + exception.getMessage());
                }
            }
        }
    }

    /**
     * Only a string of exactly one character is decoded. Null, empty or longer input, for example
     * "ab", yields UNINITIALIZED. The result is always wrapped with kind 2.
     */
    public static TaggedWrapper fromSingleChar(String string) {
        ConsentValue consentValue = !TextUtils.isEmpty(string) && string.length() <= 1 ? ConsentCodes.fromCode(string.charAt(0)) : ConsentValue.UNINITIALIZED;
        return new TaggedWrapper(consentValue, 2);
    }

    /**
     * Needs the length to exceed the number of consent types. With 3 types, "1abc" (length 4) is
     * accepted and reads characters 1 to 3, while "1ab" falls back to an empty kind-1 map.
     * Characters after the last type are ignored, and this format is what toString produces for
     * kind 1.
     */
    public static TaggedWrapper parseConsent(String string) {
        EnumMap<ConsentType, ConsentSource> enumMap = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
        // The leading '1' marks the encoding format, followed by one code per type.
        if (string.length() > ConsentType.values().length && string.charAt(0) == '1') {
            int index = 1;
            for (ConsentType consentType : ConsentType.values()) {
                char code = string.charAt(index);
                // A character that matches no source's code leaves the type as UNSET instead of
                // failing the whole parse.
                ConsentSource match = ConsentSource.UNSET;
                for (ConsentSource source : ConsentSource.values()) {
                    if (source.code == code) {
                        match = source;
                        break;
                    }
                }
                enumMap.put(consentType, match);
                ++index;
            }
            return new TaggedWrapper(enumMap);
        }
        return new TaggedWrapper(1);
    }

    /**
     * Must run on the worker thread and does nothing when the host is disabled. The session id is
     * the timestamp in whole seconds, for example 5250 ms gives 5, and it is written both as the
     * "_sid" user property and into the persisted state before the "_s" event carries it.
     */
    public void startSession(long timestamp) {
        SessionManager manager = (SessionManager)this.target;
        manager.checkOnWorkerThread();
        MeasurementHost host = (MeasurementHost)manager.host;
        if (!host.isEnabled()) {
            return;
        }
        manager.state().lastActiveTime.set(timestamp);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MeasurementLogger logger = manager.log();
        logger.verbose.logWithArg(elapsedRealtime, "Session started, time");
        long sessionId = timestamp / 1000L;
        manager.events().setUserProperty(timestamp, sessionId, "auto", "_sid");
        manager.state().sessionId.set(sessionId);
        // Clearing the pending flag here consumes a start requested by checkForeground or
        // handleSessionTick, so a later tick does not start a second session.
        manager.state().startSessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        manager.events().logEvent(timestamp, bundle, "auto", "_s");
        String ffr = manager.state().ffr.get();
        // The "_ssr" event is logged only when a non-empty "ffr" value is stored; otherwise a
        // session start produces just "_s".
        if (!TextUtils.isEmpty(ffr)) {
            Bundle ffrBundle = new Bundle();
            ffrBundle.putString("_ffr", ffr);
            manager.events().logEvent(timestamp, ffrBundle, "auto", "_ssr");
        }
    }

    @Override
    public void a(E3_2 value) {
        ((Jd)this.target).b(value);
    }

    /**
     * The signal's contents are not inspected; any delivery sets the controller's flag to true.
     */
    @Override
    public void accept(Object value) {
        Signal signal = (Signal)value;
        ((ScreenController)this.target).signalled.set(true);
    }

    /**
     * Elapsed time is the current wall clock minus startTime, so startTime must come from
     * System.currentTimeMillis. Started at 1000 and reported at 1250, it records 250.
     */
    @Override
    public void b(int type, long startTime) {
        ((AdReporter)this.target).tracker.recordLatency(type, System.currentTimeMillis() - startTime);
    }

    /**
     * Removes each cached file whose name is not in the list and whose version differs from the
     * current one. With current version 3, an unlisted file of version 2 is deleted, while a
     * listed version-2 file and any version-3 file are kept.
     */
    @Override
    public void onSuccess(Object result) {
        List list = (List)result;
        FileCache fileCache = (FileCache)this.target;
        int version = fileCache.versionSource.current();
        for (File file : fileCache.listFiles()) {
            if (list.contains(file.getName()) || FileCache.versionOf(file) == version) continue;
            FileCache.delete(file);
        }
    }

    /**
     * Same elapsed-time rule as b, but it records an event carrying the detail string and leaves
     * the two middle fields null.
     */
    @Override
    public void d(String detail, int type, long startTime) {
        ((AdReporter)this.target).tracker.recordEvent(type, System.currentTimeMillis() - startTime, null, null, detail);
    }

    /**
     * Expects the kind-10 RequestConfig. The bundle is stored under the adapter's class name, and
     * when its "_emulatorLiveAds" boolean is true the test device added by the int constructor is
     * removed again. A missing key reads as false, so the device then stays.
     */
    public void putAdBundle(Bundle bundle) {
        RequestConfig config = (RequestConfig)this.target;
        config.networkExtras.putBundle(AdMobAdapter.class.getName(), bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            config.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Accepts only a null or empty origin and throws for anything else. The bundle is recorded as
     * an "_err" event under origin "auto", stamped with the current wall-clock time.
     */
    @Override
    public void logError(Bundle bundle, String origin, String name) {
        boolean empty = TextUtils.isEmpty(origin);
        EventRecorder recorder = (EventRecorder)this.target;
        if (!empty) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        recorder.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Same as the five-argument form with no hints.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height) {
        return encode(contents, barcodeFormat, width, height, null);
    }

    /**
     * Only UPC-A is accepted, and the code is turned into EAN-13 content by prefixing a zero
     * before the kind-7 EAN-13 writer encodes it. For example, "123456789012" becomes
     * "0123456789012".
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Map hints) {
        if (barcodeFormat != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(barcodeFormat)));
        }
        contents = "0".concat(String.valueOf(contents));
        return ((EAN13Writer)this.target).encode(contents, BarcodeFormat.EAN_13, width, height, hints);
    }

    /**
     * The target is a raw byte array. Under 10000 bytes the Base64 text is written as "body"; at
     * 10000 or more only an MD5 digest of that text is written, and it is left out entirely if the
     * digest is null. "bodylength" is always the raw byte count, so a 12000-byte body yields a
     * digest and length 12000.
     */
    @Override
    public void writeParams(JsonWriter jsonWriter) throws IOException {
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[])this.target;
        int length = body.length;
        String encoded = Base64.encodeToString(body, Base64.DEFAULT);
        if (length < 10000) {
            jsonWriter.name("body").value(encoded);
        } else {
            String digest = Hashing.digest(encoded, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    /**
     * An error takes precedence over cancellation and resumes the continuation with a failure
     * built by ResultKt.createFailure. With no error, a cancelled task cancels the continuation
     * and any other result resumes it with the task's value.
     */
    @Override
    public void onTaskComplete(TaskResult result) {
        Exception exception = result.getError();
        if (exception == null) {
            if (result.cancelled) {
                ((CancellableContinuation)this.target).cancel(null);
            } else {
                ((CancellableContinuation)this.target).resumeWith(result.getValue());
            }
        } else {
            ((CancellableContinuation)this.target).resumeWith(ResultKt.createFailure(exception));
        }
    }

    /**
     * Converts the target Trace into a TraceRecord: name, start in micros from N, duration from N
     * up to O, and each counter by name with its current count. Subtraces in K are converted by
     * recursing through kind-26 wrappers, so nesting depth equals recursion depth.
     */
    public TraceRecord build() {
        TraceRecordBuilder builder = TraceRecord.newBuilder();
        builder.setName(((Trace)this.target).G);
        builder.setStartMicros(((Trace)this.target).N.micros);
        Trace trace = (Trace)this.target;
        builder.setDurationMicros(trace.N.durationUntil(trace.O));
        for (CounterValue counter : ((Trace)this.target).H.values()) {
            builder.putCounter(counter.name, counter.count.get());
        }
        ArrayList subtraces = ((Trace)this.target).K;
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : (ArrayList<Trace>)subtraces) {
                builder.addSubtrace(new TaggedWrapper(subtrace, 26).build());
            }
        }
        Map<String, String> attributes = ((Trace)this.target).getAttributes();
        // copyOnWrite comes before each direct change to builder.instance, which happens here for
        // the attributes and again for the sessions.
        builder.copyOnWrite();
        TraceRecord.attributesOf(builder.instance).putAll(attributes);
        Trace owner = (Trace)this.target;
        List sessions;
        // The session list J is copied while holding its own lock, and null entries are skipped,
        // so the records are built from a fixed snapshot.
        synchronized (owner.J) {
            ArrayList nonNullSessions = new ArrayList<>();
            for (SessionEntry entry : owner.J) {
                if (entry != null) {
                    nonNullSessions.add(entry);
                }
            }
            sessions = Collections.unmodifiableList(nonNullSessions);
        }
        SessionRecord[] records = SessionEntry.toRecords(sessions);
        // If toRecords yields null, the record simply has no sessions.
        if (records != null) {
            List recordList = Arrays.asList(records);
            builder.copyOnWrite();
            TraceRecord.addSessions(builder.instance, recordList);
        }
        return (TraceRecord)builder.build();
    }

    @Override
    public void onListChanged(List list) {
    }

    /**
     * Pauses the scanner view and unregisters the inactivity monitor (under its lock, and only if
     * it is registered) before posting the result. Later handling therefore runs on the handler's
     * thread with scanning already paused.
     */
    @Override
    public void onDeliveryReady(ScanResult result) {
        ((CaptureController)this.target).scanner.view.pause();
        InactivityMonitor monitor = ((CaptureController)this.target).inactivityMonitor;
        synchronized (monitor) {
            if (monitor.registered) {
                monitor.unregister();
            }
        }
        ((CaptureController)this.target).handler.post(new TaggedRunnable(5, this, result));
    }

    /**
     * Sends the fixed message code to the worker's handler only while the worker is running; the
     * check and the send happen under the worker's lock, so running cannot change in between.
     */
    public void signalDispatch() {
        DecodeWorker worker = (DecodeWorker)this.target;
        synchronized (worker.lock) {
            worker = (DecodeWorker)this.target;
            if (worker.running) {
                worker.handler.obtainMessage(2131362630).sendToTarget();
            }
            return;
        }
    }

    /**
     * Kind 8 falls through to the PrintStream call after the switch; every other kind prints
     * through a PrintWriter.
     */
    public void printText(String text) {
        switch (this.kind) {
            default: {
                ((PrintWriter)this.target).print(text);
                return;
            }
            case 8: 
        }
        ((PrintStream)this.target).print(text);
    }

    /**
     * Ignores the incoming result and returns a completed result holding a new ArrayList copied
     * from the target collection.
     */
    @Override
    public Object toResult(TaskResult result) {
        ArrayList<Object> arrayList = new ArrayList<Object>();
        arrayList.addAll((Collection)this.target);
        return Results.completed(arrayList);
    }

    /**
     * All four arguments are ignored; the call only reaches the host's listener when one is set.
     */
    @Override
    public void o(String string, int n, String string2, boolean flag) {
        Pe listener = ((OverlayHost)this.target).listener;
        if (listener != null) {
            listener.e0();
        }
    }

    /**
     * A ChainedException prints through its own method; any other throwable uses the standard
     * stack trace. Output goes to a PrintStream for kind 8 and to a PrintWriter otherwise.
     */
    public void printException(Throwable throwable) {
        switch (this.kind) {
            case 8: {
                boolean chained = throwable instanceof ChainedException;
                PrintStream stream = (PrintStream)this.target;
                if (chained) {
                    ((ChainedException)throwable).printToStream(stream);
                } else {
                    throwable.printStackTrace(stream);
                }
                return;
            }
            default: {
                boolean chained = throwable instanceof ChainedException;
                PrintWriter writer = (PrintWriter)this.target;
                if (chained) {
                    ((ChainedException)throwable).printToWriter(writer);
                } else {
                    throwable.printStackTrace(writer);
                }
                return;
            }
        }
    }

    /**
     * Same kind rule as printText: kind 8 uses the PrintStream and all others the PrintWriter.
     */
    public void printNewLine() {
        switch (this.kind) {
            default: {
                ((PrintWriter)this.target).println();
                return;
            }
            case 8: 
        }
        ((PrintStream)this.target).println();
    }

    /**
     * Same kind rule as printText, followed by a line end.
     */
    public void printLine(String line) {
        switch (this.kind) {
            default: {
                ((PrintWriter)this.target).println(line);
                return;
            }
            case 8: 
        }
        ((PrintStream)this.target).println(line);
    }

    /**
     * Registering the same listener twice (matched by equals on the stored pairs) only logs a
     * warning and returns. A new listener is recorded before any remote call, so it stays in the
     * list even if the direct registration fails.
     */
    public void registerListener(MeasurementListener listener) {
        j0_2 service = (j0_2)this.target;
        ArrayList listeners = service.e;
        i0_2 eventWrapper;
        synchronized (listeners) {
            for (int index = 0; index < service.e.size(); index++) {
                if (listener.equals(service.e.get(index).first)) {
                    Log.w(service.a_2, "OnEventListener already registered.");
                    return;
                }
            }
            eventWrapper = new i0_2(listener);
            service.e.add(new Pair(listener, eventWrapper));
        }
        // When i is set, registration is tried on the calling thread first. Any of the listed
        // exceptions, or an unset i, leads to handing the wrapper to f inside a p0_2 instead.
        if (service.i != null) {
            try {
                service.i.registerOnMeasurementEventListener(eventWrapper);
                return;
            }
            catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException exception) {
                Log.w(service.a_2, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        service.f(new p0_2(service, eventWrapper, 2));
    }

    /**
     * For kind 1, writes '1' followed by one source code per ConsentType in enum order, with
     * missing entries written as UNSET. With three types where only the first is set, the output
     * is '1', that source's code, then the UNSET code twice. parseConsent reads this format back.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 1: 
        }
        StringBuilder stringBuilder = new StringBuilder("1");
        for (ConsentType consentType : ConsentType.values()) {
            ConsentSource consentSource = (ConsentSource)((EnumMap)this.target).get(consentType);
            if (consentSource == null) {
                consentSource = ConsentSource.UNSET;
            }
            stringBuilder.append(consentSource.code);
        }
        return stringBuilder.toString();
    }

    /**
     * The pending flag is raised whenever the session has expired, even if the app is not in the
     * foreground; the next handleSessionTick then starts the session.
     */
    public void checkForeground() {
        SessionManager manager = (SessionManager)this.target;
        manager.checkOnWorkerThread();
        PersistedState state = manager.state();
        if (state.isSessionExpired(System.currentTimeMillis())) {
            manager.state().startSessionPending.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            // A session only starts here when expired and the app is in the foreground.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                manager.log().verbose.log("Detected application was in foreground");
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * The level passes through Levels.ordinal and LevelSwitchMap to a case number: 1 is info, 2
     * error, 3 warn, 4 verbose, and anything else debug. For errors and warnings, monitored wins
     * over service. The list gives the format arguments: sizes 1 to 3 are passed on, and an empty
     * list or one of 4 or more logs only the message.
     */
    public void logWithLevel(int level, String message, List list, boolean monitored, boolean service) {
        int levelCase = LevelSwitchMap.levels[Levels.ordinal(level)];
        ServiceComponent component = (LoggingComponent)this.target;
        LogChannel channel;
        switch (levelCase) {
            case 1:
                channel = component.log().info;
                break;
            case 2:
                if (monitored) {
                    channel = component.log().errorMonitored;
                    break;
                }
                if (!service) {
                    channel = component.log().error;
                    break;
                }
                channel = component.log().errorService;
                break;
            case 3:
                if (monitored) {
                    channel = component.log().warnMonitored;
                    break;
                }
                if (!service) {
                    channel = component.log().warn;
                    break;
                }
                channel = component.log().warnService;
                break;
            case 4:
                channel = component.log().verbose;
                break;
            default:
                channel = component.log().debug;
                break;
        }
        int size = list.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message);
                    return;
                }
                channel.logFormatted(message, list.get(0), list.get(1), list.get(2));
                return;
            }
            // The argument order differs per size: one argument goes before the message, and with
            // two the message sits between them.
            channel.logWithArgs(list.get(0), message, list.get(1));
            return;
        }
        channel.logWithArg(list.get(0), message);
    }

    /**
     * Must run on the worker thread after initialisation. An expired session raises the pending
     * flag and resets the session identity, and the expiry check runs before lastActiveTime is
     * overwritten with this timestamp. Any pending start, including one left by checkForeground,
     * then runs startSession, which clears the flag.
     */
    public void handleSessionTick(long timestamp, boolean flag) {
        SessionManager manager = (SessionManager)this.target;
        manager.checkOnWorkerThread();
        manager.checkInitialized();
        if (manager.state().isSessionExpired(timestamp)) {
            manager.state().startSessionPending.set(true);
            ((MeasurementHost)manager.host).identity().resetSession();
        }
        manager.state().lastActiveTime.set(timestamp);
        if (manager.state().startSessionPending.get()) {
            startSession(timestamp);
        }
    }

    /**
     * Maps the code to a source: -30 is TCF, -20 and 0 are API, -10 is MANIFEST and 30 is
     * INITIALIZATION. Any other value, such as 5, stores UNSET, so an unknown code overwrites an
     * earlier source.
     */
    public void setConsentFromCode(ConsentType consentType, int code) {
        ConsentSource consentSource = ConsentSource.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    consentSource = ConsentSource.MANIFEST;
                } else if (code != 0) {
                    if (code == 30) {
                        consentSource = ConsentSource.INITIALIZATION;
                    }
                } else {
                    consentSource = ConsentSource.API;
                }
            } else {
                consentSource = ConsentSource.API;
            }
        } else {
            consentSource = ConsentSource.TCF;
        }
        ((EnumMap)this.target).put(consentType, consentSource);
    }

    /**
     * Stores the source as given, replacing any earlier one for that type.
     */
    public void setConsentStatus(ConsentType consentType, ConsentSource consentSource) {
        ((EnumMap)this.target).put(consentType, consentSource);
    }

    /**
     * A non-empty token is saved only while the registry flag is false. Because the token is saved
     * before the switch, a message carrying a token and code 8157 stores it and then clears it
     * together with the callback and the active state.
     */
    public void onOverlayMessage(pw message) {
        OverlayController controller = (OverlayController)this.target;
        String token = message.b;
        if (!TextUtils.isEmpty(token)) {
            if (!(Boolean)FlagRegistry.INSTANCE.flags.get(F7.bb)) {
                controller.pendingToken = token;
            }
        }
        int code = message.a_2;
        switch (code) {
            case 8152:
                controller.dispatch("onLMDOverlayOpened", new HashMap<>());
                break;
            case 8153:
                controller.dispatch("onLMDOverlayClicked", new HashMap<>());
                break;
            case 8155:
                controller.dispatch("onLMDOverlayClose", new HashMap<>());
                break;
            case 8157:
                controller.pendingToken = null;
                controller.callback = null;
                controller.active = false;
                break;
            // The three failure codes share one event and pass the numeric code as the "error"
            // string, for example "8161"; codes not listed are ignored.
            case 8160:
            case 8161:
            case 8162: {
                HashMap map = new HashMap<>();
                map.put("error", String.valueOf(code));
                controller.dispatch("onLMDOverlayFailedToOpen", map);
                break;
            }
            default:
                break;
        }
    }
}
