/*
 * Stores the chosen gender on EditInfoActivity as a number and shows its label in the sex field.
 */
package app.user.listeners

import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.user.EditInfoActivity
import com.pelnonor.user.R
import listener.SelectListener

class GenderSelectListener(private val activity:EditInfoActivity) : SelectListener {
    override fun onSelect(position: Int) {
        // Only an entry equal to the male string gives sex 0, and any other label gives 1.
        if (activity.genderList[position]==AppContext.getContext().resources.getString(R.string.male)){
            activity.sex=0
        } else {
            activity.sex=1
        }
        activity.binding.editSexText.text= activity.genderList[position]
    }
}
