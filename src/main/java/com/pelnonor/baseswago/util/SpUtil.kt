/*
 * Key-value storage over one private SharedPreferences file, opened lazily by getInstance and
 * shared by every read and write.
 */
package com.pelnonor.baseswago.util

import android.content.Context
import android.content.SharedPreferences

object SpUtil {
    const val PELNONOR_CONFIG = "PELNONOR_CONFIG"

    private var sp:SharedPreferences?=null

    /**
     * Opens the "Pelnonor" preferences file on first use and caches it, so AppContext must be ready
     * by then.
     */
    private fun getInstance():SharedPreferences{
        if(sp==null){
            sp = AppContext.getContext().getSharedPreferences("Pelnonor",Context.MODE_PRIVATE)
        }
        return sp!!
    }


    fun putString(key:String,value:String){
        getInstance().edit().putString(key,value).apply()
    }

    fun readString(key:String):String?{
        // A missing key reads as "", and a missing int as 0, so neither can be told apart from a
        // stored empty or zero value.
        return getInstance().getString(key,"")
    }

    fun putInt(key:String,value:Int){
        getInstance().edit().putInt(key,value).apply()
    }

    fun readInt(key:String):Int{
        return getInstance().getInt(key,0)
    }

    fun clearSp(){
        // commit clears synchronously before returning, while the puts use apply and write in the
        // background.
        getInstance().edit().clear().commit()
    }
}
