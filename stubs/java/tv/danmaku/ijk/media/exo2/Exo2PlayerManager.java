// Replacement of GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2), written for this project: the class the app
// names in PlayerFactory.setPlayManager; playback itself goes through Android's media player.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
