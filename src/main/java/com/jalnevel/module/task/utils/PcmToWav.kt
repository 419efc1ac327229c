/*
 * Concatenates raw PCM files into one WAV file. It sums the source sizes, builds a 44-byte header
 * from that total, writes the header, then copies every source behind it in list order. On success
 * the source paths are passed to MyFileUtils.clearFiles, and on any IOException it returns false.
 */
package com.jalnevel.module.task.utils

import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object PcmToWav {
    /**
     * 合并.pcm文件为.wav文件，一般来说pcm文件是几秒钟的音频，如果是大段pcm文件可以进行微改
     *
     * @param filePathList 要合并的pcm文件路径
     * @param destinationPath 合并的.wav文件路径
     * @return 是否合并：true 是，false 不合并
     */
    fun mergePCMFilesToWAVFile(filePathList: List<String>, destinationPath: String): Boolean {
        val file = arrayOfNulls<File>(filePathList.size)
        // Holds the total of all source byte lengths, which becomes the data chunk size.
        var offset = 0
        val NUM = filePathList.size
        for (i in 0 until NUM) {
            file[i] = File(filePathList[i])
            offset += file[i]!!.length().toInt()
        }
        val myHdr = WaveHeader()
        // The RIFF size leaves out the first 8 header bytes, so 10000 bytes of PCM give 10036.
        myHdr.setFileLength(offset + 44 - 8)
        myHdr.setFmtHdrLeth(16)
        myHdr.setBitsPerSample(16.toShort())
        myHdr.setChannels(2.toShort())//立体声
        myHdr.setFormatTag(1.toShort())//pcm格式
        myHdr.setSamplesPerSec(8000)
        // With 2 channels at 16 bits a frame is 4 bytes, so 4 × 8000 gives 32000 bytes per second
        // on the next line.
        myHdr.setBlockAlign((myHdr.getChannels() * myHdr.getBitsPerSample() / 8).toShort())
        myHdr.setAvgBytesPerSec(myHdr.getBlockAlign() * myHdr.getSamplesPerSec())
        myHdr.setDataHdrLeth(offset)
        val headerBytes: ByteArray
        try {
            headerBytes = myHdr.getHeader()
            // Any header other than the 44-byte one stops the merge before the destination is
            // touched.
            if (headerBytes.size != 44) return false
        } catch (e: IOException) {
            Log.e("PcmToWav", e.message ?: "")
            return false
        }

        val pcmfile = File(destinationPath)
        if (pcmfile.exists()) pcmfile.delete()

        // 将要输出的文件先写入
        try {
            //先读取到内存
            val buffer = ByteArray(1024 * 4)//定义缓冲区
            val out: BufferedOutputStream
            // 创建文件输出流
            out = BufferedOutputStream(FileOutputStream(destinationPath))//写入到输出字节流
            // use closes the output even when a copy throws; the IOException then returns false,
            // so clearFiles is never reached.
            out.use {
                // 需要先把头写了
                out.write(headerBytes, 0, headerBytes.size)//从给定byte数组中从0开始读取headerBytes.length 字节
                // 将要合并的文件读取出来
                for (i in 0 until NUM) {
                    //创建输入流读取数据
                    val oin: BufferedInputStream =
                        BufferedInputStream(FileInputStream(file[i] ?: continue))//数组file[i]写入到输入字节流 一个个拷贝
                    oin.use {
                        // 写入到输出流中
                        var numBytesRead = oin.read(buffer)//读取一个缓冲区，并写入输出字节流
                        // read returns how many bytes it filled, so only that prefix is written,
                        // for example 100 bytes on a short final read.
                        while (numBytesRead != -1) {
                            //返回-1为读完了
                            out.write(buffer, 0, numBytesRead)
                            numBytesRead = oin.read(buffer)//再读下一个
                        }
                    }
                }
            }
        } catch (e: IOException) {
            e.message
            return false
        }
        // 删除PCM文件
        MyFileUtils.clearFiles(filePathList)
        return true
    }
}
