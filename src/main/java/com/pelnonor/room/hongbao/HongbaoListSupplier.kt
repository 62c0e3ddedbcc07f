/*
 * Supplies a new, empty thread-safe list for any element type on each call.
 */
package com.pelnonor.room.hongbao

import java.util.concurrent.CopyOnWriteArrayList

private object HongbaoListSupplier : Function0<CopyOnWriteArrayList<Any>> {
    override fun invoke()  = CopyOnWriteArrayList<Any>()
}
