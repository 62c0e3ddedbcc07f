package span

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** Shows a drawable in chat text. */
class DrawableSpan(drawable: Drawable) : ImageSpan(drawable, ALIGN_BASELINE)
