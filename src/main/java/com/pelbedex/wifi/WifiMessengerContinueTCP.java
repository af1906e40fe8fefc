/*
 * Parses a continuous TCP stream into frames that start with '*DEV#', where one read may hold part
 * of a frame or several frames. handleData appends each read to a growable ByteBuffer under
 * bufferLock and calls parseBuffer. parseBuffer finds a header, reads the key after it and, for
 * filecmd, delfile and filect, cuts out a header and payload for receiveDataV2. A header followed
 * by an unknown key or unparsable data is dropped and the scan resumes; incomplete data is kept
 * for the next read. Commands containing 'filecmd' arm a 500 ms per-command timeout, and other
 * commands that need a reply arm a 1000 ms one.
 */
package com.pelbedex.wifi;

import android.net.Network;

import com.pelbedex.ble.utils.BleLog;

import java.io.IOException;
import java.nio.ByteBuffer;

public class WifiMessengerContinueTCP extends WifiMessengerTCP {
    /**
     * Guards buffer between the receive thread's handleData and clear, which stop calls.
     */
    public final Object bufferLock ;

    public static final byte[] frameHeader = ("*DEV#").getBytes();
    /**
     * Between calls the buffer is in write mode, and position marks the end of data not yet
     * parsed.
     */
    public ByteBuffer buffer ;

    public WifiMessengerContinueTCP(Network network, String wifiServerIp, int wifiServerPort, Listener listener) throws IOException {
        super(network, wifiServerIp, wifiServerPort, listener);
        bufferLock = new Object();
        buffer = ByteBuffer.allocate(50 * 1024);
    }

    // 确保 buffer 有足够的容量，如果没有则扩容
    public final void ensureCapacity(int additionalSize) {
        // Called in write mode. When free space is smaller than the incoming read, the data is
        // copied into a buffer of min(double capacity, position + additionalSize). Example:
        // capacity 51200, position 50000 and a 3000-byte read leave 1200 free, so the new size is
        // min(102400, 53000) = 53000.
        if (buffer.remaining() < additionalSize) {
            ByteBuffer newBuffer = ByteBuffer.allocate(Math.min(buffer.capacity()*2, buffer.position()+additionalSize));
            buffer.flip();
            newBuffer.put(buffer);
            buffer = newBuffer;

            BleLog.pi("tcp buffer: " + buffer.capacity()); // 检查新容量
        }
    }

    // 解析缓冲区内容
    public final void parseBuffer() {
        // Entered in read mode with position 0 and limit at the end of data. Each pass either
        // delivers one frame and compacts it away, skips a bad header, or stops when no header or
        // too little data is found. The closing compact returns the buffer to write mode with the
        // leftover bytes at the front.
        while (true) {
            int currentLimit = buffer.limit();
            int currentPosition = buffer.position();

            // 1. 查找帧头
            Integer headerPos = null;
            for (int i = currentPosition; i < currentLimit - frameHeader.length; i++) {
                boolean match = true;
                for (int j = 0; j < frameHeader.length; j++) {
                    if (buffer.get(i + j) != frameHeader[j]) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    headerPos = i;
                    break;
                }
            }

            if (headerPos == null) {
                // Position 0 makes the closing compact keep every byte, including any before a
                // partial header.
                buffer.position(0);
                break; // 找不到帧头，退出
            }

            // 2. 尝试解析出各个分隔符位置
            int start = headerPos;
            int[] delimiters = new int[7];
            int delimiterCount = 0;
            int pos = headerPos;
            ParseResult result = null;

            try {
                parse:
                {
                    // Records up to seven '#' positions within 100 bytes of the frame start; the
                    // first is the '#' of '*DEV#' at start+4.
                    while (pos < buffer.limit() && pos - start < 100) {
                        if (buffer.get(pos) == (byte) '#') {
                            delimiters[delimiterCount++] = pos;
                            if (delimiterCount == 7) break;
                        }
                        pos++;
                    }

                    // With fewer than three '#', the key and its first field are not complete yet.
                    if (delimiterCount < 3) {
                        break parse; // 数据不全，退出
                    }

                    // The key lies between the first and second '#'.
                    int keyStart = delimiters[0] + 1;
                    int keyEnd = delimiters[1];
                    byte[] keyBytes = new byte[keyEnd - keyStart];
                    buffer.position(keyStart);
                    buffer.get(keyBytes);
                    String key = new String(keyBytes);

                    // 3. 根据不同 key 进行包解析
                    if ("filecmd".equals(key)) {
                        // For '*DEV#filecmd#12#' the delimiters are 4, 12 and 15, so the header is
                        // the 16 bytes through offset 15, and the payload starts at 13 with length
                        // 2, giving '12'.
                        int headerEnd = delimiters[2];
                        int headerLength = headerEnd - start + 1;
                        int payloadStart = delimiters[1] + 1;
                        int payloadLength = headerEnd - payloadStart;
                        int end = start + headerLength;
                        if (buffer.limit() >= end) {
                            result = new ParseResult(start, headerLength, payloadStart, payloadLength, end);
                        } else {
                            break parse; // 数据不够
                        }
                    } else if ("delfile".equals(key)) {
                        // The header runs to the fifth '#'; the payload is the text from after the
                        // key up to it, for example '0#3#a.opus'.
                        if (delimiterCount < 5) {
                            break parse; // 数据不够
                        }
                        int headerEnd = delimiters[4];
                        int headerLength = headerEnd - start + 1;
                        int payloadStart = delimiters[1] + 1;
                        int payloadLength = headerEnd - payloadStart;
                        int end = start + headerLength;
                        result = new ParseResult(start, headerLength, payloadStart, payloadLength, end);
                    } else if ("filect".equals(key)) {
                        if (delimiterCount >= 7) {
                            // The field after the fifth '#' is the payload size, and the binary
                            // payload starts right after the seventh '#'. For
                            // '*DEV#filect#1#0#4#1000#99#' the size is 1000, so the frame is
                            // delivered only once 1000 bytes follow the header.
                            int fileSizeStart = delimiters[4] + 1;
                            int fileSizeEnd = delimiters[5];
                            byte[] fileSizeBytes = new byte[fileSizeEnd - fileSizeStart];
                            buffer.position(fileSizeStart);
                            buffer.get(fileSizeBytes);
                            int fileSize;
                            try {
                                fileSize = Integer.parseInt(new String(fileSizeBytes));
                            } catch (NumberFormatException e) {
                                throw e; // 解析失败，跳过该帧头
                            }

                            if (fileSize < 0) {
                                break parse; // 解析失败，退出
                            }

                            int packagePrefix = delimiters[6] - start + 1;
                            int payloadStart = start + packagePrefix;
                            if (buffer.limit() - payloadStart >= fileSize) {
                                int end = payloadStart + fileSize;
                                result = new ParseResult(start, packagePrefix, payloadStart, fileSize, end);
                            } else {
                                break parse; // 数据不够
                            }
                        } else {
                            break parse; // 数据不够
                        }
                    } else {
                        // 不识别的 key，跳过该帧头
                        buffer.position(headerPos + frameHeader.length);
                        // Discards the bytes up to and including this '*DEV#' so the next scan
                        // starts after it; compact then flip returns the buffer to read mode at 0.
                        buffer.compact();
                        buffer.flip();
                        continue;
                    }
                }
            } catch (Exception e) {
                // Any parse exception, such as a non-numeric size, is logged and handled the same
                // way: drop through this header and rescan.
                BleLog.e("wifi parse error", e);
                buffer.position(headerPos + frameHeader.length);
                buffer.compact();
                buffer.flip();
                continue;
            }

            if(result == null) {
                // A null result means the frame is incomplete, so the data stays for the next
                // read.
                buffer.position(0);
                break;
            }

            // 4. 提取数据
            byte[] header = new byte[result.headerLength];
            // For filecmd and delfile the payload lies inside the header text; for filect the
            // payload follows the header.
            buffer.position(result.start);
            buffer.get(header);

            byte[] payload = new byte[result.payloadLength];
            buffer.position(result.payloadStart);
            buffer.get(payload);

            if (this.listener != null) {
                this.listener.receiveDataV2(header, payload);
            }

            // 5. 后移剩余数据
            buffer.position(result.end);
            // Everything through end is consumed; compact moves the rest to the front and flip
            // makes it readable for the next pass.
            buffer.compact(); // 把未处理的数据向前移动
            buffer.flip(); // 重新进入读模式
        }

        // 最后再 compact 一次，准备继续写
        buffer.compact();
    }

    // 解析结果
    public static class ParseResult {
        /**
         * Absolute indices in buffer: start is the '*DEV#', followed by the header length, the
         * payload start and length, and end, the first byte after the frame.
         */
        public final int start;
        public final int headerLength;
        public final int payloadStart;
        public final int payloadLength;
        public final int end;

        public ParseResult(int start, int headerLength, int payloadStart, int payloadLength, int end) {
            this.start = start;
            this.headerLength = headerLength;
            this.payloadStart = payloadStart;
            this.payloadLength = payloadLength;
            this.end = end;
        }
    }

    /**
     * Runs on the receive thread. Holding the lock for the whole parse keeps clear() from emptying
     * buffer mid-parse, and listener callbacks run while it is held.
     */
    @Override
    public final void handleData(byte[] data, int numBytes) {
        synchronized (bufferLock) {
            ensureCapacity(numBytes);         // 确保空间足够
            buffer.put(data, 0, numBytes);    // 写入数据
            buffer.flip();                    // 切换到读模式
            parseBuffer();                    // 解析缓冲区
        }
    }

    /**
     * Any command text containing 'filecmd' gets a 500 ms receiveTimeoutV2 carrying the command;
     * any other command needing a reply gets 1000 ms through receiveTimeout.
     */
    @Override
    public final void processCommand(Command command) throws IOException {
        this.sendData(command.data);

        if(this.listener != null && command.needReply) {
            if(command.data.contains("filecmd")) {
                this.listener.receiveTimeoutV2(command.data, 500);
            }
            else {
                this.listener.receiveTimeout(1000);
            }
        }
    }

    /**
     * buffer.clear() sets position to 0 and limit to capacity, discarding any partial frame.
     */
    public void clear() {
        synchronized (bufferLock) {
            buffer.clear();
        }
    }

    @Override
    public void stop() {
        // The stream buffer is emptied before the inherited stop interrupts the threads.
        clear();

        super.stop();
    }
}
