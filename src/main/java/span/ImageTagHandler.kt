package span

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView

/**
 * Gives each badge img tag of a chat line a transparent placeholder as high as the text, to be
 * replaced by the badge span; other sources get none.
 */
class ImageTagHandler(
    private val context: Context,
    private val textView: TextView,
    private val badgeKeys: List<String>
) : Html.ImageGetter {
    override fun getDrawable(source: String?): Drawable? {
        if (source == null || badgeKeys.none { source.contains(it) }) return null
        val size = textView.lineHeight
        return ColorDrawable(Color.TRANSPARENT).apply { setBounds(0, 0, size, size) }
    }
}
