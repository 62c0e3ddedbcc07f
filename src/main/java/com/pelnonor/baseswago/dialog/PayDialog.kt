/*
 * Bottom-anchored recharge sheet that lists coin products in a two-column grid, tracks one
 * selected item, and starts a billing query for it. It registers itself with BillingManager as a
 * PurchaseListener in initView and unregisters in onDestroyView, so billing callbacks reach it
 * only while its view exists. Each callback moves to the main thread through lifecycleScope before
 * it updates the list, hides the loading spinner, shows a toast or passes the purchase to
 * PayVm.verifyPurchase with a code for that outcome. The coin balance flows from
 * PayVm.coinLiveData into the balance text and onBalanceChanged.
 */
package com.pelnonor.baseswago.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing2.BillingManager
import app.billing2.PurchaseListener
import com.android.billingclient.api.Purchase
import com.pelnonor.baseswago.PayVm
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.databinding.DialogPayBinding
import com.pelnonor.baseswago.model.pay.PayModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.PelnonorLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 支付弹窗
 */
class PayDialog : BaseXDFragment<DialogPayBinding>(), PurchaseListener {

    companion object {
        fun newInstance(): PayDialog {
            val fragment = PayDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    init {
        setGravity(Gravity.BOTTOM)
        setDimAmount(0f)
    }

    private val viewModel: PayVm by viewModels()
    private val adapter by lazy { RechargeAdapter() }

    /**
     * Index into adapter.data of the chosen product. It starts at 0 and is only changed by the
     * item click handler below.
     */
    private var selectedIndex = 0
    var onBalanceChanged: ((String) -> Unit)? = null

    override fun initView() {
        BillingManager.listeners.add(this)

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(GridItemDecoration())
        binding.recyclerView.adapter = adapter
        viewModel.loadCoins()
        viewModel.loadPayList()

        // Moves the selection flag from the old row to the tapped one and redraws just those two
        // rows. Tapping the row that is already selected does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            if (selectedIndex != position) {
                val oldPosition = selectedIndex
                adapter.data[oldPosition].isSelected = false
                adapter.data[position].isSelected = true
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(position)
                selectedIndex = position
            }
        }

        binding.tvRecharge.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // Guards an empty or shorter list: with no products loaded, size 0 is not greater
                // than index 0, so no query starts.
                if(adapter.data.size > selectedIndex) {
                    activity?.let {
                        PelnonorLoading.showLoadingDialog(it)
                    }
                    val id = adapter.data[selectedIndex].id
                    BillingManager.queryPurchases(id)
                }
            }

        })

    }

    override fun initData() {
        // Observes with the fragment itself as the lifecycle owner. Each new value updates the
        // label and is passed on to onBalanceChanged.
        viewModel.coinLiveData.observe(this) {
            binding.tvBalanceValue.text = it.user_coins
            onBalanceChanged?.invoke(it.user_coins)
        }
    }

    override fun onDestroyView() {
        BillingManager.listeners.remove(this)
        super.onDestroyView()
    }
    override
    /**
     * Fills the grid with the loaded products, then queries purchases with an empty id.
     */
    fun onProductsLoaded(products: List<PayModel>) {
        lifecycleScope.launch(Dispatchers.Main) {
            PelnonorLoading.cancelLoadingDialog()
            adapter.setNewData(products)
            BillingManager.queryPurchases("")
        }
    }
    override fun onSetupFinished() {
    }

    override fun onPurchasesRestored(purchases: List<Purchase>?) {
        lifecycleScope.launch(Dispatchers.Main) {
            purchases?.let {
                for (order in it) {
                    viewModel.verifyPurchase(order, 1)
                }
            }
        }
    }

    override fun onDisconnected() {
    }
    override fun onStart2() {
        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(AppContext.getContext(),
                AppContext.getContext().getResources().getString(R.string.pay_cancel),
                Toast.LENGTH_SHORT).show()
            viewModel.verifyPurchase(null, 3)
        }
    }

    override fun onComplete() {
    }

    override fun onError(code: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            PelnonorLoading.cancelLoadingDialog()
            Toast.makeText(AppContext.getContext(), AppContext.getContext().getResources().getString(R.string.pay_fail) +
                    "-" + code, Toast.LENGTH_SHORT).show()
            viewModel.verifyPurchase(null, 2)
        }
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Opens one OrderLostDialog per purchase, and its confirm sends that purchase to
            // verifyPurchase with code 4. A null orderId becomes empty, which leaves the dialog's
            // default text.
            for (order in purchases) {
                val orderId = order.orderId ?: ""
                val dialog = OrderLostDialog.newInstance(orderId)
                dialog.onConfirm = {
                    viewModel.verifyPurchase(order, 4)
                }
                dialog.show(childFragmentManager, "OrderLostDialog")
            }
        }
    }

    override fun onProductError(productId: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.purchaseProduct(productId)
        }
    }

    inner class GridItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            // The column comes from the adapter position: even positions go in the left column and
            // odd ones in the right. Left items get 16dp outside and 6dp inside, and right items
            // mirror that, so neighbours sit 12dp apart and every item has 12dp below it. For
            // example, position 5 gives index 1, the right column.
            val index = layoutParams.viewLayoutPosition % 2
            val start = DpPxUtil.dip2px( 16f)
            val middle = DpPxUtil.dip2px( 6f)
            val end = DpPxUtil.dip2px(12f)
            when(index) {
                0 -> {
                    outRect.set(start, 0, middle, end)
                }
                1 -> {
                    outRect.set(middle, 0, start, end)
                }
            }
        }

    }

}
