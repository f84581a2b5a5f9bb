// Stand-in for ijkplayer's IjkLibLoader (tv.danmaku.ijk.media.player): the hook through which
// IjkMediaPlayer.loadLibrariesOnce would load the native libraries. ijkplayer is a native player
// (a device here) that no registry serves; the stand-in loads and renders nothing.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName);
}
