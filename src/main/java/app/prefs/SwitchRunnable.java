/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind fixed at construction,
 * on a single target object that each case casts to the type it expects. Callers build an instance
 * with a kind and a target and hand it to a thread, executor or handler; run() then switches on
 * kind and performs that one action. The cases range from one-line timeout, failure and disposal
 * notifications to longer sequences. The longer ones are upload service setup,
 * background-transition handling, pack directory scanning, realtime fetch retry and a wheel picker
 * scroll frame that reposts itself. Kinds without their own case fall through to the web view
 * timeout.
 */
package app.prefs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.syderix.qrbarcodereader.ui.tabs.scan.file.ScanBarcodeFromFileActivity;
import com.google.android.gms.internal.ads.Sc;
import com.google.android.gms.internal.ads.Sj;
import com.google.android.gms.internal.ads.U9;
import com.google.android.gms.internal.ads.V5_2;
import com.google.android.gms.internal.ads.b8;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import adclient.AdLoadListener;
import adclient.FailedAdLoad;
import adclient.FailedAdManagerLoad;
import adclient.FailedQueryLoad;
import adcontent.ContentHashState;
import adlog.AdLog;
import adsupport.AdAction;
import api.ApiClient;
import apiclient.ApiConnection;
import apiclient.ClientConnection;
import apiclient.SignInHandler;
import apistatus.ConnectionStatus;
import appset.AppSetIdStore;
import assetpacks.IndexedFailureListener;
import assetpacks.InstalledPack;
import assetpacks.PackCleanupTask;
import assetpacks.PackListenerRegistry;
import assetpacks.PackService;
import assetpacks.PackStorage;
import assetpacks.PackUpdate;
import billing.BillingEvents;
import billing.BillingResults;
import billing.ConnectionTimeout;
import billingresult.ResponseResult;
import callbacks.IndexedCallback;
import cancellation.TimeoutCanceller;
import checks.Checks;
import configfetch.BackoffState;
import configfetch.RealtimeFetcher;
import continuations.IndexedContinuation;
import disposal.DisposingAction;
import handlers.IndexedListener;
import installs.InstallationsClient;
import logging.TagLogger;
import providers.LazyProvider;
import scan.ScanFeedback;
import signin.SignOutTask;
import tasks.Callback;
import tasks.CallbackHolder;
import tasks.PendingTask;
import tasks.ResultSource;
import taskutil.TaskJoin;
import threading.ThreadFlag;
import typecheck.CastCheck;
import wakelock.ManagedWakeLock;
import webview.WebViewCallback;
import webview.WebViewError;
import webview.WebViewSession;
import wheelpicker.WheelAdapter;
import wheelpicker.WheelPickerView;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch run() executes: values 0 through 28 have their own cases, and any other
     * value reaches the default web view timeout.
     */
    public final int kind;
    /**
     * The case chosen by kind casts this to a specific type, so a target of the wrong type throws
     * ClassCastException only when run() executes, not at construction.
     */
    public Object target;

    public SwitchRunnable(final int kind) {
        this.kind = kind;
    }

    public SwitchRunnable(final int kind, final Object target, final Object extra) {
        this.kind = kind;
        this.target = target;
    }

    public SwitchRunnable(final ApiConnection connection, final PackUpdate owner) {
        this.kind = 24;
        this.target = owner;
    }

    /**
     * Takes target first, the reverse of the three-argument constructor's order, so the
     * two-argument overloads stay distinct.
     */
    public SwitchRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds kind 0, whose case starts the UploadService held in the scheduler's owner field.
     */
    public SwitchRunnable(final UploadScheduler owner, final boolean flag) {
        this.kind = 0;
        this.target = owner;
    }

    /**
     * Starts the content hash thread at most once: the x flag is tested and set under hashThread.F so
     * two concurrent callers cannot both reach start(), which would throw on an already-started
     * Thread.
     */
    private final void fetchContentHash() {
        final ContentHashState state = (ContentHashState) target;
        // A fetch starts only when the state is enabled, the cached hash is missing or not
        // current, and the Boolean returned by b8.b.q() is true; otherwise the method returns
        // without locking.
        if (state.enabled
                && (!state.isCached() || !state.isCurrent())
                && (Boolean) b8.b.q()) {
            // Holding state.lock makes creating and reading hashThread one step, so two callers
            // cannot each create their own thread object.
            synchronized (state.lock) {
                // Without a main looper nothing is started and no log is written.
                if (Looper.getMainLooper() != null) {
                    if (state.hashThread == null) {
                        state.hashThread = new V5_2();
                    }
                    final V5_2 hashThread = state.hashThread;
                    startThread: {
                        synchronized (hashThread.F) {
                            if (hashThread.x) {
                                AdLog.debug("Content hash thread already started, quitting...");
                                break startThread;
                            }
                            hashThread.x = true;
                        }
                        hashThread.start();
                    }
                    AdLog.info("start fetching content...");
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final UploadScheduler scheduler = (UploadScheduler) target;
                ((UploadService) scheduler.owner).start();
                return;
            }
            case 1: {
                final BackgroundEvent event = (BackgroundEvent) target;
                // The tracker is read from sj.F for the worker check and again for the work that
                // follows.
                final Sj sj = event.source;
                ((LifecycleTracker) sj.F).checkOnWorker();
                final LifecycleTracker tracker = (LifecycleTracker) sj.F;
                tracker.getLog().info.log("Application going to the background");
                // The background state is saved to preferences before the tracker's in-memory
                // backgrounded flag is set.
                tracker.getPrefsStore().inBackground.setValue(true);
                tracker.checkOnWorker();
                tracker.backgrounded = true;
                final MeasurementCore core = (MeasurementCore) tracker.core;
                // When the config is suppressed, the session timer is left untouched, but the
                // timestamp is still logged below.
                if (!core.config.isSuppressed()) {
                    // The flag only decides the order of the two steps: when set, the timer is
                    // updated with the background time before its periodic task is cancelled;
                    // otherwise the task is cancelled first.
                    final boolean resetFirst = core.config
                            .isEnabled(null, ConfigFlags.RESET_BEFORE_CANCEL);
                    final long eventTime = event.eventTime;
                    final SessionTimer sessionTimer = tracker.sessionTimer;
                    if (resetFirst) {
                        sessionTimer.update(eventTime, false, false);
                        ((PeriodicTask) sessionTimer.periodicTask).cancel();
                    } else {
                        ((PeriodicTask) sessionTimer.periodicTask).cancel();
                        sessionTimer.update(eventTime, false, false);
                    }
                }
                tracker.getLog().trace.logArg(event.timestampMillis,
                        "Application backgrounded at: timestamp_millis");
                final FeatureConfig config = core.config;
                final ConfigFlag triggerFlag = ConfigFlags.REGISTER_TRIGGER_ON_BACKGROUND;
                // The flag is checked on the tracker's core and then again on the registrar's core
                // before any request is built.
                if (config.isEnabled(null, triggerFlag)) {
                    final TriggerRegistrar registrar = tracker.getTriggerRegistrar();
                    registrar.checkOnWorker();
                    registrar.checkInitialized();
                    final MeasurementCore registrarCore = (MeasurementCore) registrar.core;
                    if (registrarCore.config.isEnabled(null, triggerFlag)) {
                        final ServiceClient client = registrarCore.getServiceClient();
                        client.checkOnWorker();
                        client.checkInitialized();
                        // Register unless a service-side client is older than version 242600.
                        if (!client.isServiceSide() || client.getVersionInfo().getVersionCode() >= 242600) {
                            final ServiceClient requestClient = registrarCore.getServiceClient();
                            requestClient.checkOnWorker();
                            requestClient.checkInitialized();
                            // A request is created with true and enqueued on the same client as a
                            // ServiceCall with code 2.
                            final ServiceRequest request = requestClient.createRequest(true);
                            requestClient.enqueue(new ServiceCall(requestClient, request, 2));
                        }
                    }
                }
                return;
            }
            case 2: {
                // Builds the upload service's parts in a fixed order on its worker thread: helper,
                // event store, config source, state, validator, component, timer and scheduler,
                // each initialized before it is assigned.
                final UploadService service = (UploadService) target;
                service.getWorker().checkOnWorker();
                service.helper = new UploadHelper(service);
                final EventStore eventStore = new EventStore(service);
                eventStore.initialize();
                service.store = eventStore;
                final FeatureConfig config = service.getConfig();
                final ConfigSource configSource = service.configSource;
                // configSource must already be set on the service; Checks.notNull fails otherwise,
                // before the remaining components are built.
                Checks.notNull(configSource);
                config.configSource = configSource;
                final UploadState uploadState = new UploadState(service);
                uploadState.initialize();
                service.state = uploadState;
                final UploadValidator validator = new UploadValidator(service);
                validator.initialize();
                service.validator = validator;
                final UploadComponent component = new UploadComponent(service, 1);
                component.initialize();
                service.component = component;
                final UploadTimer timer = new UploadTimer(service);
                timer.initialize();
                service.timer = timer;
                service.scheduler = new UploadScheduler(service);
                // A count mismatch is only logged; setup continues, and initialized is set to true
                // regardless.
                if (service.componentsInitialized != service.componentsExpected) {
                    final EventLog log = service.getLog();
                    log.error
                            .logArgs(service.componentsInitialized,
                                    "Not all upload components initialized",
                                    service.componentsExpected);
                }
                service.initialized = true;
                service.getWorker().checkOnWorker();
                final EventStore pruneStore = service.store;
                // ensureInitialized runs before each use of the store, first for pruning and then
                // for the trigger URI cleanup.
                UploadService.ensureInitialized(pruneStore);
                pruneStore.prune();
                final EventStore triggerStore = service.store;
                UploadService.ensureInitialized(triggerStore);
                triggerStore.checkOnWorker();
                triggerStore.checkInitialized();
                if (triggerStore.isReady()) {
                    final ConfigFlag maxAge = ConfigFlags.TRIGGER_URI_MAX_AGE;
                    // A maximum age of 0 turns off trigger URI cleanup.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        final SQLiteDatabase database = triggerStore.getDatabase();
                        // Deletes rows whose timestamp differs from now by more than the maximum
                        // age in either direction, so future timestamps are removed too. Example:
                        // with a maximum age of 1000 and a current time of 5000, timestamps below
                        // 4000 or above 6000 are deleted.
                        final int deleted = database.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()),
                                        String.valueOf(maxAge.get(null))});
                        if (deleted > 0) {
                            triggerStore.getLog().verbose.logArg(deleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A last upload time of 0 means none was recorded, so it is seeded with the
                // current time before start().
                if (service.state.lastUploadTime.get() == 0L) {
                    service.state.lastUploadTime.set(System.currentTimeMillis());
                }
                service.start();
                return;
            }
            case 3: {
                // A trigger is registered only when eligibility equals exactly 1, and the
                // registrar then runs on a new thread through IndexedRunnable kind 3. Any other
                // value only writes a debug log.
                final MeasurementCore core = (MeasurementCore) target;
                final EligibilityChecker eligibility = core.eligibility;
                MeasurementCore.ensureActive(eligibility);
                eligibility.checkOnWorker();
                if (eligibility.getEligibility() == 1L) {
                    final TriggerRegistrar registrar = core.triggerRegistrar;
                    MeasurementCore.ensureInitialized(registrar);
                    final IndexedRunnable task = new IndexedRunnable(3);
                    task.target = registrar;
                    new Thread(task).start();
                } else {
                    final EventLog log = core.log;
                    MeasurementCore.ensureCreated(log);
                    log.debug.log(
                            "registerTrigger called but app not eligible");
                }
                return;
            }
            case 4: {
                // This is the timeout release. Under the wake lock's lock, a lock that is still
                // held is released once. If it remains held after that, refCount is set to 1
                // before releaseOnce() is called.
                final ManagedWakeLock wakeLock = (ManagedWakeLock) target;
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock",
                                String.valueOf(wakeLock.tag)
                                        .concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.release();
                        if (wakeLock.isHeld()) {
                            wakeLock.refCount = 1;
                            wakeLock.releaseOnce();
                        }
                    }
                }
                return;
            }
            case 5: {
                // The holder's callback, if one is set, is read and invoked while its lock is
                // held; a null callback means there is nothing to run.
                synchronized (((CallbackHolder) target).lock) {
                    final Callback callback = (Callback) ((CallbackHolder) target).callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return;
            }
            case 6: {
                final PackListenerRegistry registry = (PackListenerRegistry) target;
                synchronized (registry) {
                    final HashSet listeners = registry.listeners;
                    final Iterator iterator = new HashSet<>(listeners).iterator();
                    if (iterator.hasNext()) {
                        CastCheck.check(iterator.next());
                        throw null;
                    }
                }
                return;
            }
            case 7: {
                // Scans the installed pack directories and builds a map from pack name to latest
                // version. It hands the map to the pack service to sync, with success and failure
                // handlers run on executors from executorSource.
                final PackCleanupTask cleanupTask = (PackCleanupTask) target;
                final PackService packService = (PackService) cleanupTask.serviceSource.get();
                final PackStorage storage = cleanupTask.storage;
                HashMap latestVersions = new HashMap();
                TagLogger log = PackStorage.LOG;
                final HashMap<String, InstalledPack> installedPacks = new HashMap<>();
                try {
                    for (File file : storage.listPackDirs()) {
                        final String packPath = storage.resolvePackPath(file.getName());
                        // A pack is recorded only if its path resolves and contains an assets
                        // directory; a missing assets directory logs a warning, and an unresolved
                        // path is skipped silently.
                        InstalledPack pack = null;
                        if (packPath != null) {
                            File assetsDir = new File(packPath, "assets");
                            if (assetsDir.isDirectory()) {
                                final String canonicalPath = assetsDir.getCanonicalPath();
                                pack = new InstalledPack(packPath, canonicalPath);
                            } else {
                                log.warn("Failed to find assets directory: %s", assetsDir);
                            }
                        }
                        if (pack != null) {
                            installedPacks.put(file.getName(), pack);
                        }
                    }
                } catch (IOException e) {
                    log.warn("Could not process directory while scanning installed packs: %s", e);
                }
                for (String packName : installedPacks.keySet()) {
                    // Finds the latest version directory under the pack, then the latest entry
                    // inside that directory, and stores the second value. Example: packs/foo
                    // holding 1 and 3 gives version 3, then the map stores
                    // latestVersion(packs/foo/3).
                    int version = (int) PackStorage.latestVersion(new File(storage.getPacksDir(), packName));
                    latestVersions.put(packName, PackStorage.latestVersion(new File(new File(storage.getPacksDir(), packName), String.valueOf(version))));
                }
                final PendingTask syncTask = packService.syncPacks(latestVersions);
                final LazyProvider executors = cleanupTask.executorSource;
                syncTask.onSuccess((Executor) executors.get(), new IndexedCallback(storage, 13));
                syncTask.onFailure((Executor) executors.get(), new IndexedFailureListener(2));
                return;
            }
            case 8: {
                // Reports failure code 1 to the request's listener. A RemoteException is logged
                // rather than rethrown, so the runnable completes; a null listener means nothing
                // is sent.
                final FailedAdLoad failedLoad = (FailedAdLoad) target;
                final AdLoadListener listener = failedLoad.request.listener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 9: {
                // Same failure report as kind 8, but the listener is read directly from the target
                // instead of through a request.
                final FailedAdManagerLoad failedLoad = (FailedAdManagerLoad) target;
                final AdLoadListener listener = failedLoad.listener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 10: {
                // Completes the query callback with an empty list; a delivery failure is only
                // logged.
                final FailedQueryLoad failedQuery = (FailedQueryLoad) target;
                final U9 callback = failedQuery.callback;
                if (callback != null) {
                    try {
                        callback.X2(Collections.emptyList());
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onComplete event.", e);
                    }
                }
                return;
            }
            case 11: {
                // Unlike most cases, a null target is tolerated here and simply skipped; a
                // RemoteException from z(1) is logged as an error.
                final Sc sc = (Sc) target;
                if (sc != null) {
                    try {
                        sc.z(1);
                    } catch (RemoteException e) {
                        AdLog.error(
                                "#007 Could not call remote method.",
                                e);
                    }
                }
                return;
            }
            case 12: {
                final AdAction action = (AdAction) target;
                action.perform();
                return;
            }
            case 13: {
                Thread.currentThread();
                final PendingWork work = (PendingWork) target;
                work.execute();
                return;
            }
            case 14:
                fetchContentHash();
                return;
            case 15: {
                final IndexedCallback callback = (IndexedCallback) target;
                final Throwable error = new Throwable("Can't find any barcode in the image!");
                // Shows a fixed no-barcode error on the activity held in the callback's target
                // field.
                ScanFeedback.showError((ScanBarcodeFromFileActivity) callback.target, error);
                return;
            }
            case 16: {
                final TimeoutCanceller canceller = (TimeoutCanceller) target;
                // Cancels the job with a null cause when this timeout runs.
                canceller.job.cancel(null);
                return;
            }
            case 17: {
                final DisposingAction action = (DisposingAction) target;
                action.disposable.dispose();
                return;
            }
            case 18: {
                final AppStartTrace appStartTrace = (AppStartTrace) target;
                if (appStartTrace.M == null) {
                    appStartTrace.V = true;
                    return;
                }
                return;
            }
            case 19: {
                final RealtimeFetcher fetcher = (RealtimeFetcher) target;
                // When the fetcher cannot retry, nothing happens. While still inside the backoff
                // window, with now before retryAfter, it only schedules another retry. Otherwise
                // it waits for both the installation ID and token tasks, runs the fetch
                // continuation on the fetcher's executor, and a final listener handles the outcome
                // of that fetch task.
                if (fetcher.canRetry()) {
                    final BackoffState backoff = fetcher.metadata.getBackoff();
                    if (new Date(System.currentTimeMillis()).before(backoff.retryAfter)) {
                        fetcher.scheduleRetry();
                        return;
                    }
                    final InstallationsClient installations = (InstallationsClient) fetcher.installations;
                    final PendingTask idTask = installations.getIdTask();
                    final PendingTask tokenTask = installations.getTokenTask();
                    // whenAll completes once both tasks finish, so the continuation can read both
                    // results.
                    final PendingTask idAndToken = TaskJoin.whenAll(new PendingTask[]{idTask, tokenTask});
                    final ScheduledExecutorService executor = fetcher.executor;
                    final PendingTask fetchTask = idAndToken.chainTask(executor,
                            new IndexedContinuation(fetcher, idTask, 6, tokenTask));
                    TaskJoin.whenAll(new PendingTask[]{fetchTask})
                            .chain(executor, new IndexedListener(10, fetcher, fetchTask));
                    return;
                }
                return;
            }
            case 20: {
                final ResultSource source = (ResultSource) target;
                final IOException timeout = new IOException("TIMEOUT");
                // trySetError fails when the source already holds a result, so the "No response"
                // warning is logged only when the timeout actually sets the error.
                if (!source.trySetError(timeout)) {
                    return;
                }
                Log.w("Rpc", "No response");
                return;
            }
            case 21: {
                final ClientConnection connection = (ClientConnection) target;
                connection.reconnect();
                return;
            }
            case 22: {
                final SignOutTask signOut = (SignOutTask) target;
                final ClientConnection connection = (ClientConnection) signOut.connection;
                final ApiClient client = connection.client;
                // The message names the client's runtime class.
                client.disconnect(client.getClass().getName().concat(
                        " disconnecting because it was signed out."));
                return;
            }
            case 23: {
                final SignInHandler handler = (SignInHandler) target;
                // The sign-in listener receives a ConnectionStatus with code 4.
                final ConnectionStatus status = new ConnectionStatus(4);
                handler.listener.onResult(status);
                return;
            }
            case 24:
                throw null;
            case 25: {
                final ThreadFlag threadFlag = (ThreadFlag) target;
                threadFlag.marker.set(Boolean.TRUE);
                return;
            }
            case 26: {
                final WheelPickerView owner = (WheelPickerView) target;

                // Draws one animation frame of the wheel picker. Nothing happens with no adapter,
                // no items, or an item height of 0, which would otherwise divide by zero below.
                final WheelAdapter adapter = owner.adapter;
                if (adapter != null) {
                    int adapterCount = adapter.items.size();
                    if (adapterCount != 0) {

                    if (owner.itemHeight == 0) {
                        return;
                    }

                    // A selection is reported only once scrolling has stopped and no touch is
                    // active.
                    if (owner.scroller.isFinished() && !owner.touching) {
                        // The position is the number of items scrolled past plus startIndex,
                        // wrapped into 0 to count minus 1. Example: offset -250, height 50, start
                        // 2 and count 4 give 5+2=7, and 7%4=3. Offset 150 gives -3+2=-1, and
                        // Java's -1%4=-1, which is then raised by 4 to 3.
                        int position = ((-owner.scrollOffsetY / owner.itemHeight) + owner.startIndex) % adapterCount;
                        if (position < 0) {
                            position += adapterCount;
                        }
                        owner.selectedIndex = position;
                        owner.onItemSelected(position, owner.adapter.getItem(position));
                    }

                    // While the scroller is still moving, the offset is updated and the item
                    // passing under the current position is reported.
                    if (owner.scroller.computeScrollOffset()) {
                        owner.scrollOffsetY = owner.scroller.getCurrY();
                        int position = ((-owner.scrollOffsetY / owner.itemHeight) + owner.startIndex) % adapterCount;
                        if (position < 0) {
                            position += adapterCount;
                        }
                        owner.onItemScrolled(position, owner.adapter.getItem(position));
                        owner.postInvalidate();
                        // Keep on drawing until the animation has finished.
                        owner.handler.postDelayed(this, 16);
                    }
                }
                }
                return;
            }
            case 27: {
                AppSetIdStore store = (AppSetIdStore) target;
                // A stored time of -1, also the default when none exists, means no last use was
                // recorded, so the ID is kept.
                long lastUsed = AppSetIdStore.getPrefs(store.context).getLong("app_set_id_last_used_time", -1L);
                // The expiry is the last-use time plus the fixed 33696000000 millisecond period;
                // the ID is cleared only once the current time is past it.
                long expiry = lastUsed != -1 ? lastUsed + 33696000000L : -1L;
                if (expiry != -1 && System.currentTimeMillis() > expiry) {
                    Context context = store.context;
                    // Each removal uses commit() so its result can be checked. A failed removal is
                    // logged with the package name and does not stop the other removal.
                    if (!AppSetIdStore.getPrefs(context).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                return;
            }
            case 28: {
                ConnectionTimeout owner = (ConnectionTimeout) target;
                // Resets the client's connection state and drops its service reference before
                // logging and delivering SERVICE_TIMEOUT, so the client is already disconnected
                // when the caller receives the result.
                owner.client.connectionState = 0;
                owner.client.service = null;
                ResponseResult expired = BillingResults.SERVICE_TIMEOUT;
                owner.client.log(BillingEvents.create(24, 6, expired));
                owner.deliverResult(expired);
                return;
            }
            default: {
                final WebViewError error = new WebViewError(4, "Web view timed out.");
                // getAndSet(null) takes and clears the callback in one atomic step; if the
                // reference was already cleared, the timeout error is not delivered.
                final WebViewCallback callback =
                        ((WebViewSession) target).callbackRef.getAndSet(null);
                if (callback != null) {
                    callback.deliver(error.toResult());
                }
                return;
            }
        }
    }
}
