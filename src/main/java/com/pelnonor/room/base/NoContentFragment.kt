package com.pelnonor.room.base

import com.pelnonor.baseswago.fragment.BaseFragment
import com.pelnonor.room.databinding.FragmentNoContentBinding

/**
 * 空界面 Fragment 版
 */
class NoContentFragment : BaseFragment<FragmentNoContentBinding>()
