package span

import android.content.Context
import android.graphics.Bitmap
import android.text.style.ImageSpan

/** Shows a rendered badge bitmap in chat text. */
class BitmapSpan(context: Context, bitmap: Bitmap?) : ImageSpan(context, bitmap, ALIGN_BASELINE)
