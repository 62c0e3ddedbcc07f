/*
 * Shows a bottom-anchored, undimmed dialog listing PK livers from the PkVm view model, with a
 * search box. The base list dialog drives the list through the overridden recycler view, adapter,
 * layout manager and item-click getters. The view model's pkLiverList LiveData feeds rows into the
 * recycler view. Tapping the search icon requests a search for the typed text, and clearing the
 * box reloads the full list. A tapped row goes to the listener given in setItemClickListener, and
 * the dialog then closes.
 */
package com.pelnonor.room.pk

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.dialog.BaseListDialogFragment
import com.pelnonor.baseswago.model.live.pk.PKLiverModel
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.room.databinding.DialogPkSearchBinding

class PKSearchLisDialog : BaseListDialogFragment<DialogPkSearchBinding, PKLiverModel>() {

    private val viewModel: PkVm by viewModels()

    init {
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setDimAmount(0f)
    }

    private val pkRecyclerView: PelnonorRecyclerView<PKLiverModel> by lazy {
        // Because this is lazy, binding is read only when the recycler view is first requested.
        binding.rvPKList as PelnonorRecyclerView<PKLiverModel>
    }

    override fun getRecyclerView(): PelnonorRecyclerView<PKLiverModel> = pkRecyclerView

    override fun getAdapter(): BaseQuickAdapter<PKLiverModel, *> = pkListAdapter

    override fun getLayoutManager(): RecyclerView.LayoutManager = pKListLayoutManager

    // The page index is ignored; the whole list is reloaded
    private val onListItemClick: (Int) -> Unit = {
        viewModel.refreshPk()
    }

    override fun getOnItemClick(): (Int) -> Unit = onListItemClick

    private val pkListAdapter by lazy {
        PKListAdapter()
    }

    private val pKListLayoutManager: RecyclerView.LayoutManager by lazy { LinearLayoutManager(context) }

    override fun shouldShowInvite(): Boolean = false

    override fun initViews() {
        binding.ivSearch.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                viewModel.searchPk(binding.etEdit.text.toString())
            }
        })

        binding.etEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only an emptied box triggers a reload. Non-empty edits wait for the search icon,
                // so typing alone sends no query.
                if (s.toString().isEmpty()) {
                    viewModel.refreshPk()
                }
            }
        })

        // The position indexes the adapter's current data. dismissAllowingStateLoss closes the
        // dialog even if the host state was already saved.
        pkListAdapter.setOnItemClickListener { _, _, position ->

            itemClickListener?.invoke(pkListAdapter.data[position])
            dismissAllowingStateLoss()

        }
    }

    override fun setupListeners() {

        viewModel.pkLiverList.observe(this) { list ->
            if (list == null) {
                getRecyclerView().showError()
            } else {
                PelnonorRecyclerView.appendData(getRecyclerView(), list)
            }
        }
    }

    /**
     * If this is still null when a row is tapped, the tap only dismisses the dialog.
     */
    private var itemClickListener: ((PKLiverModel) -> Unit)? = null

    fun setItemClickListener(listener: ((PKLiverModel) -> Unit)?) {
        itemClickListener = listener
    }


}
