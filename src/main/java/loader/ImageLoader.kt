package loader

import androidx.emoji2.text.EmojiCompat

/** Emoji processing of chat text: draws emoji with EmojiCompat once it has loaded. */
object ImageLoader {
    fun process(text: CharSequence): CharSequence {
        if (!EmojiCompat.isConfigured() || EmojiCompat.get().loadState != EmojiCompat.LOAD_STATE_SUCCEEDED) return text
        return EmojiCompat.get().process(text) ?: text
    }
}
