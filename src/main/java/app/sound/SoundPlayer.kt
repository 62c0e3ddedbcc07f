package app.sound

import android.app.Application
import android.content.Context
import android.media.SoundPool
import android.os.Vibrator
import androidx.annotation.RawRes

import com.pelnonor.baseswago.util.AppContext

class SoundPlayer {

    /**
     * Beyond 5 simultaneous streams, SoundPool stops an existing stream to make room.
     */
    private val soundPool by lazy {
        SoundPool.Builder()
            .setMaxStreams(5)// 最大音效数, 目前暂设 5
            .build()
    }

    /**
     * Lazy, so context, assigned further down, is already set when this first runs.
     */
    private val vibrator by lazy {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    private val context: Application = AppContext.getContext()
    private var soundId = 0

    /**
     * 加载音效资源, 加载完成后播放; vibrate 为 true 时同时震动 500ms
     * */
    fun loadAndPlay(vibrate: Boolean, @RawRes resId: Int) {
        // 加载音频资源，获取其标识符
        soundId = soundPool.load(context, resId, 1)
        // 处理事件监听
        soundPool.setOnLoadCompleteListener { soundPool, _, _ ->
            // 加载音频源需要时间
            playLoadedSound(
                this, soundPool
            )
        }

        /////////////////////////// 处理震动
        if (vibrate) {
            // Requires the VIBRATE permission.
            vibrator.vibrate(500)
        }
    }

    fun release() {
        soundPool.release()
        vibrator.cancel()
    }

    /**
     * Plays the id stored by the latest loadAndPlay, not necessarily the sample whose load just
     * finished.
     */
    private fun playLoadedSound(soundPlayer: SoundPlayer, soundPool: SoundPool) {
        // 播放音频
        // 参数一: soundId
        // 参数二: 左声道的音量
        // 参数三: 右声道的音量
        // 参数四: 优先播放级别, 一般为 1
        // 参数五: 循环次数，0 代表不循环，-1 代表循环
        // 参数六: playback rate (1.0 = normal playback, range 0.5 to 2.0)
        soundPool.play(soundPlayer.soundId, 1F, 1F, 1, 0, 1F)
    }


}
