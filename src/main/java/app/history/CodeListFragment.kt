/*
 * Shows one paged list of saved barcodes, either all codes or only favourites, as chosen by the
 * TYPE_KEY argument. onCreateView inflates a RecyclerView and wraps it in binding. onViewCreated
 * attaches the adapter and subscribes to a paged Flowable built from the DAO's data source,
 * feeding each new list to the adapter on the main thread. The subscription and the binding are
 * both dropped in onDestroyView, so every view recreation builds a fresh subscription. Tapping a
 * row opens BarcodeActivity for that item.
 */
package app.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.barcode.BarcodeItem
import app.content.TextContent
import app.extensions.codesDao
import app.extensions.showError
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.barcode.BarcodeActivity
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Bundle key for the list type: 0 selects all codes, 1 selects favourites, and any other value
 * leaves the list unfilled.
 */
internal const val TYPE_KEY = "TYPE_KEY"

internal class CodeListFragment :
        Fragment(),
        CodeListListener {



    val disposables =
        CompositeDisposable()

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only non-null while a view
     * exists.
     */
    private var binding: TextContent? = null

    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached to each
     * new RecyclerView.
     */
    private val adapter =
            CodeListAdapter(this)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_codes, container, false)
        // The layout root must itself be the RecyclerView, or this cast throws.
        binding = TextContent(view as RecyclerView, view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    override fun onItemClick(item: BarcodeItem) = BarcodeActivity.start(requireActivity(), item, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {

            val layoutManager =
                    LinearLayoutManager(requireContext())

            recyclerView.layoutManager =
                    layoutManager

            recyclerView.adapter =
                    adapter

            // With placeholders off, itemCount covers only loaded rows, so the adapter's last-row
            // divider logic follows the end of the loaded data.
            val config =
                    PagedList.Config
                            .Builder()
                            .setPageSize(20)
                            .setEnablePlaceholders(false)
                            .build()

            val dataFactory =
                    when (arguments?.getInt(TYPE_KEY) ?: 0) {
                        0 -> codesDao.codes()
                        1 -> codesDao.favoriteCodes()
                        else -> return
                    }

            // LATEST keeps only the newest PagedList when the main thread falls behind. Each list
            // goes to submitList, which diffs it using CodeDiffCallback, and errors go to
            // showError.
            val disposable =
                    RxPagedListBuilder(dataFactory, config)
                            .buildFlowable(BackpressureStrategy.LATEST)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(adapter::submitList, this@CodeListFragment::showError)

            disposables.add(disposable)
        }
    }
}
