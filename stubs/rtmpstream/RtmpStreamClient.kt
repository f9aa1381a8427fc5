// Stand-in for an RTMP streaming library (screen encoder and RTMP publisher), which no registry
// here serves. It opens a TCP connection (TLS for rtmps) to the URL's host and port, reports
// whether that worked, then reports when the server closes it; stopStream closes it. It sends no
// video: encoding the frames needs a device codec.
package rtmpstream

import android.media.projection.MediaProjection
import android.net.Uri
import java.io.IOException
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class RtmpStreamClient(private val connectionListener: ConnectionListener) {

    /**
     * Called on the connection's own thread.
     */
    interface ConnectionListener {
        fun onConnectionSuccess()
        fun onConnectionFailed(reason: String)
        fun onDisconnect()
    }

    @Volatile
    private var socket: Socket? = null
    @Volatile
    private var isStopped = false
    private var mediaProjection: MediaProjection? = null

    /**
     * mediaProjection is the screen to stream; it is stopped with the stream.
     */
    fun startStream(mediaProjection: MediaProjection, url: String) {
        this.mediaProjection = mediaProjection
        Thread { connect(Uri.parse(url)) }.start()
    }

    private fun connect(url: Uri) {
        val host = url.host ?: return connectionListener.onConnectionFailed("No host in $url")
        val isSecure = url.scheme == "rtmps"
        val port = if (url.port != -1) url.port else if (isSecure) 443 else 1935
        val connection = try {
            if (isSecure) {
                (SSLSocketFactory.getDefault().createSocket(host, port) as SSLSocket).apply { startHandshake() }
            } else {
                Socket(host, port)
            }
        } catch (e: IOException) {
            return connectionListener.onConnectionFailed(e.toString())
        }
        socket = connection
        if (isStopped) {
            connection.close()
            return
        }
        connectionListener.onConnectionSuccess()
        try {
            // Reads until the server closes the connection.
            while (connection.getInputStream().read() != -1) {
            }
        } catch (e: IOException) {
        }
        if (!isStopped) connectionListener.onDisconnect()
    }

    fun stopStream() {
        isStopped = true
        socket?.close()
        mediaProjection?.stop()
    }
}
