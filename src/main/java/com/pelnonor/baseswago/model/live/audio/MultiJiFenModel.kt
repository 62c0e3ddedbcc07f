package com.pelnonor.baseswago.model.live.audio

//多选计分具体内容
data class MultiJiFenModel(val group_id: String,//计分组id
                           val jifenList: List<Jifen>,
                           val roomId: String,
                           val roomSessionId: String)
