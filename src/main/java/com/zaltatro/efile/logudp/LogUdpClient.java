/*
 * Sends log text as single UDP datagrams, gated by a process-wide flag. sendLogmsg starts a
 * background thread that builds a fresh client on an ephemeral port, prefixes the text with the
 * device address, XORs the bytes after the header and sends them to a fixed host and port. The XOR
 * keys come from the header bytes themselves.
 */
package com.zaltatro.efile.logudp;

import android.content.Context;
import android.util.Log;

import com.zaltatro.efile.utils.Contant;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public class LogUdpClient {
    private DatagramSocket socket;
    /**
     * Static, so calling setOpen on any instance turns sendLogmsg on or off for every caller.
     */
    private static boolean isOpen;
    public LogUdpClient(int port) throws SocketException {
        socket = new DatagramSocket(port);
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public static void sendLogmsg(String msg, Context context) {
        if (!isOpen) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Port 0 binds any free local port; each message gets its own client because
                    // sendMessage closes the socket after one send.
                    LogUdpClient client = new LogUdpClient(0);
                    client.sendMessage(client.getStringEncrytion(msg, context), "print.logs.example", 39000);
                }
                catch (IOException e) {
                    // Only IOException, which includes socket and host-lookup failures, is caught;
                    // the message is then dropped.
                    e.printStackTrace();
                }
            }}).start();
    }

    public byte byte2unsigned(int b) {
        // Keeps only the low 8 bits, e.g. 300 becomes 44.
        return (byte) (b & 0xFF);
    }

    public void close() {
        if (socket != null)
            socket.close();
    }

    public byte[] getStringEncrytion(String s, Context context) {
        byte[] sourceB = ("[" + Contant.getMacAddress(context).replace(":", "") + "]:alphaplay-a5.2.8-20241012,log= " + s+"\n").getBytes();
        byte[] keys = new byte[4];
        // Each key sums four header bytes from indexes 1 to 12; keys[3] is never used because i %
        // 3 is only 0 to 2. Fewer than 13 bytes throws an index exception.
        keys[0] = byte2unsigned(sourceB[1] + sourceB[2] + sourceB[9] + sourceB[10]);
        keys[1] = byte2unsigned(sourceB[3] + sourceB[4] + sourceB[11] + sourceB[12]);
        keys[2] = byte2unsigned(sourceB[5] + sourceB[6] + sourceB[7] + sourceB[8]);
        // XOR everything after the first 15 bytes with keys derived from the header
        for (int i = 15, endB = sourceB.length; i < endB; i++) {
            // Index 15 uses keys[0], 16 uses keys[1], 17 uses keys[2], then the cycle repeats.
            sourceB[i] ^= keys[i % 3];
        }
        return sourceB;
    }


    public String  getStringEncrytion2(String s, Context context) {
        byte[] sourceB = ("[" + Contant.getMacAddress(context).replace(":", "") + "]:" + s).getBytes();
        byte[] keys = new byte[4];
        keys[0] = byte2unsigned(sourceB[1] + sourceB[2] + sourceB[9] + sourceB[10]);
        keys[1] = byte2unsigned(sourceB[3] + sourceB[4] + sourceB[11] + sourceB[12]);
        keys[2] = byte2unsigned(sourceB[5] + sourceB[6] + sourceB[7] + sourceB[8]);
        for (int i = 15, endB = sourceB.length; i < endB; i++) {
            sourceB[i] ^= keys[i % 3];
        }
        // Decodes the altered bytes with the platform default charset.
        String s2 = new String(sourceB);
        return s2;
    }

    public void sendMessage(byte[] data, String host, int port) throws IOException {
        Log.i("LogUdpClient", " -> send log msg");
        DatagramPacket datagramPacket = new DatagramPacket(data, data.length, InetAddress.getByName(host), port);
        socket.send(datagramPacket);
        // The instance cannot send again after this.
        close();
    }
}
