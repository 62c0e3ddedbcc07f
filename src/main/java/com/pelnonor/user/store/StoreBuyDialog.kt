package com.pelnonor.user.store

import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.pelnonor.baseswago.model.mine.StoreItemBean
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.user.R
import com.pelnonor.user.databinding.DialogStoreDetailBinding
import com.pelnonor.user.vm.StoreVm
import d7.ImageLoader
import db.ToastUtil
import u6.FileDownloader
import u6.SvgaDrawable
import u6.SvgaVideoItem
import app.store.CloseClickListener
import java.net.URL

/**
 * Bottom dialog for one store item; build it through newInstance so the "data" and "storeType"
 * arguments are set.
 */
class StoreBuyDialog :
    BaseStoreDFragment<DialogStoreDetailBinding>() {

    private val viewModel by viewModels<StoreVm>()
    private var svgaParser: FileDownloader? = null
    
    var storeItem: StoreItemBean? = null
        private set
        
    private var storeType: Int = 0
    
    // Invoked after a successful purchase, before the dialog is dismissed
    var onDismissCallback: (() -> Unit)? = null

    init {
        setGravity(Gravity.BOTTOM)
        setDimAmount(0.5f)
        setCancelOnTouchOutside(true)
    }

    override fun initView() {
        svgaParser = FileDownloader(activity)
        
        // With no arguments storeType stays 0 and the static-image branch below is used.
        arguments?.let {
            storeItem = it.getParcelable("data")
            storeType = it.getInt("storeType", 0)
        }
        
        storeItem?.let { item ->
            binding?.tvName?.text = item.product_name
            binding?.tvPriceNumber?.text = item.product_coin.toString()
            // Only one of ivGif2, ivBg88 and ivSvg is left visible. Type 1 animates into ivGif2,
            // type 2 into ivBg88, and any other value shows a static image in ivSvg.
            if (storeType == 1){
                binding?.ivSvg?.isVisible = false
                binding?.ivGif2?.isVisible = true
                binding?.ivBg88?.isVisible = false
                // A null product_svg_url leaves ivGif2 visible but empty.
                item.product_svg_url?.let { url ->
                    svgaParser?.loadFromUrl(URL(url), object : FileDownloader.SvgaCallback {
                        override fun onComplete(videoItem: SvgaVideoItem) {
                            val drawable = SvgaDrawable(videoItem)
                            binding?.ivGif2?.setImageDrawable(drawable)
                            binding?.ivGif2?.n()
                        }
                        // Load failures are ignored, so the view stays empty.
                        override fun onError() {}
                    }, null)
                }
            }else if (storeType == 2){
                binding?.ivSvg?.isVisible = false
                binding?.ivGif2?.isVisible = false
                binding?.ivBg88?.isVisible = true
                item.product_svg_url?.let { url ->
                    svgaParser?.loadFromUrl(URL(url), object : FileDownloader.SvgaCallback {
                        override fun onComplete(videoItem: SvgaVideoItem) {
                            val drawable = SvgaDrawable(videoItem)
                            binding?.ivBg88?.setImageDrawable(drawable)
                            binding?.ivBg88?.n()
                        }
                        override fun onError() {}
                    }, null)
                }
            }else{
                binding?.ivGif2?.isVisible = false
                binding?.ivBg88?.isVisible = false
                binding?.ivSvg?.isVisible = true
                item.product_url?.let { url ->
                    binding?.ivSvg?.let { imageView ->
                        ImageLoader.loadImage(imageView, AppContext.getContext(), url)
                    }
                }
            }
        }
    }

    override fun initData() {
        binding?.btnBuy?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                storeItem?.let { item ->
                    if (item.product_status == 1) {
                         ToastUtil.showToast(AppContext.getContext().resources,R.string.this_product_has_been_purchased,AppContext.getContext(), 0)
                    } else {
                        viewModel.purchase(item.id)
                    }
                }
            }
        })
        
        // Only storeType 1 shows ivGif2, so this close-on-tap only applies there.
        binding?.ivGif2?.setOnClickListener(CloseClickListener(this))
        
        // Any result dismisses the dialog, but the callback runs only when the purchase succeeded.
        viewModel.getPurchaseStatusData().observe(this) { isPurchased ->
             if (isPurchased!!) {
                 onDismissCallback?.invoke()
             }
             this.dismissAllowingStateLoss()
        }
    }

    companion object Factory {
        fun newInstance(bean: StoreItemBean,storeType: Int): StoreBuyDialog {
            return StoreBuyDialog().apply {
                val args = Bundle().apply {
                    putParcelable("data", bean)
                    putInt("storeType", storeType)
                }
                arguments = args
            }
        }
    }
}
