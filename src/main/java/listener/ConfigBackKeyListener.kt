package listener

import android.content.DialogInterface
import android.view.KeyEvent
import com.pelnonor.baseswago.model.ConfigModel

/**
 * Keeps the back key from closing a forced update prompt.
 */
class ConfigBackKeyListener(private val config: ConfigModel) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK && config.force == 1
}
