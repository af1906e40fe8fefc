package com.pelbedex.ble;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NoiseCancellation {

    private static final String TAG = "NoiseCancellation";

    public static final int INPUT_SIZE = 1024;
    public static final int OUTPUT_SIZE = 512;
    public static final int KEY_SIZE = 16;

    public static int bufferedCount;
    public static byte[] inputBuffer;
    public static byte[] cipherKey;

    public native static int process(short[] pre, short[] post, byte[] cipherKey);

    public native static byte[] init();

    public static byte[] process(byte[] data){
        if(cipherKey == null || cipherKey.length != KEY_SIZE){
            Log.w(TAG, "key is wrong!");
            return null;
        }

        if(null == data || data.length != INPUT_SIZE){
            Log.w(TAG, "input data is wrong! must be " + INPUT_SIZE);
            return null;
        }

        short[] outputShorts = new short[OUTPUT_SIZE/2];
        short[] inputShorts = new short[INPUT_SIZE/2];
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        // Reads the 1024 input bytes as 512 little-endian 16-bit samples.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(inputShorts);

        int result = process(inputShorts, outputShorts, cipherKey);
        // The native call returns nonzero on success.
        if(result != 0){
            ByteBuffer byteBuffer1 =ByteBuffer.allocate(OUTPUT_SIZE);
            byteBuffer1.order(ByteOrder.LITTLE_ENDIAN);
            for (int i=0; i< OUTPUT_SIZE/2; i++){
                byteBuffer1.putShort(outputShorts[i]);
            }
            return byteBuffer1.array();
        }else{
            Log.w(TAG, "process data error!");
            return null;
        }
    }

    /**
     * begin to process
     */
    public static void processBegin(){
        bufferedCount = 0;
        inputBuffer = new byte[INPUT_SIZE];
    }

    /**
     * return data are processed
     * @param data raw input bytes, buffered across calls
     * @return null if the buffered and new data together are less than 1024 bytes, else the processed data
     */
    public static byte[] processData(byte[] data){
        if(null == data) {
            Log.w(TAG, "input data is null!");
            return null;
        }
        if(null == inputBuffer){
            Log.w(TAG, "must call processBegin()!");
            return null;
        }

        // Number of full 1024-byte blocks from the buffered bytes plus the new data. For example,
        // 300 buffered plus 2000 new gives 2300, so 2 blocks and 252 bytes left over.
        int count = (bufferedCount+data.length)/INPUT_SIZE;
        byte[] result = null;
        if(count > 0){
            result = new byte[count*OUTPUT_SIZE];
            int remain = data.length;
            for(int i=0; i<count; i++){
                // Bytes needed to fill the current block. Only the first pass tops up buffered
                // bytes; after that bufferedCount is 0, so each pass takes a full 1024.
                int bottom = INPUT_SIZE-bufferedCount;
                System.arraycopy(data,data.length-remain,inputBuffer,bufferedCount,bottom);
                byte[] noiseData = process(inputBuffer);
                // If a block fails, its 512-byte slot in result stays all zeros and the rest of
                // the output keeps its position.
                if(null != noiseData && noiseData.length == OUTPUT_SIZE){
                    System.arraycopy(noiseData, 0, result, i*OUTPUT_SIZE, OUTPUT_SIZE);
                }
                bufferedCount = 0;
                remain -= bottom;
            }

            // Leftover bytes, always fewer than 1024, stay buffered for the next call.
            if(remain > 0){
                System.arraycopy(data,data.length-remain,inputBuffer,bufferedCount,remain);
                bufferedCount = remain;
            }
        }else{
            // not enough for a full block yet: keep the data for the next call
            System.arraycopy(data,0,inputBuffer,bufferedCount,data.length);
            bufferedCount += data.length;
        }
        return result;
    }

    /**
     * end to process
     */
    public static void processEnd(){
        bufferedCount = 0;
        inputBuffer = null;
    }

    /**
     * set cipher key
     * @param key {@value KEY_SIZE} byte key
     */
    public static void setCipherKey(byte[] key){
        cipherKey = key;
    }

    /**
     * has set cipher key or not
     * @return true if has set cipher key others false return
     */
    public static boolean hasCipherKey(){
        return cipherKey != null && cipherKey.length == KEY_SIZE;
    }

    static {
        // The native methods need this library, which is loaded when the class is first used.
        System.loadLibrary("nveasysdk");
    }

}
