package com.pelnonor.user

import com.alibaba.android.arouter.facade.template.ISyringe

class `FollowAndFansActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        // Throws ClassCastException for any other target.
        val substitute = target as FollowAndFansActivity
        // A missing extra keeps the field's existing value.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
