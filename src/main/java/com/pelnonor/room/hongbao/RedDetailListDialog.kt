/*
 * Shows a bottom-anchored dialog that lists who received a red envelope. initViews reads
 * packageId, avatar, name and level from the arguments and fills the header. setupListeners
 * observes the view model's redReceiveList: it hands each non-null value to
 * PelnonorRecyclerView.appendData and shows the error state on null. Tapping any item calls
 * openRedEnvelope with the stored packageId, whichever position was tapped. The view model lives
 * in this fragment's own ViewModelStore.
 */
package com.pelnonor.room.hongbao

import android.view.Gravity
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.dialog.BaseListDialogFragment
import com.pelnonor.baseswago.model.live.RedReceiveModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogRedDetailListBinding
import com.pelnonor.room.vm.RoomOtherVm
import imageloader.loadImage

class RedDetailListDialog : BaseListDialogFragment<DialogRedDetailListBinding, RedReceiveModel>() {
    /**
     * The store comes from the dialog itself through FragmentOwnerProvider, so this instance is
     * kept apart from the hosting activity's view models.
     */
    private val viewModel: RoomOtherVm by createViewModelLazy(
        RoomOtherVm::class,
        ViewModelStoreProvider(FragmentOwnerProvider(this))
    )
    private var packageId = ""
    private var avatar = ""
    private var senderName = ""
    /**
     * Stays 1 unless the arguments supply a level, matching the getInt fallback below.
     */
    private var level = 1

    private val detailRecyclerView: PelnonorRecyclerView<RedReceiveModel> by lazy {
        binding.pelnonorRv as PelnonorRecyclerView<RedReceiveModel>
    }

    /**
     * The factory runs once, on first access, so the list keeps a single adapter for the dialog's
     * lifetime.
     */
    private val detailAdapter: BaseQuickAdapter<RedReceiveModel, *> by lazy(ReceivedAdapterFactory)

    private val detailLayoutManager: RecyclerView.LayoutManager by lazy {
        LinearLayoutManager(context)
    }

    override fun getRecyclerView() = detailRecyclerView

    override fun getAdapter() = detailAdapter

    override fun getLayoutManager() = detailLayoutManager

    override fun getOnItemClick(): (Int) -> Unit {
        return levelChangeListener
    }

    init {
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(false)
        setDimAmount(0.5f)
    }

    override fun shouldShowInvite() = false

    private val levelChangeListener = LevelChangeListener()

    /**
     * A null emission switches the list to its error state. Any other value is passed on as the
     * next batch of data.
     */
    override fun setupListeners() {
        viewModel.redReceiveList.observe(this) {
            if (it == null) {
                detailRecyclerView.showError()
            } else {
                PelnonorRecyclerView.appendData(detailRecyclerView, it)
            }
        }
    }

    override fun initViews() {
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Without an arguments bundle the header stays unfilled and the fields keep their
        // defaults, so packageId stays empty for later requests.
        arguments?.apply {
            packageId = getString("packageId", "")
            avatar = getString("avatar", "")
            senderName = getString("name", "")
            level = getInt("level", 1)
            with(binding) {
                // The header is filled only while the fragment is attached, because the activity
                // is the context passed to the image loader.
                activity?.apply {
                    ivAvatar.loadImage(this, avatar)
                    tvName.text = String.format(
                        AppContext.getContext().resources.getString(R.string.from_who_red_envelope),
                        senderName
                    )
                    tvLevel.setLevel(level)
                }
            }
        }
    }

    /**
     * 忽略传入的数值，按红包 id 重新请求领取列表
     */
    inner class LevelChangeListener : (Int) -> Unit {
        override fun invoke(p: Int) {
            viewModel.openRedEnvelope(packageId)
        }
    }

    companion object
}
