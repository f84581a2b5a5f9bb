/*
 * Rebuilds one segment from 64000-byte pieces sent by up to two peer channels, one filling from
 * the first piece forward and the other from the last piece backward. When peers time out or run
 * too slowly, it falls back to an HTTP range request for the gap. onPiece must accept a piece
 * header before any data is stored, because that header sizes the slot array. receivePieceData
 * then moves the offsets dataSn1st and dataSn2nd, streams pieces to StreamListeners and emits the
 * joined segment once. Timer tasks armed by startTimeout run onLoadTimeout, which waits, fails,
 * aborts or switches to HTTP.
 */
package com.alravo.core.p2p

import com.alravo.core.logger.Logger
import com.alravo.core.segment.SegmentBase
import com.alravo.core.segment.loadSegment
import com.alravo.core.utils.AppUtils
import java.nio.ByteBuffer
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every piece message must match sn and type. segId seeds the placeholder currentMsg, and
 * rangeSupported decides whether onLoadTimeout may resume the load over HTTP.
 */
internal class Synthesizer(
    private val coordinator: LoadCoordinator,
    private val config: P2pConfig,
    private val sn: Long,
    private val type: Int,
    segId: String?,
    private val rangeSupported: Boolean,
    @Volatile var listener: SynthesizerListener,
    synsizerExt: SynthesizerExt?
) : StreamListenerAdder, Destroyer {
    /**
     * Bytes stored with fromPeer false count here and bytes from peers in p2pDownloaded; both go
     * into the SynthesizerStats sent with the output.
     */
    @Volatile
    private var httpDownloaded: Int = 0
    @Volatile
    private var p2pDownloaded: Int = 0
    /**
     * Stays 0 until startTimeout runs with a positive timeout. A nonzero value enables the speed
     * check in the data callbacks, makes detachChannel run onLoadTimeout, and makes onLoadTimeout
     * report an error rather than an abort.
     */
    private var loadDeadline: Long = 0
    /**
     * These flags make sendRequests message each channel at most once.
     */
    @Volatile
    private var data1stRequested: Boolean = false
    @Volatile
    private var data2ndRequested: Boolean = false
    /**
     * Keeps onSynthesizerOutput to one call even if the completion path runs again.
     */
    @Volatile
    private var outputDone: Boolean = false

    private var segment: SegmentBase? = null

    /**
     * Set when the first channel attaches; the load speed in the output stats is measured from
     * here.
     */
    private var startTime: Long = 0
    /**
     * Time onPiece accepted the first header; 0 means no header yet, which makes onLoadTimeout
     * fail the segment outright.
     */
    private var firstPieceTime: Long = 0

    private var primaryChannel: DataChannel? = null
    private var secondaryChannel: DataChannel? = null

    /**
     * Forward pieces go to listeners1st and reverse pieces to listeners2nd.
     */
    private val listeners1st: MutableList<StreamListener> = CopyOnWriteArrayList()
    private val listeners2nd: MutableList<StreamListener> = CopyOnWriteArrayList()

    /**
     * Every piece already dispatched in each direction, so a listener added late can replay them.
     */
    private val bufArr1st: MutableList<ByteBuffer> = CopyOnWriteArrayList()
    private val bufArr2nd: MutableList<ByteBuffer> = CopyOnWriteArrayList()

    private var timeoutTask: TimerTask? = null
    /**
     * Defaults to 2000 unless an extension overrides it; it caps the pre-switch wait and feeds
     * isBelowRequiredSpeed.
     */
    private var timeout: Long = 2000
    /**
     * One Timer carries every timeout task, so cancelling it drops all of them.
     */
    private val timer = Timer()
    @Volatile
    private var destroyed: Boolean = false
    @Volatile
    private var firstPieceReceived: Boolean = false

    private var httpLoader: n5.e_2? = null

    /**
     * A placeholder with size and attachments 0 until onPiece replaces it with the first valid
     * header.
     */
    private var currentMsg: PieceMessage =
        PieceMessage(sn, segId ?: "", type, 0, 0, false)

    /**
     * One slot per piece, indexed dataSn - 1. It stays empty until onPiece, and data arriving
     * while it is empty detaches the channel.
     */
    @Volatile
    private var bufArr: Array<ByteBuffer?> = arrayOf()
    /**
     * Slot index of the latest forward piece, or -1 for none; the slots between this and dataSn2nd
     * are still missing.
     */
    @Volatile
    private var dataSn1st: Int = -1
    /**
     * Slot index of the latest reverse piece. The value 10000 stands for none before a header
     * arrives, and attachments stands for none after.
     */
    @Volatile
    private var dataSn2nd: Int = (1e4).toInt()

    init {
        if (synsizerExt != null) {
            applyExtension(synsizerExt)
        }
    }

    /**
     * Supplies the segment whose URL and headers drive the HTTP fallback and whose segId onPiece
     * checks, plus the timeout used when pacing the fallback.
     */
    fun applyExtension(ext: SynthesizerExt) {
        segment = ext.segment
        timeout = ext.timeout
    }

    /**
     * Ignores a channel that is already the secondary. Only the first attached channel sets
     * startTime, and the callback installed here replaces any earlier one on the channel.
     */
    fun setPrimaryChannel(ch: DataChannel) {
        if (ch == secondaryChannel) return
        primaryChannel = ch
        if (hasSecondary()) {
            loading2ndDataChannel()
        }
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        ch.pieceDataCallback = label@{ data, dataSn, pieceMsg ->
            if (bufArr.isEmpty()) {
                Logger.e("bufArr is empty when receivePieceData sn $sn pieceMsg.SN ${pieceMsg.sn}")
                detachChannel(ch)
                return@label
            }
            if (pieceMsg.sn != sn || pieceMsg.type != type) {
                Logger.e("pieceDataCallback ${pieceMsg.type}-${pieceMsg.sn} not match $type-$sn dataSn $dataSn")
                return@label
            }
            if (destroyed) return@label
            // Every piece but the last must be exactly 64000 bytes. With 5 attachments, pieces 1
            // to 4 must be full and only piece 5 may be shorter. A wrong size fails the whole
            // segment and cancels both channels.
            if (dataSn < pieceMsg.attachments && data.remaining() != 64000) {
                Logger.e("${pieceMsg.type}-${pieceMsg.sn} dataSn $dataSn size is ${data.remaining()}")
                listener.onSynthesizerError(pieceMsg, segment)
                cancelAllRequests()
                return@label
            }
            // A reverse piece is stored as the backward direction and moves dataSn2nd; otherwise
            // it moves dataSn1st.
            val isFirstReceiver = pieceMsg.reverse
            try {
                // True means the piece was taken and slots are still empty. With a deadline set
                // and no wait or switch under way, a speed shortfall starts HTTP early.
                if (receivePieceData(isFirstReceiver, dataSn, data, true)
                    && !waitingForRemain && !httpSwitched
                    && loadDeadline > 0 && isBelowRequiredSpeed()
                ) {
                    Logger.w("should switch to http")
                    // Drops every pending task, including the deadline task. onLoadTimeout is then
                    // called without stopping the slowest channel.
                    timer.cancel()
                    onLoadTimeout(false, false)
                }
            } catch (e: Exception) {
                // Any failure while storing drops this channel, which may run onLoadTimeout
                // through detachChannel.
                Logger.e(AppUtils.stackTraceToString(e))
                detachChannel(ch)
            }
        }
    }

    fun setSecondaryChannel(ch: DataChannel) {
        if (ch == primaryChannel) return
        secondaryChannel = ch
        if (hasPrimary()) {
            loading2ndDataChannel()
        }
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        // Handles incoming data the same way as the primary channel's callback.
        ch.pieceDataCallback = label@{ data, dataSn, pieceMsg ->
            if (bufArr.isEmpty()) {
                Logger.e("bufArr is empty when receivePieceData sn $sn pieceMsg.SN ${pieceMsg.sn}")
                detachChannel(ch)
                return@label
            }
            if (pieceMsg.sn != sn || pieceMsg.type != type) {
                Logger.e("pieceDataCallback ${pieceMsg.type}-${pieceMsg.sn} not match $type-$sn dataSn $dataSn")
                return@label
            }
            if (destroyed) return@label
            if (dataSn < pieceMsg.attachments && data.remaining() != 64000) {
                Logger.e("${pieceMsg.type}-${pieceMsg.sn} dataSn $dataSn size is ${data.remaining()}")
                listener.onSynthesizerError(pieceMsg, segment)
                cancelAllRequests()
                return@label
            }
            val isFirstReceiver = pieceMsg.reverse
            try {
                if (receivePieceData(isFirstReceiver, dataSn, data, true)
                    && !waitingForRemain && !httpSwitched
                    && loadDeadline > 0 && isBelowRequiredSpeed()
                ) {
                    Logger.w("should switch to http")
                    timer.cancel()
                    onLoadTimeout(false, false)
                }
            } catch (e: Exception) {
                Logger.e(AppUtils.stackTraceToString(e))
                detachChannel(ch)
            }
        }
    }

    /**
     * Only logs that both channels are now loading the same segment.
     */
    private fun loading2ndDataChannel() {
        val pieceMsg = currentMsg
        if (pieceMsg.segId == "") {
            Logger.i("syn parallel loading ${pieceMsg.type}-${pieceMsg.sn}")
        } else {
            Logger.i("syn parallel loading ${pieceMsg.segId}")
        }
    }

    /**
     * Used when the segment is failed, so neither channel keeps loading it.
     */
    private fun cancelAllRequests() {
        listOfNotNull(primaryChannel, secondaryChannel)
            .forEach { it.cancelLoading(false) }
    }

    /**
     * A non-positive timeout fires a non-urgent timeout after 15 ms and sets no deadline.
     * Otherwise a check runs at half the timeout. It does nothing if data arrived, times out at
     * once if no header came, or checks again after half the time the header took. Example:
     * timeout 4000 with the header at 600 ms gives checks at 2000 and 2300 ms.
     */
    fun startTimeout(timeoutMillis: Long, urgent: Boolean) {
        Logger.i("syn setTimeout $timeoutMillis")
        val now = System.currentTimeMillis()
        if (timeoutMillis <= 0) {
            scheduleTimeout(15, false)
            return
        }
        try {
            timer.schedule(AppUtils.toTimerTask {
                if (firstPieceReceived) return@toTimerTask
                val firstPieceTime = firstPieceTime
                if (firstPieceTime > 0) {
                    val timeout = (firstPieceTime - now) / 2
                    Logger.w("firstPieceTimerTask nextTimeout $timeout")
                    if (timeout > 0) {
                        try {
                            timer.schedule(AppUtils.toTimerTask {
                                // At the second check, a missing first piece or a peer speed below
                                // the requirement ends the wait.
                                if (!firstPieceReceived || isBelowRequiredSpeed()) {
                                    Logger.w("firstPieceTimerTask firstReceived $firstPieceReceived")
                                    onLoadTimeout()
                                }
                            }, timeout)
                        } catch (e: Exception) {
                            Logger.e(AppUtils.stackTraceToString(e))
                        }
                        return@toTimerTask
                    }
                } else {
                    Logger.w("firstPieceTimerTask wait first piece timeout")
                }
                onLoadTimeout()
            }, timeoutMillis / 2)
        } catch (e: Exception) {
            Logger.e(AppUtils.stackTraceToString(e))
        }
        // The deadline is recorded after the half-time task is scheduled. The full-length task
        // then runs with the caller's urgent flag.
        loadDeadline = now + timeoutMillis
        scheduleTimeout(timeoutMillis, urgent)
    }

    /**
     * The last task is kept in timeoutTask so completion can cancel it. If scheduling throws, for
     * example on a cancelled Timer, the timeout is handled at once.
     */
    private fun scheduleTimeout(timeoutMillis: Long, urgent: Boolean) {
        if (timeoutMillis > 0) {
            val task = AppUtils.toTimerTask { onLoadTimeout(urgent) }
            timeoutTask = task
            try {
                timer.schedule(task, timeoutMillis)
            } catch (e: Exception) {
                Logger.e(AppUtils.stackTraceToString(e))
                onLoadTimeout(urgent)
            }
        }
    }

    /**
     * Does nothing after destroy or after the HTTP switch.
     */
    private fun onLoadTimeout(urgent: Boolean = false, cancelRequests: Boolean = true) {
        if (destroyed || httpSwitched) return
        val msg = currentMsg
        val segSn = msg.sn
        val pieceType = msg.type
        val dataSize = msg.size
        val totalRequired = msg.attachments
        if (dataSize == 0 || firstPieceTime == 0L) {
            Logger.w("syn load timeout $pieceType-$segSn url ${segment?.urlString}")
            listener.onSynthesizerError(currentMsg, segment)
            return
        }
        // On an urgent timeout it may wait up to min(timeout, 3000) ms if the peers' combined
        // speed covers the missing bytes. waitingForRemain blocks the callbacks' speed switch
        // during that wait. The rescheduled task is non-urgent, so the next timeout goes on to the
        // fallback.
        if (urgent && firstPieceTime > 0 && totalRequired > 0) {
            Logger.w("syn ${getLoadedPieceCount()} of $totalRequired packets loaded")
            var preSwitchWait = timeout
            if (preSwitchWait > 3000) preSwitchWait = 3000
            if (shouldSwitchToHttp(preSwitchWait)) {
                waitingForRemain = true
                Logger.i("syn wait for remain $preSwitchWait")
                scheduleTimeout(preSwitchWait, false)
                return
            }
        }
        // More loaded pieces than exist means the forward and reverse offsets have crossed, so the
        // segment is failed.
        if (getLoadedPieceCount() > totalRequired) {
            listener.onSynthesizerError(currentMsg, segment)
            return
        }
        // Stops only the slowest channel by currentSpeed; the faster one keeps loading.
        if (cancelRequests) {
            listOfNotNull(primaryChannel, secondaryChannel)
                .minByOrNull { it.currentSpeed() }
                ?.let { ch ->
                    Logger.w("timeout while downloading from ${ch.peerId}, ${ch.pieceMsg.attachments - ch.remainAttachments} of ${ch.pieceMsg.attachments} packets loaded pieceMsg ${ch.pieceMsg.sn}")
                    ch.stopLoading(false)
                }
        }
        // HTTP resumption needs range support, a URL, and either a loaded piece or a reverse
        // channel. Without them, listeners are aborted. An abort is reported only when pieces are
        // held and no deadline was set; otherwise it is an error.
        if (!rangeSupported || (segment?.urlString == null) || (!isPartiallyLoaded() && !hasSecondary())) {
            Logger.w("syn rangeSupported $rangeSupported url ${segment?.urlString}")
            abortListeners()
            if (isPartiallyLoaded() && loadDeadline == 0L) {
                listener.onSynthesizerAbort(currentMsg)
            } else {
                listener.onSynthesizerError(currentMsg, segment)
            }
        } else {
            // cutOff true tells only the primary to abort, and only if its forward direction is
            // unfinished.
            sendRequests(true)
            // The lock and the httpSwitched recheck let only one HTTP load start when two timeouts
            // race.
            synchronized(this@Synthesizer) {
                if (httpSwitched)
                    return
                httpSwitched = true
                val swSn = currentMsg.sn
                val swSegType = currentMsg.type
                val swDataSize = currentMsg.size
                val headers: Map<String, String>? = segment?.headers
                var start = 0
                var subEnd = 0
                if (headers != null) {
                    // Reads an existing "bytes=a-b" header so the new range stays inside it. An
                    // empty a means 0, and a missing or empty b leaves subEnd 0, an open end.
                    headers["Range"]?.apply {
                        val pair = substring("bytes=".length)
                            .split("-".toRegex())
                            .toTypedArray()
                        start = if(pair[0] == "") 0 else Integer.parseInt(pair[0])
                        if (pair.size == 2 && pair[1] != "") {
                            subEnd = Integer.parseInt(pair[1])
                        }
                    }
                }
                val priCh1stPieceOffset = dataSn1st
                val priCh2ndPieceOffset = dataSn2nd
                var end: Int = if (subEnd > 0) subEnd else swDataSize - 1
                val pieceCnt = swDataSize / 64000
                val tailSize = swDataSize % 64000
                val totalPieceCnt = if (tailSize > 0) pieceCnt + 1 else pieceCnt
                // Example: size 300000 gives 4 full pieces, a 44000-byte tail, 5 pieces and end
                // 299999. With dataSn1st 1, start becomes 128000, skipping pieces 1 and 2.
                val range: String =
                    if (priCh1stPieceOffset >= 0) {
                        start += (priCh1stPieceOffset + 1) * 64000
                        "bytes=$start-"
                    } else {
                        "bytes=$start-"
                    }
                val range2: String
                // A dataSn2nd equal to attachments, or 10000, means no reverse data, so the end
                // stays open unless the original header had one. In the example, dataSn2nd 3
                // lowers end by 44000 + 64000 to 191999, so "bytes=128000-191999" covers exactly
                // slot 2.
                if (priCh2ndPieceOffset >= 0 && priCh2ndPieceOffset < totalPieceCnt) {
                    end -= tailSize + (totalPieceCnt - priCh2ndPieceOffset - 1) * 64000
                    range2 = "$range$end"
                } else {
                    range2 = if (subEnd != 0) {
                        "$range$end"
                    } else {
                        range
                    }
                }
                // A zero or negative length means nothing is left to request, so the segment is
                // failed.
                val contentLength = end - start + 1
                if (contentLength <= 0) {
                    listener.onSynthesizerError(currentMsg, segment)
                    return
                }
                // The segment's own header map is changed in place through a cast to MutableMap,
                // and only for a range other than "bytes=0-".
                if (range2 != "bytes=0-") {
                    (headers as MutableMap<String, String>)["Range"] = range2
                }
                val downloadTime = System.currentTimeMillis()
                Logger.i("listeners ${getListenerCount()} continue download $swSegType-$swSn from ${segment?.urlString} range: $range2")
                // A fresh SegmentBase loads the range with config.okHttpClient. HttpRangeCallback
                // gets this synthesizer, the range, the forward offset and the expected length.
                // httpLoader is kept so destroy can cancel it.
                val chunkLoader = SegmentBase(swSn, currentMsg.segId, swSegType, segment?.urlString!!)
                httpLoader = chunkLoader.loadSegment(
                    headers, HttpRangeCallback(this@Synthesizer, chunkLoader, swSn, range2,
                        priCh1stPieceOffset, contentLength, downloadTime), config.okHttpClient, false)
            }
            return
        }
    }

    /**
     * Checks a piece header. Headers arriving after destroy or from an unknown channel are
     * ignored. A bad size, a count that does not fit the size, or a foreign segId sends a piece
     * abort and drops the channel. For example, size 128001 needs exactly 3 attachments.
     */
    fun onPiece(peer: DataChannel, msg: PieceMessage) {
        if (destroyed) {
            return
        }
        if (!containsChannel(peer)) {
            return
        }
        if (msg.size <= 0 || msg.attachments <= 0
            || msg.attachments != pieceCountForSize(msg.size)
            || (currentMsg.segId != "" && currentMsg.segId != msg.segId)
            || (segment != null && segment!!.segId != msg.segId)) {
            val ciSN = if (currentMsg.segId != "") currentMsg.segId else segment?.segId
            Logger.e("onPiece segId ${msg.segId} not match $ciSN " +
                    "dataSize ${msg.size} attachments ${msg.attachments}")
            peer.sendPieceAbort(msg.sn, msg.type, msg.segId)
            detachChannel(peer)
            return
        }
        // Once a size is known, later headers must repeat it.
        if (currentMsg.size > 0 && msg.size != currentMsg.size) {
            Logger.e("onPiece ${msg.type}-${msg.sn} size not match")
            peer.sendPieceAbort(msg.sn, msg.type, msg.segId)
            detachChannel(peer)
            return
        }
        // Only the first accepted header sizes the array, sets dataSn2nd to attachments (no
        // reverse pieces yet) and stamps firstPieceTime.
        if (bufArr.isEmpty()) {
            currentMsg = msg
            dataSn2nd = msg.attachments
            bufArr = arrayOfNulls(msg.attachments)
            firstPieceTime = System.currentTimeMillis()
        }
    }

    /**
     * Ceiling division by the piece size: 128000 gives 2, 128001 gives 3 and 0 gives 0.
     */
    private fun pieceCountForSize(size: Int): Int {
        return size / 64000 + if (size % 64000 > 0) 1 else 0
    }

    /**
     * Returns the missing bytes divided by remainLoadTime, the bytes per ms still needed, so the
     * caller must pass a positive time. Example: size 640000 with 320000 received by the channels
     * over 2000 ms gives 160.
     */
    private fun getRequiredLoadTime(remainLoadTime: Long): Long {
        val remainBytes =
            currentMsg.size - listOfNotNull(primaryChannel, secondaryChannel)
                .sumOf { it.receivedBytes }
        return remainBytes / remainLoadTime
    }

    /**
     * Sends a piece abort for the current segment to the primary while forward pieces remain.
     * Unless cutOff is set, it also sends one to the secondary while dataSn2nd is above 0.
     */
    private fun sendRequests(cutOff: Boolean) {
        if (dataSn1st < currentMsg.attachments - 1 && !data1stRequested) {
            primaryChannel?.sendPieceAbort(
                currentMsg.sn,
                currentMsg.type,
                currentMsg.segId
            )
            data1stRequested = true
        }
        if (!cutOff && dataSn2nd > 0 && !data2ndRequested) {
            secondaryChannel?.sendPieceAbort(
                currentMsg.sn,
                currentMsg.type,
                currentMsg.segId
            )
            data2ndRequested = true
        }
    }

    /**
     * dataSn is 1-based. Returns true while at least one slot is still empty after the call.
     * Returns false for an out-of-range piece, a repeated offset, or once the completion path has
     * run.
     */
    fun receivePieceData(
        isFirstReceiver: Boolean,
        dataSn: Int,
        data: ByteBuffer,
        fromPeer: Boolean
    ): Boolean {
        val bufferArraySn = dataSn - 1
        if (bufferArraySn < 0 || bufferArraySn >= bufArr.size) {
            Logger.e("receivePieceData dataSn $dataSn bufArr.size ${bufArr.size}")
            return false
        }
        // A filled slot is overwritten without moving offsets, counting bytes or notifying
        // listeners.
        if (bufArr[bufferArraySn] != null) {
            Logger.w("syn bufArr already has $bufferArraySn")
            bufArr[bufferArraySn] = data
        } else {
            // Holding the lock keeps offset updates and dispatch order consistent across both
            // channels and the HTTP callback. A piece whose slot its direction's offset already
            // names is refused.
            synchronized(this@Synthesizer) {
                if (isFirstReceiver) {
                    if (dataSn2nd == bufferArraySn) {
                        Logger.w("syn reverseOffset is $bufferArraySn already")
                        return false
                    } else {
                        dataSn2nd = bufferArraySn
                    }
                } else {
                    if (dataSn1st == bufferArraySn) {
                        Logger.w("syn forwardOffset is $bufferArraySn already")
                        return false
                    } else {
                        dataSn1st = bufferArraySn
                    }
                }
                firstPieceReceived = true
                bufArr[bufferArraySn] = data
                dispatchData(isFirstReceiver, data, dataSn)
            }
            if (fromPeer) p2pDownloaded += data.remaining()
            else httpDownloaded += data.remaining()
        }
        // When every slot is filled: channel timeoutCount is reset unless HTTP took over, and the
        // deadline task is cancelled. Forward listeners then get every slot after dataSn1st, and
        // reverse listeners every slot below dataSn2nd down to the first.
        if (bufArr.all { it != null }) {
            if (!httpSwitched) {
                listOfNotNull(primaryChannel, secondaryChannel)
                    .forEach { it.timeoutCount = 0 }
            }
            timeoutTask?.cancel()
            if (listeners1st.isNotEmpty()) {
                for (i in dataSn1st+1 until bufArr.size) {
                    val buffer = bufArr[i]!!
                    dispatchData(false, buffer, i + 1)
                }
                listeners1st.clear()
            }
            if (listeners2nd.isNotEmpty()) {
                for (i in dataSn2nd-1 downTo 0) {
                    val buffer = bufArr[i]!!
                    dispatchData(true, buffer, i + 1)
                }
                listeners2nd.clear()
            }
            // Bytes per ms since the first channel attached, left at 0 if under 1 ms has passed.
            val loadTimeFromStart = System.currentTimeMillis() - startTime
            var loadSpeed = 0L
            if (loadTimeFromStart > 0) loadSpeed = currentMsg.size / loadTimeFromStart
            val output: ByteBuffer?
            var outputSize = 0
            // The output size is the sum of the pieces' remaining bytes; any null slot fails the
            // segment.
            for (ix in 0 until currentMsg.attachments) {
                val buf = bufArr[ix]
                if (buf == null) {
                    Logger.e("$type-$sn bufArr index $ix is null")
                    listener.onSynthesizerError(currentMsg, segment)
                    return false
                }
                outputSize += buf.remaining()
            }
            output = ByteBuffer.allocate(outputSize)
            for (ix in 0 until currentMsg.attachments) {
                // Each piece is copied from index 0 of its backing array for remaining() bytes, so
                // each piece needs an accessible array holding its data from index 0.
                bufArr[ix]!!.apply { output.put(array(), 0, remaining()) }
            }
            output.flip()
            val outputArr = output.array()
            // The joined length must equal the header size. A match emits the segment once; a
            // mismatch fails it and cancels both channels.
            if (outputArr.size == currentMsg.size) {
                if (outputDone) return false
                val base = SegmentBase(sn, currentMsg.segId, type,
                    segment?.urlString ?: "")
                base.buffer = outputArr
                outputDone = true
                listener.onSynthesizerOutput(base,
                    SynthesizerStats(loadSpeed.toInt(), httpDownloaded, p2pDownloaded))
            } else {
                Logger.e("$type-$sn expectedSize ${currentMsg.size} not equal to byteLength ${outputArr.size}" +
                        " forwardOffset $dataSn1st reverseOffset $dataSn2nd")
                listener.onSynthesizerError(currentMsg, segment)
                cancelAllRequests()
            }
        } else {
            return true
        }
        return false
    }

    /**
     * Replays duplicates of the pieces already dispatched in the chosen direction. The handler is
     * kept for later pieces only while fewer than attachments have gone out. Before onPiece, when
     * attachments is 0, or once a direction is full, the handler gets only the replay.
     */
    override fun addStreamListener(isSecondary: Boolean, handler: StreamListener) {
        val listeners = if (isSecondary) {
            listeners2nd
        } else {
            listeners1st
        }
        val buffers = if (isSecondary) {
            bufArr2nd
        } else {
            bufArr1st
        }
        val bufDupArr = mutableListOf<ByteBuffer>()
        for (buf in buffers) {
            bufDupArr.add(buf.duplicate())
        }
        if (bufDupArr.size < currentMsg.attachments) {
            synchronized(listeners) {
                listeners.add(handler)
            }
        }
        handler.onInitialBufferArray(bufDupArr)
    }

    /**
     * A direction is complete when the reverse side reaches piece 1 or the forward side reaches
     * the last piece. On completion, each history is extended with e5.k_2.A applied to the other.
     * The snapshot prev1st means bufArr2nd gets only the forward pieces from before the merge.
     * Listeners get duplicates, so their positions stay independent, and are cleared after
     * completion.
     */
    private fun dispatchData(secondary: Boolean, buffer: ByteBuffer, offset: Int) {
        val complete = ((secondary && offset == 1) || (!secondary && offset == currentMsg.attachments))
        val listeners = if (secondary) {
            listeners2nd
        } else {
            listeners1st
        }
        synchronized(listeners) {
            val buffers =
                if (secondary) {
                    bufArr2nd
                } else {
                    bufArr1st
                }
            buffers.add(buffer)
            if (complete) {
                val prev1st = bufArr1st.toMutableList()
                bufArr1st.addAll(e5.k_2.A(bufArr2nd))
                bufArr2nd.addAll(e5.k_2.A(prev1st))
            }
            for (l in listeners) {
                l.onData(buffer.duplicate(), complete)
            }
        }
        if (complete) listeners.clear()
    }

    /**
     * Ignored after destroy or for a channel this synthesizer does not hold.
     */
    fun detachPeer(peer: DataChannel) {
        if (destroyed) {
            return
        }
        if (!containsChannel(peer)) {
            return
        }
        detachChannel(peer)
    }

    /**
     * An empty segId is reported as null.
     */
    fun getSegmentId() : String? {
        return if (currentMsg.segId == "") null else currentMsg.segId
    }

    private fun containsChannel(ch: DataChannel): Boolean {
        return ch == primaryChannel || ch == secondaryChannel
    }

    fun isPeerActive(peerId: String): Boolean {
        val active = primaryChannel?.peerId == peerId || secondaryChannel?.peerId == peerId
        return active
    }

    /**
     * Clearing the callback makes late data from the channel ignored. Any channel other than the
     * secondary is treated as the primary. With notifyPeer, the pieces from that channel's
     * direction are discarded and its offset reset. A load with a deadline, or with no channel
     * left, then goes to onLoadTimeout.
     */
    private fun detachChannel(ch: DataChannel, notifyPeer: Boolean = false) {
        ch.pieceDataCallback = null
        if (ch == secondaryChannel) {
            secondaryChannel = null
            if (notifyPeer) {
                if (dataSn2nd < currentMsg.attachments) {
                    for (i in dataSn2nd until currentMsg.attachments) bufArr[i] = null
                }
                dataSn2nd = if (currentMsg.attachments > 0) currentMsg.attachments else 1e4.toInt()
            }
        } else {
            primaryChannel = null
            if (notifyPeer) {
                if (dataSn1st >= 0) {
                    for (i in 0..dataSn1st) bufArr[i] = null
                }
                dataSn1st = -1
            }
        }
        if (isIdle() || loadDeadline > 0) {
            onLoadTimeout()
        }
    }

    fun isIdle(): Boolean {
        return primaryChannel == null && secondaryChannel == null
    }

    fun hasSecondary(): Boolean {
        return secondaryChannel != null
    }

    fun hasPrimary(): Boolean {
        return primaryChannel != null
    }

    /**
     * Example: with 10 attachments, dataSn1st 2 and dataSn2nd 7, this gives 10 - 4 = 6, which is
     * slots 0 to 2 and 7 to 9.
     */
    fun getLoadedPieceCount(): Int {
        return currentMsg.attachments - (dataSn2nd - dataSn1st - 1)
    }

    /**
     * Before any header, dataSn2nd is 10000 and attachments is 0, so only a forward piece can make
     * this true.
     */
    private fun isPartiallyLoaded(): Boolean {
        return hasForwardPiece() || dataSn2nd < currentMsg.attachments
    }

    private fun hasForwardPiece(): Boolean {
        return dataSn1st >= 0
    }

    @Synchronized
    override fun destroy() {
        Logger.i("destroy syn $type-$sn")
        sendRequests(false)
        destroyed = true
        timer.cancel()
        primaryChannel?.pieceDataCallback = null
        primaryChannel = null
        dataSn1st = -1
        secondaryChannel?.pieceDataCallback = null
        secondaryChannel = null
        dataSn2nd = (1e4).toInt()
        abortListeners()
        bufArr1st.clear()
        bufArr2nd.clear()
        httpLoader?.run {
            Logger.w("abort syn httpLoader")
            cancel()
        }
    }

    internal fun isDualChannel(): Boolean {
        return hasPrimary() && hasSecondary()
    }

    /**
     * Tells every stream listener in both directions of the abort, with the segment id, then
     * empties both lists.
     */
    private fun abortListeners() {
        val listeners = mutableListOf<StreamListener>()
        listeners.addAll(listeners1st)
        listeners.addAll(listeners2nd)
        synchronized(listeners) {
            listeners.forEach {
                it.onAbort("aborted by synthesizer", getSegmentId())
            }
        }
        listeners1st.clear()
        listeners2nd.clear()
    }

    /**
     * Returns "primary:secondary" when two different channels are set, otherwise the one peer id,
     * or an empty string.
     */
    fun getPeerIds(): String {
        if (isDualChannel()
            && primaryChannel != secondaryChannel) {
            return "${primaryChannel?.peerId}:${secondaryChannel?.peerId}"
        }
        if (primaryChannel != null) {
            return "${primaryChannel?.peerId}"
        } else if (secondaryChannel != null) {
            return "${secondaryChannel?.peerId}"
        }
        return ""
    }

    /**
     * Sum of each channel's currentSpeed, in that method's units.
     */
    private fun getSpeed(): Int {
        return listOfNotNull(primaryChannel, secondaryChannel)
            .sumOf { it.currentSpeed() }
    }

    /**
     * True once a header has been accepted or HTTP has taken over.
     */
    fun hasStarted(): Boolean {
        return firstPieceTime > 0 || httpSwitched
    }

    /**
     * Can only be true when a known HTTP speed beats the peers and HTTP alone would not finish the
     * remainder within one timeout. Example: httpSpeed 100, speed 50, 640000 bytes left, timeout
     * 2000, deadline 1000 ms away. That gives remainTime 3000 and (300000 - 640000) / 50 * 50 =
     * -340000, below 64000, so true.
     */
    private fun isBelowRequiredSpeed(): Boolean {
        val remainSize = currentMsg.size - getLoadedPieceCount() * 64000
        val deadline = loadDeadline
        val speed = getSpeed()
        val timeout = timeout
        val httpSpeed = coordinator.httpSpeed
        if (httpSpeed > 0 && speed < httpSpeed) {
            val remain = remainSize.toLong()
            if (httpSpeed * timeout < remain) {
                val remainTime = timeout + deadline - System.currentTimeMillis()
                val currentHttpSpeed = coordinator.httpSpeed
                // bytes peers could still deliver before HTTP has to take over the rest to meet the deadline
                if ((remainTime * currentHttpSpeed - remain) / (currentHttpSpeed - speed) * speed < 64000) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True when a header is known, a channel remains, and the combined speed reaches the bytes per
     * ms from getRequiredLoadTime; onLoadTimeout then waits instead of switching.
     */
    private fun shouldSwitchToHttp(remainLoadTime: Long): Boolean {
        if (remainLoadTime <= 0 || isIdle() || firstPieceTime == 0L) {
            return false
        }
        if (remainLoadTime > 0) {
            val speed = getSpeed()
            val required = getRequiredLoadTime(remainLoadTime)
            Logger.i("syn remainLoadTime $remainLoadTime speed $speed required $required")
            if (speed >= required) {
                return true
            }
        }
        return false
    }

    /**
     * Set once under the lock in onLoadTimeout. After that, timeouts are ignored and completion
     * leaves channel timeoutCount untouched.
     */
    @Volatile
    internal var httpSwitched: Boolean = false
    private var waitingForRemain: Boolean = false

    fun getListenerCount(): Int {
        return listeners1st.size + listeners2nd.size
    }

    /**
     * Aborts and removes, from each direction, the first listener with this peer id.
     */
    override fun removeStreamListener(peerId: String) {
        cancelStreamListener(peerId, this, listeners1st)
        cancelStreamListener(peerId, this, listeners2nd)
    }

    companion object {
        @JvmStatic
        fun cancelStreamListener(
            peerId: String,
            synthesizer: Synthesizer,
            listeners: MutableList<StreamListener>
        ) {
            // onAbort runs before removal. Removal happens under the list's monitor, the same lock
            // dispatchData holds while notifying.
            val l = listeners.firstOrNull { it.peerId == peerId }
            l?.apply {
                onAbort("aborted by cancel", synthesizer.getSegmentId())
                synchronized(listeners) {
                    for (el in listeners) {
                        if (el == l) {
                            Logger.i("removeStreamListener $peerId")
                            listeners.remove(el)
                            break
                        }
                    }
                }
            }
        }
    }

}
