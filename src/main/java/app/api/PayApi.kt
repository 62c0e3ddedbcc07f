/*
 * Declares the purchase endpoints: listing products, creating an order for a product id, and
 * reporting a payment's receipt, signature and pay type against an order number. It also declares
 * calls that read coin and discount package data. Nothing here enforces the order of these calls.
 */
package app.api

import com.pelnonor.baseswago.model.BenefitModel
import com.pelnonor.baseswago.model.pay.CoinModel
import com.pelnonor.baseswago.model.pay.OrderModel
import com.pelnonor.baseswago.model.pay.PayModel

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PayApi {
    /**
     * 获取商品列表
     */
    @POST("/v1/order/product/list")
    suspend fun getProducts(): List<PayModel>?


    /**
     * 创建订单
     *
     * @param id 商品ID
     */
    @FormUrlEncoded
    @POST("/v1/order/add")
    suspend fun createOrder(@Field("product_id") id: String): OrderModel?

    /**
     * 支付回传
     *
     * @param receipt   支付凭证
     * @param signature 签名
     * @param payType   支付方式
     * @param orderId   订单号
     */
    @FormUrlEncoded
    @POST("/v1/order/pay/callback")
    suspend fun payCallback(
        @Field("receipt") receipt: String,
        @Field("signature") signature: String,
        @Field("pay_type") payType: Int,
        @Field("order_number") orderId: String
    ): Any?

    /**
     * 获取金币
     */
    @POST("/v1/user/coins")
    suspend fun getCoins(): CoinModel?


    /**
     * 获取优惠套餐信息
     */
    @POST("/v1/rtc/discount/package")
    suspend fun getBenefitPackage(): BenefitModel?


    /**
     * 优惠套餐确认
     */
    @POST("/v1/rtc/discount/package/ack")
    suspend fun ackDiscountPackage(): Any?


}
