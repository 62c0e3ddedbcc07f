/*
 * Supplies a width of 13 dp converted to pixels by the view.
 */
package com.pelnonor.room.gift

class ComboWidth13Supplier(val view: ComboView) : () -> Int {
    override fun invoke(): Int {
        return view.dpToPxOf(13f)
    }

}
