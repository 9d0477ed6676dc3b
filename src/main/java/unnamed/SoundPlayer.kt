/*
 * Plays short sound effects and looping answer music, each through its own MediaPlayer that is
 * created on first use and reused. Effect calls check the KEY_OPEN_ANSWER_VOICE flag and music
 * checks KEY_OPEN_ANSWER_MUSIC in KeyValueStore. Both default to on, and playback is skipped when
 * a flag is off. A player that is still playing is not restarted, so a quick repeat call plays
 * nothing. releaseAll frees the effect players and stopMusic frees the music player. The next play
 * call recreates whichever was freed.
 */
package unnamed

import android.media.MediaPlayer
import com.garrilix.common.R
import com.garrilix.common.app.JlApp

object SoundPlayer {

    private var ambientPlayer: MediaPlayer? = null

    private var backgroundPlayer: MediaPlayer? = null

    /**
     * 红包play
     */
    private var redPacketPlayer: MediaPlayer? = null

    /**
     * 答题音乐play
     */
    private var musicPlayer: MediaPlayer? = null

    /**
     * 答错play
     */
    private var errorPlayer: MediaPlayer? = null

    /**
     * 按钮点击play
     */
    private var buttonClickPlayer: MediaPlayer? = null

    /**
     * 答题完成play
     */
    private var completePlayer: MediaPlayer? = null

    private var spareVoicePlayer: MediaPlayer? = null

    /**
     * 角色升级play
     */
    private var roleUpPlayer: MediaPlayer? = null

    /**
     * MediaPlayer.create returns null when it fails, which leaves the field null, so every later
     * call tries to create the player again.
     */
    @JvmStatic
    fun playRoleUp() {
        if (!KeyValueStore.instance.getBoolean("KEY_OPEN_ANSWER_VOICE", true)) {
            return
        }
        try {
            if (roleUpPlayer == null) {
                roleUpPlayer = MediaPlayer.create(JlApp.appContext, R.raw.role_up)
            }
            roleUpPlayer?.setVolume(1f, 1f)
            // isPlaying == false is false for a null player, so a failed create plays nothing; a
            // player that has finished starts again from the beginning.
            if (roleUpPlayer?.isPlaying == false) {
                roleUpPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @JvmStatic
    fun playMusic() {
        if (!KeyValueStore.instance.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) {
            return
        }
        try {
            if (musicPlayer == null) {
                musicPlayer = MediaPlayer.create(JlApp.appContext, R.raw.dati_music)
                // Looping is set only when the player is created, so each player made after
                // stopMusic is looping too.
                musicPlayer?.isLooping = true
            }
            if (musicPlayer?.isPlaying == false) {
                musicPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Each effect player is stopped, released and set to null so the next play call builds a new
     * one; the music player is left to stopMusic.
     */
    @JvmStatic
    fun releaseAll() {
        spareVoicePlayer?.let {
            it.stop()
            it.release()
            spareVoicePlayer = null
        }
        errorPlayer?.let {
            it.stop()
            it.release()
            errorPlayer = null
        }
        redPacketPlayer?.let {
            it.stop()
            it.release()
            redPacketPlayer = null
        }
        ambientPlayer?.let {
            it.stop()
            it.release()
            ambientPlayer = null
        }
        backgroundPlayer?.let {
            it.stop()
            it.release()
            backgroundPlayer = null
        }
        buttonClickPlayer?.let {
            it.stop()
            it.release()
            buttonClickPlayer = null
        }
        completePlayer?.let {
            it.stop()
            it.release()
            completePlayer = null
        }
        roleUpPlayer?.let {
            it.stop()
            it.release()
            roleUpPlayer = null
        }
    }




    /**
     * Pausing keeps the player and its position, so the next playMusic resumes where it stopped.
     */
    @JvmStatic
    fun pauseMusic() {
        try {
            if (musicPlayer?.isPlaying == true) {
                musicPlayer?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @JvmStatic
    fun playButtonClick() {
        if (!KeyValueStore.instance.getBoolean("KEY_OPEN_ANSWER_VOICE", true)) {
            return
        }
        try {
            if (buttonClickPlayer == null) {
                buttonClickPlayer = MediaPlayer.create(JlApp.appContext, R.raw.answer_btn_click)
            }
            // Button clicks play at 30% volume; the other effects play at full volume.
            buttonClickPlayer?.setVolume(0.3f, 0.3f)
            if (buttonClickPlayer?.isPlaying == false) {
                buttonClickPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @JvmStatic
    fun playRedPacket() {
        if (!KeyValueStore.instance.getBoolean("KEY_OPEN_ANSWER_VOICE", true)) {
            return
        }
        try {
            if (redPacketPlayer == null) {
                redPacketPlayer = MediaPlayer.create(JlApp.appContext, R.raw.answer_red_packet)
            }
            redPacketPlayer?.setVolume(1f, 1f)
            if (redPacketPlayer?.isPlaying == false) {
                redPacketPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Unlike pauseMusic, this releases the player, so the next playMusic starts the track from the
     * beginning.
     */
    @JvmStatic
    fun stopMusic() {
        musicPlayer?.stop()
        musicPlayer?.release()
        musicPlayer = null
    }

 
    @JvmStatic
    fun playAnswerComplete() {
        if (!KeyValueStore.instance.getBoolean("KEY_OPEN_ANSWER_VOICE", true)) {
            return
        }
        try {
            if (completePlayer == null) {
                completePlayer =
                    MediaPlayer.create(JlApp.appContext, R.raw.answer_complete)
            }
            completePlayer?.setVolume(1f, 1f)
            if (completePlayer?.isPlaying == false) {
                completePlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @JvmStatic
    fun playError() {
        if (!KeyValueStore.instance.getBoolean("KEY_OPEN_ANSWER_VOICE", true)) {
            return
        }
        try {
            if (errorPlayer == null) {
                errorPlayer = MediaPlayer.create(JlApp.appContext, R.raw.answer_error)
            }
            errorPlayer?.setVolume(1f, 1f)
            if (errorPlayer?.isPlaying == false) {
                errorPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
