/*
 * Stream and file helpers for copying bytes and reading or writing strings. Every copy and string
 * method ends in copy(InputStream, OutputStream), which closes both streams whether the copy
 * succeeds or fails, so callers hand their streams over to these methods. copy0 is the only one
 * that leaves its streams open.
 */
package com.galretix.update;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 本地IO
 *
 */
public class IoUtil {

    /**
     * 关闭IO
     *
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 复制文件
     *
     */
    public static long copy(File src, OutputStream dst) throws IOException {
        return copy(new FileInputStream(src), dst);
    }

    /**
     * 复制文件
     *
     * @param dst 复制到的文件
     */
    public static long copy(InputStream src, File dst) throws IOException {
        OutputStream out;
        try {
            out = new FileOutputStream(dst);
        } catch (IOException e) {
            // Closes src here because the copy that would close it is never reached, so the stream
            // passed in is not left open.
            close(src);
            throw e;
        }
        return copy(src, out);
    }

    /**
     * 复制文件
     *
     */
    public static long copy(InputStream src, OutputStream dst) throws IOException {
        try {
            return copy0(src, dst);
        } finally {
            close(src);
            close(dst);
        }
    }

    /**
     * 复制文件
     */
    public static long copy0(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int n;
        long count = 0;
        // read returns -1 at end of stream; count sums the bytes written, so an empty input
        // returns 0.
        while (-1 != (n = in.read(buffer))) {
            out.write(buffer, 0, n);
            count += n;
        }
        out.flush();
        return count;
    }

    /**
     * 读取文件
     *
     */
    public static String readString(File file) throws IOException {
        return readString(new FileInputStream(file));
    }

    /**
     * 读取文件
     */
    public static String readString(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        copy(is, baos);
        // The collected bytes are decoded as UTF-8, whatever the platform default charset is.
        return new String(baos.toByteArray(), "UTF-8");
    }

    /**
     * 写文件
     *
     * @param data 数据
     * @param file 写入的文件
     */
    public static void writeString(String data, File file) throws IOException {
        InputStream in = new ByteArrayInputStream(data.getBytes());
        OutputStream out = new FileOutputStream(file);
        copy(in, out);
    }

    /**
     * 写文件
     *
     * @param data 数据
     * @param out  写入的文件流
     */
    public static void writeString(String data, OutputStream out) throws IOException {
        InputStream in = new ByteArrayInputStream(data.getBytes());
        // The caller's out is closed by copy once the data is written, so it cannot be written to
        // afterward.
        copy(in, out);
    }

}
