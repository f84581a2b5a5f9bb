// Stand-in for the P2P engine's entry point com.alravo.sdk.AlraVo, which is not in the tree and
// is served by no registry. The engine needs a tracker server and WebRTC peers; without them
// there is no peer network, so this stand-in hands every stream back unchanged (HTTP only) and
// keeps the statistics listeners, which no peer traffic ever reaches.
package com.alravo.sdk;

import com.alravo.core.p2p.P2pStatisticsListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AlraVo {
    private static AlraVo instance;
    private final List<P2pStatisticsListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized AlraVo getInstance() {
        if (instance == null) {
            instance = new AlraVo();
        }
        return instance;
    }

    public void addP2pStatisticsListener(P2pStatisticsListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * The URL the player should load for url: the engine's local proxy address when it serves
     * the stream; with no engine, url itself.
     */
    public String parseStreamUrl(String url) {
        return url;
    }
}
