/*
 * Wraps one peer connection and its single data channel for one remote peer, handling offer/answer
 * signalling and message transfer. The constructor builds the ICE configuration; an offerer
 * creates its connection at once on a private single-thread executor, while an answerer gets one
 * only when ReceiveOfferAction runs with the remote offer. Outgoing SDP and candidate signals go
 * to the listener, or wait in pendingSignals until attachListener hands them over. The nested
 * action classes are closures that callers run to write data or apply a remote answer, offer or
 * candidate; candidates that cannot be applied yet wait in pendingCandidates until
 * ReceiveAnswerAction replays them. destroy detaches the listener at once, then closes the channel
 * and connection on the executor and shuts it down.
 */
package com.alravo.core.p2p

import com.cdnbye.libdc.Configuration
import com.cdnbye.libdc.DcMessageCallback
import com.cdnbye.libdc.IceServer
import com.cdnbye.libdc.IceServerRelayType
import com.cdnbye.libdc.IceServerType
import com.cdnbye.libdc.IceState
import com.cdnbye.libdc.LibDC
import com.cdnbye.libdc.PeerConnection
import com.cdnbye.libdc.SignalingState
import com.cdnbye.libdc.createDataChannel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.alravo.core.logger.LogConfig
import com.alravo.core.logger.Logger
import com.alravo.core.utils.AppUtils
import com.alravo.core.utils.JsonUtils
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * isOfferer decides whether the connection is created during construction; listener may start as
 * null, in which case outgoing signals are queued.
 */
internal class PeerChannel(
    val label: String,
    isOfferer: Boolean,
    private var listener: PeerChannelListener?,
    iceServers: ArrayList<IceServerInfo>
) {

    /**
     * Built once in init and reused by every createPeerConnection call.
     */
    private var configuration: Configuration
    /**
     * Volatile so that values written on the executor are seen by callers on other threads.
     */
    @Volatile
    private var peerConnection: PeerConnection? = null
    @Volatile
    private var dataChannel: com.cdnbye.libdc.DataChannel? = null
    /**
     * Set by the data channel opening or by ICE reaching CONNECTED; while true, local candidates
     * are not forwarded and remote candidates are not applied.
     */
    @Volatile
    private var connected = false
    /**
     * Set only as the last step of the destroy task; from then on runOnExecutor drops work and
     * connection callbacks return early.
     */
    @Volatile
    private var destroyed = false
    /**
     * True from the call to destroy until its executor task ends, so that close and fail events
     * caused by the teardown are not reported to the listener.
     */
    @Volatile
    private var disposing = false
    /**
     * One-shot: invoked with true the first time the buffered amount drops below the threshold,
     * then cleared before it is called.
     */
    var connectCallback: ((Boolean) -> Unit)? = null
    /**
     * A single thread runs tasks one at a time in submission order, so listener callbacks and
     * teardown never overlap.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Holds signals produced while no listener was attached; emptied when the data channel opens.
     */
    val pendingSignals = ConcurrentLinkedQueue<JsonObject>()
    /**
     * Copy-on-write, so the replay loop in ReceiveAnswerAction iterates a snapshot even if a
     * candidate is added meanwhile.
     */
    private val pendingCandidates = CopyOnWriteArrayList<PendingCandidate>()
    companion object {
        // In bytes; for example, 70000 buffered bytes makes isBufferFull true, while exactly 65536
        // does not.
        private const val BUF_THRESHOLD = 65536

        // Remote candidates can only be applied once a connection exists and no local offer is pending.
        private fun isSignalingStable(channel: PeerChannel) =
            channel.peerConnection.let { it != null && it.signalingState() != SignalingState.HAVELOCALOFFER }
    }

    init {
        val iceServerList = arrayListOf<IceServer>()
        // Entries with a url become servers through rtcIceServer; entries without a url but with a
        // host become TURN-over-UDP servers and need port, username and password, or the !!
        // throws; entries with neither are skipped.
        iceServers.forEach { iceServer ->
            iceServer.url?.let {
                iceServerList.add(LibDC.rtcIceServer(it))
            } ?: iceServer.host?.let {
                iceServerList.add(
                    IceServer(
                        host = iceServer.host,
                        port = iceServer.port!!,
                        _type = IceServerType.TURN,
                        username = iceServer.username!!,
                        password = iceServer.password!!,
                        relayType = IceServerRelayType.TURNUDP
                    )
                )
            }
        }

        configuration = LibDC.rtcConfiguration(iceServerList)

        // Creation is asynchronous, so peerConnection is still null right after construction.
        if (isOfferer) {
            runOnExecutor {
                if (LogConfig.isEnabled()) Logger.debug("createPeerConnection for $label")
                peerConnection = createPeerConnection(true, null)
            }
        }
    }

    /**
     * Returns null if the connection, the remote description or the offerer's data channel cannot
     * be set up; callers store the result as is.
     */
    private fun createPeerConnection(
        isOfferer: Boolean,
        sdpDescription: String?
    ): PeerConnection? {
        val pc = PeerConnection.create(configuration) ?: run {
            Logger.error("$label peerConnection == null")
            return null
        }

        // The SDP type follows the role; when listener is null the elvis falls through and the
        // signal is queued.
        pc.onLocalDescription { sdp ->
            val type = if (isOfferer) "offer" else "answer"
            if (!destroyed) {
                val signal = JsonUtils.toJsonObject(mapOf("type" to type, "sdp" to sdp))
                listener?.onSignal(signal) ?: pendingSignals.add(signal)
            }
        }

        // State and candidate handlers are registered before any description is set, so events
        // raised during negotiation reach them.
        setupPeerConnection(pc)
        var dataChannel: com.cdnbye.libdc.DataChannel?
        if (!isOfferer && sdpDescription != null) {
            try {
                pc.setRemoteDescription(sdpDescription)
            } catch (e: Exception) {
                Logger.error(AppUtils.stackTraceToString(e))
                return null
            }
            pc.onDataChannel {
                if (it == null) return@onDataChannel
                this.dataChannel = it
                setupDC(it)
            }
        } else if (isOfferer) {
            // A thrown exception is treated like a null channel, so both end with a null result.
            try {
                dataChannel = pc.createDataChannel(label)
            } catch (e: Exception) {
                Logger.error(AppUtils.stackTraceToString(e))
                dataChannel = null
            }
            if (dataChannel == null) {
                Logger.error("$label datachannel == null")
                return null
            }
            this.dataChannel = dataChannel
            setupDC(dataChannel)
        }

        return pc
    }

    /**
     * Listener and connected are cleared on the caller's thread so no further notifications go
     * out; closing runs on the executor after the already queued tasks. A second call is dropped
     * by runOnExecutor once destroyed is set.
     */
    fun destroy() {
        if (LogConfig.isEnabled()) Logger.debug("dispose simplechannel $label")
        listener = null
        connected = false
        disposing = true
        runOnExecutor {
            if (dataChannel != null) {
                dataChannel?.close()
                dataChannel = null
            }
            if (peerConnection != null) {
                peerConnection?.close()
                peerConnection = null
            }
            destroyed = true
            disposing = false
            if (!executor.isShutdown)
                executor.shutdown()
        }
    }

    /**
     * Incoming messages are dropped until connected, then delivered on the executor so the
     * listener sees them in order on one thread.
     */
    private fun setupDC(dc: com.cdnbye.libdc.DataChannel) {
        dc.setBufferedAmountLowThreshold(BUF_THRESHOLD)
        dc.onMessage(object : DcMessageCallback {
            override fun onBinary(msg: ByteArray) {
                if (!connected) return
                runOnExecutor {
                    listener?.didReceiveBinaryMessage(ByteBuffer.wrap(msg))
                }
            }

            override fun onText(msg: String) {
                if (!connected) return
                runOnExecutor {
                    listener?.didReceiveJSONMessage(JsonUtils.parseJsonObject(msg))
                }
            }
        })

        dc.onBufferedAmountLow {
            if (connectCallback != null && !isBufferFull()) {
                val cb = connectCallback
                connectCallback = null
                cb?.invoke(true)
            }
        }

        // Queued signals are no longer needed once the channel is open.
        dc.onOpen {
            connected = true
            pendingSignals.clear()
            listener?.peerChannelDidOpen()
        }

        // A close caused by destroy is ignored because disposing is still true.
        dc.onClosed {
            Logger.info("DataChannel closed $label")
            if (!disposing) {
                connected = false
                listener?.peerChannelDidClose()
            }
        }

        dc.onError {
            Logger.error("datachannel $label $it")
        }

    }

    /**
     * CONNECTED only sets the flag; DISCONNECTED always notifies; FAILED and CLOSED notify unless
     * the channel is being disposed.
     */
    private fun setupPeerConnection(pc: PeerConnection) {
        pc.onStateChange {
            if (destroyed) return@onStateChange
            when (it) {
                IceState.CONNECTED -> {
                    connected = true
                }
                IceState.DISCONNECTED -> {
                    connected = false
                    listener?.peerChannelDidDisconnect()
                }
                IceState.FAILED -> {
                    connected = false
                    if (!disposing) {
                        listener?.peerChannelDidFail()
                    }
                }
                IceState.CLOSED -> {
                    if (LogConfig.isEnabled()) Logger.debug("$label CLOSED")
                    if (!disposing) {
                        connected = false
                        listener?.peerChannelDidClose()
                    }
                }
                else -> {}
            }
        }

        // Local candidates are forwarded only before the connection is up, each wrapped with a
        // fixed sdpMLineIndex of 0.
        pc.onLocalCandidate { candidate, mid ->
            if (destroyed) return@onLocalCandidate
            if (connected) {
                if (LogConfig.isEnabled()) Logger.debug("$label already connected")
            } else {
                JsonUtils.toJsonObject(
                    mapOf(
                        "candidate" to mapOf(
                            "sdpMLineIndex" to 0,
                            "sdpMid" to mid,
                            "candidate" to candidate
                        ),
                        "type" to "candidate"
                    )
                ).let {
                    listener?.onSignal(it) ?: pendingSignals.add(it)
                }
            }
        }
    }

    /**
     * The listener must also be a DataChannel or the cast throws; pendingSignals is not cleared
     * here, only on open.
     */
    fun attachListener(_listener: PeerChannelListener) {
        this@PeerChannel.listener = _listener
        // Hand over the signals collected while no listener was attached.
        JsonArray().let { jsonArray ->
            pendingSignals.forEach { signal ->
                jsonArray.add(signal)
            }
            (_listener as DataChannel).onSignalBatch(jsonArray)
        }
    }

    /**
     * A String is sent as text and a ByteBuffer as its backing array; other types and a missing or
     * closed channel send nothing. A send failure marks the channel disconnected and reports a
     * close unless disposing.
     */
    class WriteAction(
        private val channel: PeerChannel,
        private val data: Any?
    ) : () -> Unit {
        override fun invoke() {
            val dc = channel.dataChannel
            if (dc != null && dc.isOpen())
                try {
                    when (data) {
                        is String -> {
                            channel.dataChannel!!.sendText(data)
                        }
                        is ByteBuffer -> {
                            channel.dataChannel!!.sendBinary(data.array())
                        }
                    }
                } catch (e: Exception) {
                    Logger.warn(AppUtils.stackTraceToString(e))
                    if (!channel.disposing) {
                        channel.connected = false
                        channel.listener?.peerChannelDidClose()
                    }
                }
        }
    }

    /**
     * Sends already serialized JSON text, with the same closed-channel and failure handling as
     * WriteAction.
     */
    class SendJsonMessageAction(
        private val channel: PeerChannel,
        private val msg: String
    ) : () -> Unit {
        override fun invoke() {
            val dc = channel.dataChannel
            if (dc != null && dc.isOpen())
                try {
                    channel.dataChannel!!.sendText(msg)
                } catch (e: Exception) {
                    Logger.warn(AppUtils.stackTraceToString(e))
                    if (!channel.disposing) {
                        channel.connected = false
                        channel.listener?.peerChannelDidClose()
                    }
                }
        }
    }

    /**
     * Work is dropped silently after destroy or shutdown; rejected submissions are only logged.
     */
    private fun runOnExecutor(action: () -> Unit) {
        if (!destroyed && !executor.isShutdown)
            try {
                executor.execute(action)
            } catch (e: Exception) {
                Logger.error(
                    AppUtils.stackTraceToString(e)
                )
            }
    }

    /**
     * A missing channel counts as zero buffered bytes, so it is never full.
     */
    fun isBufferFull(): Boolean {
        return (dataChannel?.bufferedAmount() ?: 0) > BUF_THRESHOLD
    }

    /**
     * Does nothing without a connection or description; after the answer is set, stored candidates
     * are replayed if signalling is stable, each failure is logged and skipped, and the list is
     * cleared in every case, including when already connected.
     */
    class ReceiveAnswerAction(
        private val channel: PeerChannel,
        private val sdpdescription: String?
    ) : () -> Unit {
        override fun invoke() {
            if (channel.peerConnection == null || sdpdescription == null)
                return
            try {
                channel.peerConnection!!.setRemoteDescription(sdpdescription)
            } catch (e: Exception) {
                Logger.error(AppUtils.stackTraceToString(e))
                return
            }
            if (channel.connected) {
                channel.pendingCandidates.clear()
                return
            }
            if (isSignalingStable(channel)) {
                for (pc in channel.pendingCandidates)
                    try {
                        Logger.debug(channel.label + " addRemoteCandidate from pendingCandidates")
                        channel.peerConnection!!.addRemoteCandidate(
                            pc.candidate,
                            pc.mid
                        )
                    } catch (e: Exception) {
                        Logger.error(AppUtils.stackTraceToString(e))
                        val pc = channel.peerConnection
                        Logger.warn(
                            "signalingState ${pc!!.signalingState()} gatheringState ${pc.gatheringState()} iceState ${pc.state()}"
                        )
                        continue
                    }
            }
            channel.pendingCandidates.clear()
        }
    }

    /**
     * Replaces peerConnection with a new answerer connection, which is null when the offer cannot
     * be applied.
     */
    class ReceiveOfferAction(
        private val channel: PeerChannel,
        private val sdpDescription: String?
    ) : () -> Unit {
        override fun invoke() {
            channel.peerConnection = channel.createPeerConnection(false, sdpDescription)
        }
    }

    /**
     * Ignored once connected or before a connection exists; otherwise the candidate is applied
     * directly when signalling is stable, and stored for replay when it is not or when applying
     * throws. sdpMLineIndex is only stored, never passed to addRemoteCandidate.
     */
    class ReceiveCandidateAction(
        private val channel: PeerChannel,
        private val candidateMessage: String,
        private val sdpMid: String,
        private val sdpMLineIndex: Int
    ) : () -> Unit {
        override fun invoke() {
            if (channel.peerConnection != null && !channel.connected) {
                if (isSignalingStable(channel))
                    try {
                        channel.peerConnection!!.addRemoteCandidate(candidateMessage, sdpMid)
                        return
                    } catch (e: Exception) {
                        Logger.error(AppUtils.stackTraceToString(e))
                        val pc = channel.peerConnection
                        Logger.warn(
                            "${channel.label} addRemoteCandidate error: signalingState ${pc!!.signalingState()} gatheringState ${pc.gatheringState()} iceState ${pc.state()}, store it"
                        )
                    }
                else
                    Logger.warn(
                        "${channel.label} addIceCandidate error: signalingState is ${channel.peerConnection!!.signalingState()}, store it"
                    )
                channel.pendingCandidates.add(
                    PendingCandidate(
                        candidateMessage,
                        sdpMLineIndex,
                        sdpMid
                    )
                )
            }
        }
    }

}
