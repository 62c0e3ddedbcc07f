/*
 * Copies the age picked from ageList into the activity and shows it in the age field.
 */
package app.user.listeners

import com.pelnonor.user.EditInfoActivity
import listener.SelectListener

class ListSelectListener(private val activity:EditInfoActivity) : SelectListener {
    override fun onSelect(position: Int) {
        activity.age = activity.ageList[position]
        activity.binding.editAgeText.text=activity.age
    }
}
