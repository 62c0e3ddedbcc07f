/*
 * Shows a centred benefit-package purchase dialog that registers itself as a listener on
 * BillingManager while its view exists and turns billing callbacks into UI updates and PayVm
 * verification calls. The flow starts in initView, which calls loadBenefit. The observer in
 * initData stores the product id and requests SKU details for one PayModel. onProductsLoaded then
 * shows the price and queries purchases. Each callback switches to the main thread through
 * lifecycleScope before touching views, toasts or the view model.
 */
package com.pelnonor.baseswago.dialog

import android.view.Gravity
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing2.BillingManager
import app.billing2.PurchaseListener
import com.android.billingclient.api.Purchase
import com.pelnonor.baseswago.PayVm
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.databinding.DialogBenefitBagBinding
import com.pelnonor.baseswago.model.pay.PayModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.baseswago.util.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BenefitBagDialog : BaseXDFragment<DialogBenefitBagBinding>(), PurchaseListener {
    private val viewModel by viewModels<PayVm>()
    /**
     * Stays empty until benefitLiveData delivers, so a tap on rechargeText before then queries
     * purchases with an empty id.
     */
    private var productId = ""
    /**
     * Invoked once per restored purchase in onPurchasesRestored, so several restored purchases
     * fire it several times.
     */
    var dismissCallback: (() -> Unit)? = null

    companion object {}

    init {
        setCanceledOnTouchOutside(false)
        setGravity(Gravity.CENTER)
        setDimAmount(0.5f)
    }

    /**
     * Opens one OrderLostDialog per purchase in the list. Verification with code 4 runs only when
     * the user confirms that purchase's dialog.
     */
    override fun onPurchasesUpdated(data: List<Purchase>) {
        lifecycleScope.launch(Dispatchers.Main) {
            for (purchase in data) {
                // A null orderId falls back to an empty string so the dialog can still be built.
                val orderId = purchase.orderId ?: ""
                val dialog = OrderLostDialog.newInstance(orderId)
                dialog.onConfirm = {
                    viewModel.verifyPurchase(purchase, 4)
                }
                dialog.show(this@BenefitBagDialog.childFragmentManager, "OrderLostDialog")
            }
        }
    }

    override fun onComplete() {

    }

    override fun onDisconnected() {

    }

    override fun onSetupFinished() {
        lifecycleScope.launch(Dispatchers.Main) {
            dismissAllowingStateLoss()
        }
    }

    override fun onError(code: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            PelnonorLoading.cancelLoadingDialog()
            Toast.makeText(
                AppContext.getContext(),
                AppContext.getContext().resources.getString(R.string.pay_fail) + "-" + code,
                Toast.LENGTH_SHORT
            ).show()
            // Reports the failure to the view model with a null purchase and code 2, after the
            // spinner is hidden and the error code is appended to the toast.
            viewModel.verifyPurchase(null, 2)
        }
    }

    override fun onProductError(productId: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.purchaseProduct(productId)
        }
    }

    /**
     * Assumes at least one entry, because data[0] throws on an empty list. The price shown is the
     * first model's, matching the single model sent from initData.
     */
    override fun onProductsLoaded(data: List<PayModel>) {
        lifecycleScope.launch(Dispatchers.Main) {
            PelnonorLoading.cancelLoadingDialog()
            binding.rechargeText.text = data[0].product_price
            BillingManager.queryPurchases("")
        }
    }

    override fun onPurchasesRestored(list: List<Purchase>?) {
        lifecycleScope.launch(Dispatchers.Main) {
            // A null list does nothing. Each purchase is verified with code 1 and the cached
            // user's is_benefit is set to 1; if there is no cached user, that step is skipped.
            list?.forEach { purchaseModel ->
                viewModel.verifyPurchase(purchaseModel, 1)
                UserInfo.getUserInfo()?.is_benefit = 1
                dismissCallback?.invoke()
            }
        }
    }

    override fun onStart2() {
        lifecycleScope.launch(Dispatchers.Main) {
            val context = AppContext.getContext()
            Toast.makeText(
                context,
                AppContext.getContext().resources.getString(R.string.pay_cancel),
                Toast.LENGTH_SHORT
            ).show()
            // A cancelled payment is reported with a null purchase and code 3.
            viewModel.verifyPurchase(null, 3)
        }
    }

    override fun initView() {
        // Registration here is paired with removal in onDestroyView, so callbacks that arrive
        // after the view is gone do not reach this dialog.
        BillingManager.listeners.add(this)
        viewModel.loadBenefit()
        binding.closeImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                dismissAllowingStateLoss()
            }
        })

        binding.rechargeText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                activity?.run {
                    PelnonorLoading.showLoadingDialog(this)
                    BillingManager.queryPurchases(productId)
                }
            }
        })
    }

    override fun onDestroyView() {
        // Runs before super so the listener is removed while the binding still exists.
        BillingManager.listeners.remove(this)
        super.onDestroyView()
    }

    override fun initData() {
        viewModel.benefitLiveData.observe(this) {
            binding.coinText.text = it.product_coins
            productId = it.product_id
            val payModel = PayModel()
            payModel.google_product_id = it.google_product_id
            payModel.product_coins = it.product_coins
            val list = mutableListOf<PayModel>()
            list.add(payModel)
            BillingManager.querySkuDetailsForModels(list)
            // Purchases are refreshed only when is_pop_discount_package is 0.
            if (it.is_pop_discount_package == 0) {
                viewModel.refreshPurchases()
            }
        }
    }
}
