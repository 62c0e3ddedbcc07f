/*
 * Shows the contact-service screen. setupContent fills whatsAppText with app_phone from the stored
 * config, and loadData wires the back button and title. The route path lets ARouter open it by
 * name.
 */
package com.pelnonor.user

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnonor.baseswago.activity.BaseXActivity
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.user.databinding.ActivityCustomServiceBinding
import app.config.AppConfig

@Route(path = "/user/CustomServiceActivity")
class CustomServiceActivity : BaseXActivity<ActivityCustomServiceBinding>() {

    override fun setupContent() {
        // When no config model is returned, the text is left as the layout sets it.
        AppConfig.readConfigModel()?.let { configModel ->
            binding.whatsAppText.text = configModel.app_phone
        }
    }

    override fun loadData() {
        bindBackButton(binding.toolbarBinding.ivBack)
        binding.toolbarBinding.tvTitle.text = AppContext.getContext().resources.getString(R.string.contact_service)
    }

    override fun bindListeners() {
    }
}
