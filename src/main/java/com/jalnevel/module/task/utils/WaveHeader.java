/*
 * Builds the 44-byte header that is placed in front of raw PCM sample data to make a WAV file. The
 * caller sets the sizes and the format numbers through the setters, then getHeader writes the
 * chunk tags and every field in a fixed order. All numbers are written least-significant byte
 * first through writeInt and writeShort.
 */
package com.jalnevel.module.task.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The 44-byte RIFF/WAVE header of a PCM file; numbers are written little-endian.
 */
public class WaveHeader {
    /**
     * Every field starts at zero, so a header taken before its setters are called carries zero
     * sizes and rates.
     */
    private int fileLength;
    private int fmtHdrLeth;
    private short formatTag;
    private short channels;
    private int samplesPerSec;
    private int avgBytesPerSec;
    private short blockAlign;
    private short bitsPerSample;
    private int dataHdrLeth;

    public byte[] getHeader() throws IOException {
        // Bytes in order: 4 tag + 4 length + 8 tags + 4 + 2 + 2 + 4 + 4 + 2 + 2 + 4 tag + 4 length
        // = 44.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{'R', 'I', 'F', 'F'});
        writeInt(out, fileLength);
        out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        writeInt(out, fmtHdrLeth);
        writeShort(out, formatTag);
        writeShort(out, channels);
        writeInt(out, samplesPerSec);
        writeInt(out, avgBytesPerSec);
        writeShort(out, blockAlign);
        writeShort(out, bitsPerSample);
        out.write(new byte[]{'d', 'a', 't', 'a'});
        writeInt(out, dataHdrLeth);
        out.flush();
        return out.toByteArray();
    }

    /**
     * Writes the low byte and then the high byte. A negative short sign-extends to an int, but the
     * masks keep only its 16 bits, so for example -2 gives FE FF.
     */
    private static void writeShort(ByteArrayOutputStream out, int s) {
        out.write(s & 0xFF);
        out.write((s >> 8) & 0xFF);
    }

    private static void writeInt(ByteArrayOutputStream out, int n) {
        // Writes the low half and then the high half, so 0x12345678 comes out as 78 56 34 12.
        writeShort(out, n & 0xFFFF);
        writeShort(out, (n >> 16) & 0xFFFF);
    }

    public void setFileLength(int fileLength) { this.fileLength = fileLength; }

    public void setFmtHdrLeth(int fmtHdrLeth) { this.fmtHdrLeth = fmtHdrLeth; }

    public void setFormatTag(short formatTag) { this.formatTag = formatTag; }

    public short getChannels() { return channels; }

    public void setChannels(short channels) { this.channels = channels; }

    public int getSamplesPerSec() { return samplesPerSec; }

    public void setSamplesPerSec(int samplesPerSec) { this.samplesPerSec = samplesPerSec; }

    public void setAvgBytesPerSec(int avgBytesPerSec) { this.avgBytesPerSec = avgBytesPerSec; }

    public short getBlockAlign() { return blockAlign; }

    public void setBlockAlign(short blockAlign) { this.blockAlign = blockAlign; }

    public short getBitsPerSample() { return bitsPerSample; }

    public void setBitsPerSample(short bitsPerSample) { this.bitsPerSample = bitsPerSample; }

    public void setDataHdrLeth(int dataHdrLeth) { this.dataHdrLeth = dataHdrLeth; }
}
