/*
 * Handles child-view taps in the room manager list by asking for confirmation, then showing a
 * loading dialog and passing that row's admin_user_id with 2 to the activity view model's
 * updateCounter. The adapter marks the delete view as the tappable child.
 */
package com.pelnonor.user.roommanager

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.dialog.ChoiceDialogFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.user.R

class DeleteClickListener(val activity: RoomManagerActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Positions past the end of the adapter data are ignored, so no dialog opens for them.
        if (activity.createAdapter().data.size > position) {
            ChoiceDialogFragment.newInstance(AppContext.getContext().getString(R.string.do_delete_room_admin))
                .also {
                    it.confirmCallback = {
                        PelnonorLoading.showLoadingDialog(activity)
                        activity.viewModel.updateCounter((activity.createAdapter().data[position].admin_user_id), 2)
                    }
                }.show(activity.supportFragmentManager, "ChoiceDialogFragment")
        }
    }
}
