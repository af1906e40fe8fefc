/*
 * Base transport that runs two threads: a send thread that drains a blocking command queue, and a
 * receive thread that reads through the abstract receiveData and feeds handleData. Subclasses
 * supply sendData and receiveData, and processCommand may arm a reply timeout on the Listener
 * after each send. The default handleData rebuilds '*DEV#opusfile#' frames that span several reads
 * into buffer, tracked by expectedBytes and receivedBytes, and passes five-field delete frames
 * through whole. Commands can be queued at any time but go out only after start; stop interrupts
 * both threads and drops partial data.
 */
package com.pelbedex.wifi;

import com.pelbedex.ble.utils.BleLog;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class WifiMessenger {
    public static class Command {
        public final String data;
        public final boolean needReply;

        public Command(String data, boolean needReply) {
            this.data = data;
            this.needReply = needReply;
        }
    }

    /**
     * Holds Command objects; the default capacity is Integer.MAX_VALUE, so send's put does not
     * wait in practice.
     */
    public final LinkedBlockingQueue commandQueue = new LinkedBlockingQueue();
    public Thread sendThread;
    /**
     * Sends commands one at a time in queue order. An interrupt restores the flag and ends the
     * loop; any other exception, such as an IOException from sendData, is dropped so later
     * commands still go out.
     */
    public final Runnable sendLoop = () -> {
        while(!Thread.currentThread().isInterrupted()) {
            try {
                Command command = (Command)commandQueue.take();

                BleLog.i("wifi send : " + command.data);
                processCommand(command);
            }
            catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            catch (Exception ignored){}
        }
    };

    /**
     * When a reply is expected, the listener is asked to arm a 500 ms timeout after the send.
     */
    public void processCommand(Command command) throws IOException {
        this.sendData(command.data);

        if(this.listener != null && command.needReply) {
            this.listener.receiveTimeout(500);
        }
    }

    public final Listener listener;

    /**
     * Reassembly state: expectedBytes is header plus declared payload, receivedBytes is how much
     * has been copied, and a null buffer means no frame is in progress.
     */
    public int expectedBytes;
    public int receivedBytes;
    public byte[] buffer;

    public Thread receiveThread;
    /**
     * One 30 KB array is reused for every read. A null result is skipped, and exceptions are
     * swallowed per read so the loop runs until interrupted.
     */
    public final Runnable receiveLoop = () -> {
        byte[] recv = new byte[30*1024];
        try {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    byte[] data = receiveData(recv);
                    if(data != null) {
                        handleData(data, data.length);
                    }
                } catch (Exception ignored) {}
            }
        } catch (Exception e) {
            BleLog.e("wifi receive error", e);
        }
    };

    public WifiMessenger(Listener listener) {
        this.listener = listener;
    }

    /**
     * Each packet first re-arms a 100 ms timeout. With header '*DEV#opusfile#0#0#1#1000#5#' (27
     * bytes), expectedBytes is 1027. A 600-byte first packet leaves 427 bytes to come; a 427-byte
     * next packet completes the frame, while a 500-byte one would overrun and reset.
     */
    public void handleData(byte[] data, int numBytes) {
        if(this.listener != null) {
            this.listener.receiveTimeout(100);
        }

        // The packet is decoded as text only to test its prefix and split the header fields.
        String result = new String(data);
        if(result.startsWith("*DEV#delfile#")) {
            String[] parts = result.split("#");
            if(parts.length != 5) {
                BleLog.w("wifi delete file data wrong!");
                return ;
            }

            if(this.listener != null) {
                this.listener.receiveData(data);
            }

            return ;
        }

        if(this.buffer == null) {
            if(!result.startsWith("*DEV#opusfile#")) {
                BleLog.w("wifi head data wrong!");
                return ;
            }

            String[] parts = result.split("#");
            if(parts.length < 7) {
                return ;
            }

            int packageSize = Integer.parseInt(parts[5]);
            int head = "*DEV#opusfile#".length() + parts[2].length() + 1 + parts[3].length() + 1
                    + parts[4].length() + 1 + parts[5].length() + 1 + parts[6].length() + 1;

            // Rejects a negative size, a size whose sum with head would overflow int, and a first
            // packet longer than the whole frame.
            if (packageSize < 0 || packageSize > Integer.MAX_VALUE - head || numBytes > head + packageSize) {
                BleLog.w("wifi data wrong!");
                resetData();
                return ;
            }

            expectedBytes = head + packageSize;
            buffer = new byte[expectedBytes];
            System.arraycopy(data, 0, buffer, 0, numBytes);
            receivedBytes = numBytes;
            if (receivedBytes == expectedBytes) {
                BleLog.i("wifi data done = " + expectedBytes);
                if(this.listener != null) {
                    this.listener.receiveData(buffer);
                }
                resetData();
            }
            else if (receivedBytes > expectedBytes) {
                BleLog.w("wifi data wrong!");
                resetData();
            }

            return ;
        }

        // Continuation packets are copied at receivedBytes. An exact fill delivers the frame, a
        // shorter packet waits for more, and an overrun drops the frame.
        if(expectedBytes == receivedBytes + numBytes) {
            BleLog.i("wifi data done = " + expectedBytes);
            System.arraycopy(data, 0, buffer, receivedBytes, numBytes);
            if(this.listener != null) {
                this.listener.receiveData(buffer);
            }
            resetData();
            return ;
        }
        else if(expectedBytes > (receivedBytes + numBytes)) {
            System.arraycopy(data, 0, buffer, receivedBytes, numBytes);
            receivedBytes += numBytes;
            return ;
        }

        BleLog.w("wifi data wrong!");
        this.resetData();
    }

    public void resetData() {
        expectedBytes = 0;
        receivedBytes = 0;
        buffer = null;
    }

    /**
     * Queues the close command without arming a reply timeout.
     */
    public void closeWifi() {
        send("*APP#wifi#0#", false);
    }

    /**
     * Only queues the command; the send thread does the network I/O, so the caller does not wait
     * on it.
     */
    public void send(String data, boolean needReply) {
        try {
            Command command = new Command(data, needReply);
            commandQueue.put(command);
        } catch (InterruptedException e) {
            BleLog.e("wifi send error", e);
        }
    }

    // 开线程
    public boolean start() {
        try {
            BleLog.pi("wifi connect server success");
            // Any exception while creating or starting the threads returns false, which
            // connectServer counts as a failed attempt.
            this.sendThread = new Thread(this.sendLoop);
            this.receiveThread = new Thread(this.receiveLoop);

            this.sendThread.start();
            this.receiveThread.start();

            return true;
        } catch (Exception e) {
            BleLog.e("wifi start error", e);
            return false;
        }
    }

    // 停止线程
    public void stop() {
        try {
            // Interrupting ends sendLoop's blocking take at once, while receiveLoop checks the
            // flag between reads.
            if(this.sendThread != null) {
                this.sendThread.interrupt();
                this.sendThread = null;
            }

            if(this.receiveThread != null) {
                this.receiveThread.interrupt();
                this.receiveThread = null;
            }

            resetData();
        } catch (Exception e) {
            BleLog.e("wifi stop error", e);
        }
    }

    /**
     * The base class uses receiveData and receiveTimeout, and WifiMessengerContinueTCP uses
     * receiveDataV2, receiveTimeoutV2 and receiveTimeout.
     */
    public interface Listener {
        void receiveData(byte[] data);

        void receiveDataV2(byte[] header, byte[] payload);

        void receiveTimeout(int timeout);

        void receiveTimeoutV2(String cmd, int timeout);

        void onStop();
    }

    /**
     * sendData runs on the send thread. receiveData runs on the receive thread, gets the shared 30
     * KB array, and returns the bytes to handle or null to skip.
     */
    public abstract void sendData(String data) throws IOException;
    public abstract byte[] receiveData(byte[] data) throws IOException;
}
