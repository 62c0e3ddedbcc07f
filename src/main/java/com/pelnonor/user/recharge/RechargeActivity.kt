/*
 * Runs a coin recharge screen that shows the user's balance and a two-column product grid, and
 * drives purchases through the shared BillingManager, whose callbacks this activity receives as a
 * PurchaseListener. It registers in BillingManager.listeners in loadData and unregisters in
 * onDestroy. Products from onProductsLoaded fill the adapter. Billing outcomes go to
 * PayVm.verifyPurchase with a type code for each path. Each callback switches to the main
 * dispatcher through lifecycleScope before it touches views, toasts or dialogs.
 */
package com.pelnonor.user.recharge

import android.graphics.Rect
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing2.BillingManager
import app.billing2.PurchaseListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.Purchase
import com.pelnonor.baseswago.PayVm
import com.pelnonor.baseswago.activity.BaseXActivity
import com.pelnonor.baseswago.dialog.OrderLostDialog
import com.pelnonor.baseswago.dialog.RechargeAdapter
import com.pelnonor.baseswago.model.pay.CoinModel
import com.pelnonor.baseswago.model.pay.PayModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.user.R
import com.pelnonor.user.databinding.ActivityRechargeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/user/RechargeActivity")
class RechargeActivity : BaseXActivity<ActivityRechargeBinding>(),
    PurchaseListener {

    /**
     * Position in adapter.data of the highlighted product; only the recharge button checks it
     * against the list size.
     */
    private var selectedIndex = INITIAL_INDEX
    private val adapter by lazy { RechargeAdapter() }
    private val payVm by viewModels<PayVm>()


    override fun bindListeners() {
        // cancelLoadingDialog for this dialog is called in onProductsLoaded and onError.
        PelnonorLoading.showLoadingDialog(this@RechargeActivity)
        payVm.loadPayList()
    }

    override fun setupContent() {
        // Replaces the locally cached balance set in loadData whenever PayVm publishes a new
        // CoinModel.
        payVm.coinLiveData.observe(this@RechargeActivity) { model: CoinModel ->
            binding.balanceCountText.text = model.user_coins
        }
    }

    override fun loadData() {
        // Paired with the removal in onDestroy; without it the shared listener list would keep a
        // reference to the destroyed activity.
        BillingManager.listeners.add(this)
        binding.toolbarBinding.let {
            bindBackButton(it.ivBack)
            it.tvTitle.text = AppContext.getContext().resources.getString(R.string.recharge)
        }

        // Shows the stored balance at once; skipped when no user info is stored.
        UserInfo.getUserInfo()?.let {
            binding.balanceCountText.text = it.user_coins
        }

        binding.recyclerView.let {
            it.layoutManager = GridLayoutManager(this@RechargeActivity, 2)
            it.addItemDecoration(GridItemDecoration())
            it.adapter = adapter
        }

        // Move the selection mark to the tapped item
        adapter.setOnItemClickListener { _, _, position ->
            if (selectedIndex != position) {
                (adapter.data[selectedIndex] as PayModel).setSelected(false)
                (adapter.data[position] as PayModel).setSelected(true)
                // Both rows are redrawn, the old one to clear its mark and the new one to show it;
                // going from 0 to 3 notifies rows 0 and 3, then selectedIndex becomes 3.
                adapter.notifyItemChanged(selectedIndex)
                adapter.notifyItemChanged(position)
                selectedIndex = position
            }
        }

        binding.rechargeButton.setOnClickListener(object :
            NoDoubleClickListener() {
            override fun onClick() {
                val models = adapter.data
                // With no products loaded yet, selectedIndex 0 fails 0 > 0, so the tap does
                // nothing.
                if (models.size > selectedIndex) {
                    PelnonorLoading.showLoadingDialog(this@RechargeActivity)
                    BillingManager.queryPurchases((models[selectedIndex] as PayModel).getId())
                }
            }
        })
    }

    override fun onStart2() {
        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(
                AppContext.getContext(),
                AppContext.getContext().resources.getString(R.string.pay_cancel),
                Toast.LENGTH_SHORT
            ).show()
            // Verification carries no purchase on this cancel path; type 3 here, 2 for errors, 1
            // for restored and 4 for confirmed lost orders.
            payVm.verifyPurchase(null, type = 3)
        }
    }

    override fun onDestroy() {
        BillingManager.listeners.remove(this)
        super.onDestroy()
    }

    override fun onSetupFinished() {
    }

    override fun onDisconnected() {
    }

    override fun onProductsLoaded(productLists: List<PayModel>) {
        lifecycleScope.launch(Dispatchers.Main) {
            LogUtil.d("线程", Thread.currentThread().name)
            PelnonorLoading.cancelLoadingDialog()
            adapter.setNewData(productLists)
            BillingManager.queryPurchases("")
        }
    }

    override fun onProductError(productId: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The failing product id is handed on unchanged to PayVm.purchaseProduct.
            payVm.purchaseProduct(productId)
        }
    }

    override fun onComplete() {
    }

    override fun onError(errorCode: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            PelnonorLoading.cancelLoadingDialog()
            Toast.makeText(
                AppContext.getContext(),
                AppContext.getContext().resources.getString(R.string.pay_fail) + "-" + errorCode,
                Toast.LENGTH_SHORT
            ).show()
            payVm.verifyPurchase(null, type = 2)
        }
    }

    inner class GridItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val lp = view.layoutParams as RecyclerView.LayoutParams
            // The grid has two spans, so position 4 falls in column 0 (left) and position 5 in
            // column 1 (right).
            val column = lp.viewLayoutPosition % 2
            val outerSpacing = DpPxUtil.dip2px(16f)
            // Each column gives 6dp to the shared edge, so the gap between columns is 6 + 6 =
            // 12dp, equal to verticalSpacing.
            val innerSpacing = DpPxUtil.dip2px(6f)
            val verticalSpacing = DpPxUtil.dip2px(12f)
            when (column) {
                // The indexed assignment is Rect.set(left, top, right, bottom): 16dp left, 0 top,
                // 6dp right, 12dp bottom.
                0 -> outRect[outerSpacing, 0, innerSpacing] = verticalSpacing // 左列：右侧为中间间隙
                1 -> outRect[innerSpacing, 0, outerSpacing] = verticalSpacing // 右列：左侧为中间间隙
            }
        }
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        lifecycleScope.launch(Dispatchers.Main) {
            purchases.forEach { purchase ->
                val orderId = purchase.orderId ?: ""
                // A null orderId is shown as an empty string; each purchase gets its own dialog.
                val dialog = OrderLostDialog.newInstance(orderId)
                // Verification with type 4 runs only when the user confirms that purchase's
                // dialog.
                dialog.onConfirm = {
                    payVm.verifyPurchase(purchase, type = 4)
                }
                dialog.show(supportFragmentManager, "OrderLostDialog")
            }
        }
    }

    override fun onPurchasesRestored(purchases: List<Purchase>?) {
        lifecycleScope.launch(Dispatchers.Main) {
            // A null list does nothing; otherwise a loading dialog is shown before each type 1
            // verification.
            purchases?.let {
                for (purchase in purchases) {
                    PelnonorLoading.showLoadingDialog(this@RechargeActivity)
                    payVm.verifyPurchase(purchase, type = 1)
                }
            }
        }
    }

    companion object {
        /**
         * The first product starts out selected.
         */
        const val INITIAL_INDEX = 0
    }
}
