package com.cn.jalnevel.lib_netty.xcoder;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Payload of a WLink packet: a fixed-length big-endian buffer written and read in order from index 0.
 */
public class WLinkPayload {

    public final int length;
    private final ByteBuffer buffer;

    public WLinkPayload(int length) {
        this.length = length;
        this.buffer = ByteBuffer.allocate(length);
    }

    public void resetIndex() {
        buffer.position(0);
    }

    public void putByte(byte b) {
        buffer.put(b);
    }

    public void putUnsignedByte(short b) {
        buffer.put((byte) (b & 0xFF));
    }

    public void putUnsignedShort(int s) {
        buffer.putShort((short) (s & 0xFFFF));
    }

    public void putInt(int i) {
        buffer.putInt(i);
    }

    public void putFloat(float f) {
        buffer.putFloat(f);
    }

    /**
     * Writes the UTF-8 bytes of s.
     */
    public void putString(String s) {
        buffer.put(s.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes s into exactly size bytes: cut when longer, zero-padded when shorter (null writes zeros).
     */
    public void putString(String s, int size) {
        byte[] bytes = s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
        int n = Math.min(bytes.length, size);
        buffer.put(bytes, 0, n);
        for (int i = n; i < size; i++) {
            buffer.put((byte) 0);
        }
    }

    public byte getByte() {
        return buffer.get();
    }

    public short getUnsignedByte() {
        return (short) (buffer.get() & 0xFF);
    }

    public int getUnsignedShort() {
        return buffer.getShort() & 0xFFFF;
    }

    public int getInt() {
        return buffer.getInt();
    }

    public float getFloat() {
        return buffer.getFloat();
    }

    /**
     * Reads size bytes as UTF-8, dropping the zero padding at the end.
     */
    public String getString(int size) {
        byte[] bytes = new byte[size];
        buffer.get(bytes);
        int end = size;
        while (end > 0 && bytes[end - 1] == 0) {
            end--;
        }
        return new String(bytes, 0, end, StandardCharsets.UTF_8);
    }
}
