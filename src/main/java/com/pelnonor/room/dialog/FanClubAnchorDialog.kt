/*
 * Bottom sheet for the anchor's side that shows the fan club member total. initView asks this
 * fragment's own RoomOtherVm for page 1 through loadGiftList, and the getFanClubUser() observer in
 * initData fills the total text. Tapping that text opens FanClubListDialog, which has its own view
 * model and loads its own data.
 */
package com.pelnonor.room.dialog

import android.view.Gravity
import androidx.fragment.app.viewModels
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogAnchorFansTeamBinding
import com.pelnonor.room.vm.RoomOtherVm

class FanClubAnchorDialog :
    BaseXDFragment<DialogAnchorFansTeamBinding>() {

    init {
        setGravity(Gravity.BOTTOM)
        setDimAmount(0f)
        setCanceledOnTouchOutside(true)
    }

    companion object {
    }

    private val viewModel: RoomOtherVm by viewModels()

    override fun initData() {
        viewModel.getFanClubUser().observe(this) {
            run {
                // A null emission leaves the previous text in place.
                if (it != null) {
                    binding.tvFanClub.text =
                        String.format(AppContext.getContext().resources.getString(R.string.fan_club_s), it!!.total)
                }
            }
        }
    }

    override fun initView() {
        viewModel.loadGiftList(1)
        binding.tvFanClub.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                val instance = FanClubListDialog.newInstance()
                instance.show(parentFragmentManager, "FanClubListDialog")
            }
        })
    }
}
