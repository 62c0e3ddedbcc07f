/*
 * Empty marker interface that gives GamePrize and PiaoTiaoRewardsData one shared type.
 */
package com.pelnonor.baseswago.model.im

interface IPiaoTiao
