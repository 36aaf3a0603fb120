/*
 * Routes many unrelated callback interfaces through one class. Each callback casts the stored
 * target to the type it needs, and where one interface serves several uses, kind picks the branch.
 * In execute, every database step runs inside a transaction. Kind 1 builds a second instance with
 * kind 4 and passes it to the count query as the cursor function, so apply records the dropped
 * events per transport before the same transaction deletes those rows. proceed turns a finished
 * task's Bundle into a string or an IOException. onMenuItemClick drives toolbar actions for three
 * activities, running database writes on the io scheduler and delivering results on the main
 * thread.
 */
package app.dispatch

import adevents.AdEventListener
import app.binding.IconGridScreenBinding
import callbacks.StatelessCallback
import checks.Checks
import components.InstanceProvider
import app.data.BarcodeDaoImpl
import data.BarcodeTools
import app.data.SettingsKey
import app.extensions.settings
import dialogs.MessageDialog
import io.reactivex.exceptions.Exceptions
import eventstore.CursorFunction
import eventstore.EventStore
import eventstore.StoreRowFunction
import fcm.PendingDelivery
import fcm.WakeIntents
import gms.StatusException
import guard.GuardedWork
import app.callbacks2.ActionLambda
import common.ErrorLogger
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import metrics.DropReason
import metrics.UsageMetrics
import app.barcode.BarcodeItem
import io.reactivex.internal.observers.ConsumerSingleObserver
import playlog.PlayLogger
import io.reactivex.plugins.RxJavaPlugins
import results.StoredValue
import review.ReviewRequester
import review.ReviewRunnable
import reviewerrors.ReviewErrorCodes
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import taskfactory.TaskFactory
import tasks.SuccessStep
import tasks.TaskDoneListener
import tasks.TaskFailedException
import tasks.TaskSource
import tasks.TaskStep
import tasks.WorkTask
import transport.DeliveryContext
import views.ViewRefs

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import com.syderix.qrbarcodereader.ui.barcode.BarcodeActivity
import com.syderix.qrbarcodereader.ui.barcode.BarcodeImageActivity
import com.syderix.qrbarcodereader.ui.barcode.save.SaveBarcodeAsTextActivity
import com.syderix.qrbarcodereader.ui.tabs.MainActivity
import com.syderix.qrbarcodereader.ui.tabs.create.CreateBarcodeActivity
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.Db
import com.google.android.gms.internal.ads.Sj
import com.google.android.gms.internal.ads.id
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasOperation
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView

import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture

/** Dispatches each callback by [kind] to the work bound to [target]. */
class MultiTypeListener(@JvmField val target: Any?, @JvmField val kind: Int) : GuardedWork, CursorFunction,
    Toolbar.OnMenuItemClickListener, ActivityResultCallback<Any?>, TaskStep, SuccessStep, InstanceProvider,
    SingleOnSubscribe<Any>, Interpolator, InputConnectionCompat.OnCommitContentListener, FragmentResultListener,
    CancellationSignal.OnCancelListener, NavigationBarView.OnItemSelectedListener, TaskDoneListener,
    AccessibilityViewCommand, CanvasOperation, AdEventListener {

    /**
     * Reads rows shaped like the GROUP BY query in execute kind 1: column 0 is the count and
     * column 1 is the transport name, so that query's column order must stay the same. Each row
     * records its count as dropped with reason MESSAGE_TOO_OLD. For example, rows (3, "a") and (5,
     * "b") make two calls, with 3 and 5. An empty cursor records nothing, and the method always
     * returns null.
     */
    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        val store = target as EventStore
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val transportName = cursor.getString(1)
            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName)
        }
        return null
    }

    /**
     * Ignores views and kind and hands back target unchanged.
     */
    override fun provide(views: ViewRefs): Any? {
        return target
    }

    override fun onAdEvent(db: Db) {
        // Nothing is done with the event.
    }

    /**
     * Kinds 0, 1 and 2 each have a branch, and any other kind takes the rescheduling branch. Every
     * branch calls setTransactionSuccessful only after its work finished without throwing, and
     * endTransaction sits in finally. A throw therefore rolls back the whole branch's changes.
     */
    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val store = target as EventStore
                val builder = id(17)
                val map = HashMap<Any?, Any?>()
                val database = store.openDatabase()
                database.beginTransaction()
                val metrics: UsageMetrics
                try {
                    // useCursor runs the row function over the query's cursor. The result is cast
                    // to UsageMetrics before the transaction is marked successful, so a failed
                    // cast also ends in a rollback.
                    metrics = EventStore.useCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ), StoreRowFunction(store, map, 2, builder)
                    ) as UsageMetrics
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            1 -> {
                val store = target as EventStore
                // Events strictly older than the cleanup age are removed. For example, with now =
                // 10000 and cleanUpAgeMs = 3000 the cutoff is 7000: an event at 6999 is deleted
                // and one at 7000 is kept.
                val cutoff = store.clock.now() - store.config.cleanUpAgeMs
                val database = store.openDatabase()
                database.beginTransaction()
                val deleted: Int
                try {
                    // The same one-element argument array binds the placeholder in both the count
                    // query and the delete, so both use one cutoff value.
                    val args = arrayOf(cutoff.toString())
                    // The per-transport counts go to apply with kind 4 before the delete. Run
                    // after it, the query would find no old rows and nothing would be recorded.
                    EventStore.useCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ), MultiTypeListener(store, 4)
                    )
                    // delete returns the number of removed rows, and that number is what execute
                    // returns for kind 1.
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            2 -> {
                // Here target is the uploader, and its store is cast to EventStore.
                val store = (target as MetricsUploader).store as EventStore
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    // Clearing the dropped-event table and stamping last_metrics_upload_ms with
                    // the clock's current time share one transaction, so either both apply or
                    // neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // Reads each transport context that has at least one event. DISTINCT collapses
                // contexts that have several events to one row.
                val rescheduler = target as WorkRescheduler
                val database = (rescheduler.store as EventStore).openDatabase()
                database.beginTransaction()
                val list: List<*>
                try {
                    // StatelessCallback(1) converts the rows, and its result is cast to List.
                    list = EventStore.useCursor(
                        database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>()
                        ), StatelessCallback(1)
                    ) as List<*>
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // The element cast is unchecked, so a wrong element type fails only inside the
                // loop. Scheduling starts after endTransaction, so it runs outside the database
                // transaction.
                @Suppress("UNCHECKED_CAST")
                for (context in list as List<DeliveryContext>) {
                    rescheduler.scheduler.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * target is an easing description string, parsed again on every call. The value is computed as
     * a double and narrowed to float.
     */
    override fun getInterpolation(f: Float): Float {
        return Easing.getInterpolator(target as String).get(f.toDouble()).toFloat()
    }

    /**
     * The task argument is not read. Kind 11 completes the wake intent, and kind 12 finishes the
     * pending delivery's completion with null. Any other kind cancels the future with
     * cancel(false), which does not interrupt a run already in progress.
     */
    override fun onDone(task: WorkTask) {
        when (kind) {
            11 -> WakeIntents.complete(target as Intent)
            12 -> (target as PendingDelivery).completion.finish(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Ignores value and returns a task already completed with target as its result.
     */
    override fun next(value: Any?): WorkTask {
        return TaskFactory.completed(target as StoredValue)
    }

    /**
     * Reads the task's outcome under its lock in a fixed order: cancellation, then an IOException
     * failure rethrown as is, then any other failure wrapped in TaskFailedException, then the
     * result.
     */
    @Throws(IOException::class)
    override fun proceed(task: WorkTask): Any? {
        val result: Any?
        synchronized(task.lock) {
            // The task must already be complete; checkState throws otherwise.
            Checks.checkState(task.isComplete, "Task is not yet complete")
            if (task.isCanceled) {
                throw CancellationException("Task is already canceled.")
            }
            if (IOException::class.java.isInstance(task.failure)) {
                throw IOException::class.java.cast(task.failure)
            }
            val failure = task.failure
            if (failure != null) {
                throw TaskFailedException(failure)
            }
            result = task.result
        }
        // The result must be a Bundle or null. A null bundle gives
        // IOException("SERVICE_NOT_AVAILABLE").
        val bundle = result as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // registration_id wins over the other keys. For example, {registration_id: "x", error:
        // "y"} returns "x". Without it, an "unregistered" value is returned instead.
        var string = bundle.getString("registration_id")
        if (string == null) {
            string = bundle.getString("unregistered")
            if (string == null) {
                // Only when neither value is present is error read. "RST" becomes
                // INSTANCE_ID_RESET, any other error text becomes the exception message, and a
                // bundle with none of the three keys is logged with a stack trace and ends as
                // SERVICE_NOT_AVAILABLE.
                val error = bundle.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return string
    }

    /**
     * Kind 7 handles a permission result for SaveBarcodeAsTextActivity. Any other kind handles an
     * ActivityResult for MainActivity.
     */
    override fun onActivityResult(o: Any?) {
        when (kind) {
            7 -> {
                val permissions = o as Map<*, *>
                val activity = target as SaveBarcodeAsTextActivity
                // Each value must be a Boolean. all is true for an empty map, so an empty result
                // still saves. Otherwise a long toast shows the string resource.
                if (permissions.entries.all { it.value as Boolean }) {
                    activity.saveBarcodeAsText()
                } else {
                    Toast.makeText(activity, 2131952171, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                val activity = target as MainActivity
                val result = o as ActivityResult
                val resultCode = result.resultCode
                val errorCode: Int = -1
                // Any other result code leaves the activity without a review request.
                if (resultCode == Activity.RESULT_OK) {
                    val wrapper = activity.reviewManagerWrapper
                    val args = arrayOfNulls<Any>(1)
                    val requester = wrapper.manager.impl as ReviewRequester
                    val logger = ReviewRequester.LOGGER
                    args[0] = requester.packageName
                    logger.info("requestInAppReview (%s)", *args)
                    val task: WorkTask
                    // With no connection, no service call is made: the task is created already
                    // failed with a StatusException carrying the formatted message.
                    if (requester.connection == null) {
                        val noArgs = arrayOfNulls<Any>(0)
                        // The error line is logged only when the tag is loggable at ERROR level.
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e(
                                "PlayCore",
                                PlayLogger.format(
                                    logger.tag,
                                    "Play Store app is either not installed or not the official version", *noArgs
                                )
                            )
                        }
                        val locale = Locale.getDefault()
                        val names = ReviewErrorCodes.NAMES
                        // When NAMES has no entry for errorCode, the text after the colon is left
                        // empty. Otherwise it holds the name and its anchor.
                        val message = String.format(
                            locale, "Review Error(%d): %s", errorCode,
                            if (!names.containsKey(errorCode)) ""
                            else names[errorCode] as String +
                                " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                                ReviewErrorCodes.ANCHORS[errorCode] as String + ")"
                        )
                        val status = Status(-1, message, null, null)
                        task = TaskFactory.failed(StatusException(status))
                    } else {
                        // The source's task is the one returned. The source is added to
                        // pendingSources under the connection lock, and in the same block a
                        // listener is added to its task.
                        val source = TaskSource()
                        val connection = requester.connection
                        val request = ReviewRunnable(requester, source, source, 0)
                        synchronized(connection.lock) {
                            connection.pendingSources.add(source)
                            source.task.addListener(Sj(8, connection, source))
                        }
                        synchronized(connection.lock) {
                            // getAndIncrement counts this call. Any earlier count only triggers a
                            // debug log line and does not change the request.
                            if (connection.callCount.getAndIncrement() > 0) {
                                val connectionLogger = connection.logger
                                val noArgs = arrayOfNulls<Any>(0)
                                if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                    Log.d(
                                        "PlayCore",
                                        PlayLogger.format(connectionLogger.tag, "Already connected to the service.", *noArgs)
                                    )
                                }
                            }
                        }
                        // The request is wrapped and posted to the connection's handler, so it
                        // runs on that handler's thread after this method returns.
                        val post = ReviewRunnable(connection, source, request, 1)
                        connection.handler().post(post)
                        task = source.task
                    }
                    // Both paths end here, and the same PairedListener is attached whether the
                    // task failed early or is still pending.
                    task.addListener(PairedListener(11, wrapper, activity))
                }
            }
        }
    }

    /**
     * target must be an instance of that Operation class, since Method.invoke rejects any other
     * receiver. The class and method are looked up again on every cancel.
     */
    override fun onCancel() {
        // The fragment library's Operation and its cancel() are package-private: reached by reflection.
        Class.forName("androidx.fragment.app.SpecialEffectsController\$Operation").getDeclaredMethod("cancel")
            .apply { isAccessible = true }.invoke(target)
    }

    override fun onCommitContent(info: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean {
        // The committed content goes to the view as received content, with read permission first
        // when the keyboard grants it.
        if (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) info.requestPermission()
        // The clip holds one item, the content URI, and uses the input info's description.
        val clip = ClipData(info.description, ClipData.Item(info.contentUri))
        // performReceiveContent returns whatever content the view did not consume. Null means all
        // of it was taken, and only then does the method return true.
        return ViewCompat.performReceiveContent(target as View, ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(info.linkUri).setExtras(bundle).build()) == null
    }

    /**
     * The cast to a two-argument function is unchecked, so a mismatched target fails only when
     * invoked.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        @Suppress("UNCHECKED_CAST")
        (target as (String, Bundle) -> Unit).invoke(requestKey, bundle)
    }

    /**
     * Kind 5 is BarcodeActivity, kind 6 is BarcodeImageActivity, and any other kind is
     * CreateBarcodeActivity. Every branch returns true, even for item ids it does not match.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            5 -> {
                val activity = target as BarcodeActivity
                val itemId = item.itemId
                // Item 2131362229 sets the window brightness to 1.0, hides itself and shows item
                // 2131362225. That item restores originalBrightness and swaps the visibility back.
                // The attributes are assigned back to the window so the change applies.
                if (itemId == 2131362229) {
                    val window = activity.window
                    val attributes = activity.window.attributes
                    attributes.screenBrightness = 1.0f
                    window.attributes = attributes
                    (activity.binding as IconGridScreenBinding).toolbar.menu.findItem(2131362229).isVisible = false
                    (activity.binding as IconGridScreenBinding).toolbar.menu.findItem(2131362225).isVisible = true
                } else if (itemId == 2131362225) {
                    val brightness = activity.originalBrightness
                    val window = activity.window
                    val attributes = activity.window.attributes
                    attributes.screenBrightness = brightness
                    window.attributes = attributes
                    (activity.binding as IconGridScreenBinding).toolbar.menu.findItem(2131362229).isVisible = true
                    (activity.binding as IconGridScreenBinding).toolbar.menu.findItem(2131362225).isVisible = false
                } else {
                    val disposables = activity.disposables
                    if (itemId == 2131362219) {
                        // isFavorite is flipped relative to the view state, not the copied
                        // barcode's own field, and the copy is saved with insert.
                        val barcode = activity.currentBarcode().copy(isFavorite = !activity.viewState().isFavorite)
                        val database = BarcodeDaoImpl.of(activity)
                        // The insert runs on the io scheduler. Its result is observed on the main
                        // thread and passed to ActionLambda with kind 0, while errors go to
                        // ErrorLogger.
                        val single = Single.fromCallable { database.insert(barcode) }.subscribeOn(Schedulers.io())
                        val mainScheduler = AndroidSchedulers.mainThread()
                        val handler = ActionLambda(0, activity, barcode)
                        val onSuccess = Consumer<Long> { handler(it) }
                        val onError = Consumer<Throwable>(ErrorLogger::log)
                        val observer = ConsumerSingleObserver(onSuccess, onError)
                        // A NullPointerException from subscribe passes through unchanged. Fatal
                        // errors are rethrown by throwIfFatal. Any other throwable is wrapped in a
                        // NullPointerException with the original as its cause.
                        try {
                            single.observeOn(mainScheduler).subscribe(observer)
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            Exceptions.throwIfFatal(e)
                            val failure: Throwable = NullPointerException("subscribeActual failed")
                            failure.initCause(e)
                            throw failure
                        }
                        // The observer is added to the activity's disposables only after subscribe
                        // succeeded.
                        disposables.add(observer)
                    } else if (itemId == 2131362236) {
                        val barcode = activity.currentBarcode()
                        val intent = Intent(activity, BarcodeImageActivity::class.java)
                        intent.putExtra("BARCODE_KEY", barcode)
                        activity.startActivity(intent)
                    } else if (itemId == 2131362233) {
                        val toolbar = (activity.binding as IconGridScreenBinding).toolbar
                        // The item is hidden before the save starts. The null-tolerant calls skip
                        // this when the toolbar, menu or item is missing.
                        toolbar?.menu?.findItem(2131362233)?.isVisible = false
                        // The DO_NOT_SAVE_DUPLICATES setting, default false, is passed to save.
                        // Success calls barcodeSaved with the returned Long, and failure calls
                        // saveFailed.
                        val single = BarcodeDaoImpl.of(activity).save(
                            activity.currentBarcode(),
                            activity.settings().getBoolean(SettingsKey.DO_NOT_SAVE_DUPLICATES, false)
                        ).subscribeOn(Schedulers.io())
                        val mainScheduler = AndroidSchedulers.mainThread()
                        val onSuccess = Consumer<Long> { activity.barcodeSaved(it) }
                        val onError = Consumer<Throwable> { activity.saveFailed(it) }
                        val observer = ConsumerSingleObserver(onSuccess, onError)
                        try {
                            single.observeOn(mainScheduler).subscribe(observer)
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            Exceptions.throwIfFatal(e)
                            val failure: Throwable = NullPointerException("subscribeActual failed")
                            failure.initCause(e)
                            throw failure
                        }
                        // As in the favorite path, the observer is added to the disposables only
                        // after subscribe returned normally.
                        disposables.add(observer)
                    } else if (itemId == 2131362226) {
                        // The dialog gets a message resource id in its arguments, cannot be
                        // dismissed by the user, and is shown with an empty tag.
                        val dialog = MessageDialog()
                        val bundle = Bundle()
                        bundle.putInt("MESSAGE_ID_KEY", 2131951822)
                        dialog.arguments = bundle
                        dialog.isCancelable = false
                        dialog.show(activity.supportFragmentManager, "")
                    }
                }
                return true
            }
            6 -> {
                val activity = target as BarcodeImageActivity
                val itemId = item.itemId
                if (itemId == 2131362229) {
                    val window = activity.window
                    val attributes = activity.window.attributes
                    attributes.screenBrightness = 1.0f
                    window.attributes = attributes
                    val menu = activity.binding.toolbar.menu
                    menu.findItem(2131362229).isVisible = false
                    menu.findItem(2131362225).isVisible = true
                } else if (itemId == 2131362225) {
                    val brightness = activity.originalBrightness
                    val window = activity.window
                    val attributes = activity.window.attributes
                    attributes.screenBrightness = brightness
                    window.attributes = attributes
                    val menu = activity.binding.toolbar.menu
                    menu.findItem(2131362225).isVisible = false
                    menu.findItem(2131362229).isVisible = true
                }
                return true
            }
            else -> {
                val activity = target as CreateBarcodeActivity
                val itemId = item.itemId
                if (itemId == 2131362230) {
                    // Asks for a phone contact pick. resolveActivity is checked first, so when no
                    // app can handle the intent, startActivityForResult is not called and a short
                    // toast appears instead. The pick comes back with request code 1.
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivityForResult(intent, 1)
                    } else {
                        Toast.makeText(activity, 2131951672, Toast.LENGTH_SHORT).show()
                    }
                } else if (itemId == 2131362222) {
                    // Passes the activity's PERMISSIONS array to BarcodeTools.requestPermissions.
                    BarcodeTools.requestPermissions(activity, CreateBarcodeActivity.PERMISSIONS)
                } else if (itemId == 2131362224) {
                    // Builds from the current fragment's view model, passing false as the second
                    // argument.
                    activity.createBarcode(activity.currentFragment().createViewModel(), false)
                }
                return true
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.e(target as NavController, item)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)
    }

    /**
     * Kind 27 takes the MaskableFrameLayout path. Every other kind treats target as a
     * NavigationView.
     */
    override fun run(canvas: Canvas) {
        when (kind) {
            27 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            // NavigationView's dispatchDraw super call is its own: draw() is the public call that draws it.
            else -> (target as NavigationView).draw(canvas)
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // The Bitmap cast sits outside the try, so a wrong target type throws from subscribe
        // instead of reaching the emitter.
        val image = target as Bitmap
        try {
            // Decoding runs when the single is subscribed. A decoding exception goes to the
            // emitter. If the emitter refuses it, tryOnError returns false and the error is passed to
            // the global RxJavaPlugins handler, so it is not lost.
            val result = BarcodeTools.decodeImage(image)
            emitter.onSuccess(result)
        } catch (e: Exception) {
            if (!emitter.tryOnError(e)) {
                RxJavaPlugins.onError(e)
            }
        }
    }
}
