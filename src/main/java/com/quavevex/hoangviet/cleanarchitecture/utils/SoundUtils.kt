/*
 * Plays short UI sound effects through one shared SoundPool. initialize must run before the other
 * calls: it builds the pool and keeps each loaded sample id at the index of its sound type.
 * playSound looks that id up and records the returned stream for pauseSound.
 */
package com.quavevex.hoangviet.cleanarchitecture.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.quavevex.hoangviet.cleanarchitecture.R

object SoundUtils {

    private lateinit var soundPool: SoundPool
    private val soundClicked = mutableListOf<Int>()
    // The stream id that play returned, by sound type, for pauseSound.
    private val soundStreams = mutableMapOf<Int, Int>()

    fun initialize(context: Context) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        soundPool = SoundPool.Builder()
            .setMaxStreams(10)
            .setAudioAttributes(audioAttributes)
            .build()
        // The index in soundClicked is the sound type passed to playSound
        soundClicked.add(Define.Sound.CHOOSE_LANGUAGE, soundPool.load(context, R.raw.sound_choose_language, 1))
        soundClicked.add(Define.Sound.TAB, soundPool.load(context, R.raw.sound_tab, 1))
        soundClicked.add(Define.Sound.MENU, soundPool.load(context, R.raw.sound_menu, 1))
        soundClicked.add(Define.Sound.BUTTON_COMMON, soundPool.load(context, R.raw.sound_button_common, 1))
    }

    fun release() {
        soundPool.release()
    }

    @JvmStatic
    fun playSound(soundType: Int) {
        // A newer play of the same type replaces the stored stream id, so pauseSound reaches only
        // the latest one.
        soundStreams[soundType] = soundPool.play(soundClicked[soundType], 1f, 1f, 0, 0, 1f)
    }

    fun pauseSound(soundType: Int) {
        // A type that was never played has no entry, so this returns without pausing anything.
        soundPool.pause(soundStreams[soundType] ?: return)
    }

}
