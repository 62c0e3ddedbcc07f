package com.pelnonor.user

import android.content.Intent
import android.os.Looper
import com.pelnonor.app.TestBackend
import com.pelnonor.app.TestBackend.await
import com.pelnonor.baseswago.dialog.BenefitBagDialog
import com.pelnonor.home.MineFragment
import com.pelnonor.user.recharge.RechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Recharge and the benefit bag. No store answers here, so every purchase ends on the
 * failure path: the pay_fail toast and no coins.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeTest {
    @get:Rule
    val session = TestBackend.session()

    private fun coins() = Regex("\"user_coins\":\"(\\d+)\"").find(apiAsUser("/v1/user/coins"))!!.groupValues[1]

    private fun payFailShown(): Boolean {
        return ShadowToast.shownToastCount() > 0 && ShadowToast.getTextOfLatestToast()
            .startsWith(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.pay_fail) + "-")
    }

    @Test
    fun rechargeWithoutAStoreToastsFailureAndAddsNoCoins() {
        // The /user route group is not registered yet: the recharge screen starts by its class.
        val home = TestBackend.toHome()
        val before = coins()
        ShadowToast.reset()
        val recharge = Robolectric.buildActivity(RechargeActivity::class.java, Intent(home, RechargeActivity::class.java)).setup().get()
        // The store gives no prices, so the packs never list and the failure shows.
        assertTrue(await { TestBackend.backend.requests().contains("/v1/order/product/list") && payFailShown() })
        assertEquals(0, recharge.binding.recyclerView.adapter!!.itemCount)
        val orders = TestBackend.backend.requests().count { it == "/v1/order/add" }
        recharge.binding.rechargeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(orders, TestBackend.backend.requests().count { it == "/v1/order/add" })
        assertEquals(before, coins())
    }

    @Test
    fun benefitBagOpensOnMineAndAPurchaseEndsUnpaid() {
        // 10004 logs in nowhere else, so its benefit bag has not been shown yet.
        val home = TestBackend.toHome("10004")
        val before = coins()
        val mine = home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        var dialog: BenefitBagDialog? = null
        assertTrue(await {
            dialog = mine.childFragmentManager.fragments.filterIsInstance<BenefitBagDialog>().firstOrNull()
            dialog?.isAdded == true && TestBackend.backend.requests().contains("/v1/rtc/discount/package/ack")
        })
        ShadowToast.reset()
        dialog!!.binding.rechargeText.performClick()
        assertTrue(await { payFailShown() })
        assertEquals(before, coins())
    }
}
