/*
 * Expands a compact string into a JSON object: a leading 'C' yields a candidate entry, otherwise
 * an offer ('O') or answer whose SDP text is rebuilt. The SDP path first expands each
 * '~'-separated section through the SdpTables lookups, then a second pass adds fixed header lines,
 * rebuilds the origin, numbers media lines, converts base64 fingerprints to hex and adds a BUNDLE
 * group over all mids.
 */
package com.alravo.core.utils.decompact

import com.google.gson.JsonObject
import com.alravo.core.utils.JsonUtils

fun decompact(s: String?): JsonObject? {
    // Null or empty input returns null rather than an empty object.
    if (s.isNullOrEmpty()) return null
    val map = mutableMapOf<String, Any>()

    val key: String
    val mapData: Any = if (s[0] == 'C') {
        key = "candidate"
        map["type"] = "candidate"
        // A candidate always gets sdpMLineIndex 0 and sdpMid "0".
        mapOf(
            "candidate" to decodeCandidate(s),
            "sdpMLineIndex" to 0,
            "sdpMid" to "0"
        )
    } else {
        val isOffer = s[0] == 'O'
        val data = s.substring(1)
        map["type"] = if (isOffer) "offer" else "answer"
        // Empty pieces from doubled or trailing '~' are dropped.
        val sections = data.split("~").filter { it.isNotEmpty() }
        val out = mutableListOf<String>()
        for (ln in sections) {
            // An unmapped first character stays as the prefix, so a one-character section survives
            // as a bare line.
            var prefix = ln.substring(0, 1)
            var v = ln.substring(1)
            if (prefix in SdpTables.lineTypes) prefix = SdpTables.lineTypes[prefix]!!
            if (prefix == "a=") {
                val sub = v.substring(0, 1)
                val rest = v.substring(1)
                if (sub in SdpTables.attributeValues) v = SdpTables.attributeValues[sub]!! + rest
            }
            out.add("$prefix$v")
        }

        // The origin line is later inserted at index 1, right after v=0.
        val sections2 = mutableListOf<String>()
        sections2.add("v=0")
        sections2.add("s=-")
        sections2.add("t=0 0")
        sections2.add("a=msid-semantic: WMS")
        // Counts media lines; each takes the next mid, and BUNDLE lists 0 until mid.
        var mid = 0

        for (ln in out) {
            if (ln.startsWith("o=")) {
                val sessionPart = ln.substring(2)
                val pieces = sessionPart.split(" ").toMutableList()
                val origin = mutableListOf<String>()
                origin.add("-")
                origin.add(pieces.removeFirst())
                // Missing trailing fields fall back to a local IPv4 origin
                val tail = if (pieces.isEmpty()) {
                    "2 IN IP4 127.0.0.1"
                } else {
                    origin.add(pieces.removeFirst())
                    if (pieces.isEmpty()) {
                        "IN IP4 127.0.0.1"
                    } else {
                        origin.add("IN")
                        origin.add(pieces.removeFirst())
                        pieces.removeFirstOrNull() ?: "127.0.0.1"
                    }
                }
                origin.add(tail)
                sections2.add(1, "o=${origin.joinToString(" ")}")
            } else if (ln.startsWith("m=")) {
                // Every match of a mediaTypes key anywhere in the line is replaced.
                sections2.add(keyPattern.replace(ln) { m ->
                    SdpTables.mediaTypes[m.value] ?: m.value
                })
                sections2.add("a=setup:${if (isOffer) "actpass" else "active"}")
                sections2.add("a=mid:${mid++}")
            } else if (ln.startsWith("a=candidate:")) {
                sections2.add(decodeCandidate(ln))
            } else if (ln.startsWith("a=fingerprint:")) {
                // 14 is the length of "a=fingerprint:".
                val rest = ln.substring(14)
                val parts = rest.split(" ")
                var alg = parts[0]
                val b64 = parts[1]
                alg = SdpTables.fingerprintAlgorithms[alg] ?: alg
                // Base64 digest to uppercase hex
                val table = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                var hex = ""
                var bits = 0
                var value = 0
                // Each base64 character adds 6 bits and each full 8 bits emits a byte; "AAE="
                // yields "0001".
                for (ch in b64) {
                    if (ch == '=') break
                    value = (value shl 6) or table.indexOf(ch)
                    bits += 6
                    while (bits >= 8) {
                        bits -= 8
                        hex += String.format("%02X", (value shr bits) and 0xFF)
                    }
                }
                val crit = StringBuilder()
                // A colon follows every second digit except at the end, so "0001" becomes "00:01".
                for (i in hex.indices) {
                    crit.append(hex[i])
                    if (i % 2 == 1 && i != hex.length - 1) crit.append(":")
                }
                sections2.add("a=fingerprint:$alg ${crit.toString()}")
            } else if (ln.startsWith("c=")) {
                val rest = ln.substring(2)
                val p = rest.split(" ")
                val netType = SdpTables.netTypes[p[0]] ?: p[0]
                val addrType = SdpTables.addressTypes[p[1]] ?: p[1]
                // The first field is always IN; p[0] and p[1] go through netTypes and
                // addressTypes.
                sections2.add("c=IN $netType $addrType")
            } else if (ln == "B") {
                sections2.add("a=sendrecv")
            } else if (ln == "Z") {
                sections2.add("a=ice-options:ice2,trickle")
            } else if (ln == "I") {
                sections2.add("a=ice-options:trickle")
            } else {
                sections2.add(ln)
            }
        }

        val mids = (0 until mid).joinToString(" ")
        // Inserted at lastIndex - 1, so BUNDLE lands before the final two lines; with two media
        // lines it reads "a=group:BUNDLE 0 1".
        sections2.add(sections2.lastIndex - 1, "a=group:BUNDLE $mids")
        key = "sdp"
        // Lines are joined with CRLF and no trailing CRLF.
        sections2.joinToString("\r\n")
    }
    map[key] = mapData
    return JsonUtils.toJsonObject(map)
}

/**
 * The keys join as a raw alternation, so earlier keys win at the same position.
 */
val keyPattern = Regex(SdpTables.mediaTypes.keys.joinToString("|"))

fun decodeCandidate(line: String): String {
    var s = line
    // Input without a leading C, such as an a=candidate: line, keeps its text; only whole
    // space-separated tokens found in candidateFields are swapped.
    if (s.startsWith("C")) s = "candidate:" + s.substring(1)
    return s.split(" ").joinToString(" ") { item ->
        SdpTables.candidateFields[item] ?: item
    }
}
