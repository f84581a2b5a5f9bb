/*
 * Callbacks through which the engine pushes the statistics of a stream it serves. Each method
 * carries one measure, so an implementer updates only that figure on each call, whenever the
 * engine reports it.
 */
package com.alravo.core.p2p;

import java.util.List;

/**
 * What the P2P engine reports about a stream it serves: the peers it is connected to, whether
 * the tracker server is connected, and the amounts loaded from peers, uploaded to peers and
 * loaded over HTTP (KB, with the current speed in KB/s where given).
 */
public interface P2pStatisticsListener {
    void onPeers(List<String> peers);

    void onServerConnected(boolean connected);

    void onP2pDownloaded(int value, int speed);

    void onP2pUploaded(int value, int speed);

    void onHttpDownloaded(int value);
}
