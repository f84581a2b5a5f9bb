// Stand-in for ijkplayer's ITrackInfo (tv.danmaku.ijk.media.player.misc). ijkplayer is a native
// player (a device here) that no registry serves; the stand-in renders nothing. A track's type
// and language, as the app's track switching reads them.
package tv.danmaku.ijk.media.player.misc;

/**
 * Unlike ijkplayer's, declares no getFormat or getInfoInline.
 */
public interface ITrackInfo {
    int MEDIA_TRACK_TYPE_UNKNOWN = 0;
    int MEDIA_TRACK_TYPE_VIDEO = 1;
    int MEDIA_TRACK_TYPE_AUDIO = 2;
    int MEDIA_TRACK_TYPE_TIMEDTEXT = 3;

    int getTrackType();

    String getLanguage();
}
