/*
 * Shows one store product in a bottom dialog and lets the user buy it. newInstance packs the
 * product and a type number into the arguments. initView reads them back and picks the preview:
 * type 1 plays an SVGA animation in svgContent, type 2 plays one in svgAvatar, and any other type
 * loads a static image into ivIcon. initData sends the buy tap to StoreVm.purchase and watches
 * purchaseStatusData, which closes the dialog on every emission.
 */
package com.pelnonor.user.store

import android.widget.Toast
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
import imageloader.ImageLoader
import util.ToastUtil
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.store.CloseClickListener
import java.net.URL

class StoreBuyDialog :
    BaseStoreDFragment<DialogStoreDetailBinding>() {

    /**
     * viewModels scopes StoreVm to this dialog, so the purchase state lasts only as long as this
     * fragment.
     */
    private val viewModel by viewModels<StoreVm>()
    private var svgaParser: SVGAParser? = null
    
    /**
     * Set only from the arguments in initView; if the "data" argument is missing it stays null,
     * and nothing is shown or bought.
     */
    var storeItem: StoreItemBean? = null
        private set
        
    /**
     * 1 selects the content animation, 2 the avatar animation, and any other value the static
     * image; it stays 0 when the argument is absent.
     */
    private var storeType: Int = 0
    
    // Invoked after a successful purchase, before the dialog is dismissed
    var onDismissCallback: (() -> Unit)? = null

    /**
     * Runs at construction, so every instance sits at the bottom, dims the backdrop by half and
     * cancels on an outside tap.
     */
    init {
        setGravity(Gravity.BOTTOM)
        setDimAmount(0.5f)
        setCancelOnTouchOutside(true)
    }

    override fun initView() {
        // Created before the decodes below, which depend on it being non-null.
        svgaParser = SVGAParser(activity)
        
        arguments?.let {
            storeItem = it.getParcelable("data")
            storeType = it.getInt("storeType", 0)
        }
        
        storeItem?.let { item ->
            binding?.nameText?.text = item.product_name
            binding?.coinText?.text = item.product_coin.toString()
            if (storeType == 1){
                binding?.ivIcon?.isVisible = false
                binding?.svgContent?.isVisible = true
                binding?.svgAvatar?.isVisible = false
                // The decode reports back through a callback, so svgContent is visible but empty
                // until onComplete sets and starts the drawable; a null svg url or a failed decode
                // leaves it empty.
                item.product_svg_url?.let { url ->
                    svgaParser?.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            val drawable = SVGADrawable(videoItem)
                            binding?.svgContent?.setImageDrawable(drawable)
                            binding?.svgContent?.startAnimation()
                        }
                        override fun onError() {}
                    }, null)
                }
            }else if (storeType == 2){
                binding?.ivIcon?.isVisible = false
                binding?.svgContent?.isVisible = false
                binding?.svgAvatar?.isVisible = true
                // Same flow as type 1, but the result goes into svgAvatar.
                item.product_svg_url?.let { url ->
                    svgaParser?.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            val drawable = SVGADrawable(videoItem)
                            binding?.svgAvatar?.setImageDrawable(drawable)
                            binding?.svgAvatar?.startAnimation()
                        }
                        override fun onError() {}
                    }, null)
                }
            }else{
                binding?.svgContent?.isVisible = false
                binding?.svgAvatar?.isVisible = false
                binding?.ivIcon?.isVisible = true
                // Unlike the animated types, this branch reads product_url rather than
                // product_svg_url.
                item.product_url?.let { url ->
                    binding?.ivIcon?.let { imageView ->
                        ImageLoader.loadImage(imageView, AppContext.getContext(), url)
                    }
                }
            }
        }
    }

    override fun initData() {
        binding?.buyText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // product_status 1 counts as already owned, so it only shows a toast and sends no
                // request.
                storeItem?.let { item ->
                    if (item.product_status == 1) {
                         ToastUtil.show(AppContext.getContext().resources,R.string.this_product_has_been_purchased,AppContext.getContext(), Toast.LENGTH_SHORT)
                    } else {
                        viewModel.purchase(item.id)
                    }
                }
            }
        })
        
        binding?.svgContent?.setOnClickListener(CloseClickListener(this))
        
        // On true the callback runs first. Any emission, including false, then dismisses the
        // dialog.
        viewModel.purchaseStatusData.observe(this) { isPurchased ->
             if (isPurchased!!) {
                 onDismissCallback?.invoke()
             }
             // The state-loss variant avoids the exception a plain dismiss throws if the result
             // arrives after the fragment's state has been saved.
             this.dismissAllowingStateLoss()
        }
    }

    companion object Factory {
        /**
         * For example, newInstance(bean, 2) stores bean under "data" and 2 under "storeType",
         * which initView reads to choose the avatar preview.
         */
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
