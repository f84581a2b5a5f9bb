// Stand-in for ijkplayer's IjkTrackInfo (tv.danmaku.ijk.media.player.misc). ijkplayer is a native
// player (a device here) that no registry serves; the stand-in renders nothing. One track of the
// opened source, as the stand-in IjkMediaPlayer reads it from an HLS playlist.
package tv.danmaku.ijk.media.player.misc;

/**
 * Unlike ijkplayer's, built from a plain type, language and name rather than stream metadata, with
 * no getFormat or getInfoInline.
 */
public class IjkTrackInfo implements ITrackInfo {
    private final int mTrackType;
    private final String mLanguage;
    private final String mName;

    public IjkTrackInfo(int trackType, String language, String name) {
        mTrackType = trackType;
        mLanguage = language;
        mName = name;
    }

    @Override
    public int getTrackType() {
        return mTrackType;
    }

    @Override
    public String getLanguage() {
        return mLanguage == null || mLanguage.isEmpty() ? "und" : mLanguage;
    }

    @Override
    public String toString() {
        String type;
        switch (mTrackType) {
            case MEDIA_TRACK_TYPE_VIDEO: type = "VIDEO"; break;
            case MEDIA_TRACK_TYPE_AUDIO: type = "AUDIO"; break;
            case MEDIA_TRACK_TYPE_TIMEDTEXT: type = "TIMEDTEXT"; break;
            default: type = "UNKNOWN"; break;
        }
        return getClass().getSimpleName() + '{' + type + ", " + getLanguage()
                + (mName == null ? "" : ", " + mName) + '}';
    }
}
