/*
 * Supplies a width of 100 dp converted to pixels by the view.
 */
package com.pelnonor.room.gift

class ComboWidth100Supplier(val view: ComboView) : () -> Int {
    override fun invoke(): Int {
        return view.dpToPxOf(100f)
    }

}
