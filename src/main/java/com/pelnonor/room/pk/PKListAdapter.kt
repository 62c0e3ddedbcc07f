/*
 * Binds rows of a PK candidate search list from PKLiverModel items: name, avatar, level, sex icon,
 * ID and fan count. The PK button is registered as a child click, so taps on it go to the
 * adapter's child-click listener rather than to the row.
 */
package com.pelnonor.room.pk

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.cusview.PelnonorLevelView
import com.pelnonor.baseswago.model.live.pk.PKLiverModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.room.R
import imageloader.ImageLoader
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList

class PKListAdapter : BaseQuickAdapter<PKLiverModel, BaseViewHolder>(R.layout.item_pk_search, ArrayList()) {
    override fun convert(helper: BaseViewHolder?, item: PKLiverModel?) {
        // A null item or holder leaves the row unbound.
        val model = item
        if (helper == null || model == null) return
        helper.setText(R.id.tvName, model.user_name)
        // The non-null assertion throws if the row layout has no ivAvatar.
        val avatar = helper.itemView.findViewById<CircleImageView>(R.id.ivAvatar)!!
        ImageLoader.loadImage(avatar, helper.itemView.context, model.user_head_img_url)
        helper.itemView.findViewById<PelnonorLevelView>(R.id.tvLevel).setLevel(model.user_level)
        // Only 0 gets the male icon; any other value shows the female icon.
        if (model.user_sex == 0) {
            helper.setImageResource(R.id.ivSex, R.mipmap.male)
        } else {
            helper.setImageResource(R.id.ivSex, R.mipmap.female)
        }
        // The ID and fan count are formatted through string resources read from the application
        // context.
        helper.setText(R.id.tvID, String.format(AppContext.getContext().resources.getString(R.string.id_x) , model.id))
        helper.setText(R.id.tvFans, String.format(AppContext.getContext().resources.getString(R.string.fans_x) , model.user_fans_num))
        helper.addOnClickListener(R.id.tvPK)
    }
}
