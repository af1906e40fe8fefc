// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// a file of a device's file list.
package com.pelbedex.ble.data;

public class PelbeDexFile {
    public int sn;
    public String name;
    public int size;
    public int scene;
    public long startTime;
    public long endTime;
    public long crc;
    public int frameSize;
    public int transferStatus;
    public PelbeDexOpusFormat opusFormat;
    public int[] recordMarks;

    public int getSn() { return sn; }
    public void setSn(int sn) { this.sn = sn; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getSize() { return size; }
    public void setSize(int size) { this.size = size; }
    public int getScene() { return scene; }
    public void setScene(int scene) { this.scene = scene; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public long getCrc() { return crc; }
    public void setCrc(long crc) { this.crc = crc; }
    public int getFrameSize() { return frameSize; }
    public void setFrameSize(int frameSize) { this.frameSize = frameSize; }
    public int getTransferStatus() { return transferStatus; }
    public void setTransferStatus(int transferStatus) { this.transferStatus = transferStatus; }
    public PelbeDexOpusFormat getOpusFormat() { return opusFormat; }
    public void setOpusFormat(PelbeDexOpusFormat opusFormat) { this.opusFormat = opusFormat; }
    public int[] getRecordMarks() { return recordMarks; }
    public void setRecordMarks(int[] recordMarks) { this.recordMarks = recordMarks; }
}
